package resources;

/**
 * Layout resource id; the number must match the id in the packaged resources.
 */
public final class LayoutIds {
    public static final int mainLayout = 2131428394;
}
