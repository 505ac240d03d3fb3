/*
 * Groups four fixed integer constants with consecutive values, each one greater than the last.
 */
package app.feedback3;

public final class LayoutIds {
    public static final int firstLayoutId = 2130903049;
    public static final int secondLayoutId = 2130903050;
    public static final int thirdLayoutId = 2130903051;
    public static final int fourthLayoutId = 2130903052;
}
