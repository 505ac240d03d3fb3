/*
 * Holds state and mode constants plus resource id arrays for a styleable attribute set.
 * modeDefault and modeAlternate both equal 0, so a comparison by value cannot tell them apart.
 */
package app.model4;

public final class StyleableIds {
    public static final int stateNone = 0;
    public static final int stateOne = 1;
    public static final int stateTwo = 2;
    public static final int stateThree = 3;
    public static final int stateFour = 4;
    public static final int modeDefault = 0;
    public static final int modeAlternate = 0;

    public static final int[] styleableAttrs = {16842755, 2130968578, 2130969072, 2130969073, 2130969879};

    public static final int[] styleableExtra = {2130969627};

    public static final int[] styleableSecondary = {2130969252};
}
