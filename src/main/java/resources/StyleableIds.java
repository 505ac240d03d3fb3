package resources;

public final class StyleableIds {
    /**
     * Single-attribute array for obtainStyledAttributes; the paired index is its position.
     */
    public static final int[] nameAttrs = new int[] { android.R.attr.name };
    public static final int nameAttrsIndex = 0;

    public static final int[] altNameAttrs = new int[] { android.R.attr.name };
    public static final int altNameAttrsIndex = 0;

    public static final int[] customAttrs = new int[] { 2130969080 };
    public static final int customAttrsIndex = 0;
}
