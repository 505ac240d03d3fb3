package app.card;

/**
 * A source or method of activation.
 */
public enum ActivationType {

    IssuerPush,

    ManualEntry,

    NfcScan,

    CameraScan
}
