/*
 * Holds a single resource id constant for a tooltip.
 */
package app.model4;

public final class TooltipIds {
    public static final int tooltipId = 2131428391;
}
