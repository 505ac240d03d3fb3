package app.mode2;

/**
 * The three modes the SDK switches on (see SwitchMapHolder).
 */
public enum Mode {
    /**
     * Each switch on Mode needs a case for any constant added here.
     */
    PRIMARY,
    SECONDARY,
    TERTIARY
}
