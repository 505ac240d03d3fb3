/*
 * Lists the eight HCE application types that HceEmvApplication.getType can report.
 */
package app.emv;

public enum HceApplicationType {
    HceIssuerMastercard,
    HceIssuerPure,
    HceMdes,
    HceVts,
    HceIdemiaPure,
    HceIdemiaWise,
    HceIdemiaMchip,
    HceJcb
}
