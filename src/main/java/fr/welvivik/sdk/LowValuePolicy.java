package fr.welvivik.sdk;

/**
 * Low value transaction policy.
 */
public enum LowValuePolicy {

    /**
     * Three levels; only the names are defined here.
     */
    No,

    LowValueTransactions,

    All

}
