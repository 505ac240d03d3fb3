package app.feedback3;

/**
 * Groups three fixed public integer constants in a class that cannot be subclassed.
 */
public final class DrawableIds {
    public static final int backgroundId = 2132148543;
    public static final int iconId = 2132148544;
    public static final int overlayId = 2132149124;
}
