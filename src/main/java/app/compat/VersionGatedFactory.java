/*
 * Creates a ModernComponent when the platform API level is 34 or higher, and otherwise defers to
 * ComponentFactory.
 */
package app.compat;

import app.component.Component;
import app.factory.ComponentFactory;
import app.modern.ModernComponent;

public class VersionGatedFactory extends ComponentFactory {

    private final static class SdkVersion {
        public static final Integer sdkInt;
        public static final SdkVersion instance = new SdkVersion();

        static {
            Integer resolved = null;
            try {
                // SDK_INT is read by reflection, so a missing class or field is caught. A failed
                // read or a non-positive value leaves sdkInt null.
                Class<?> cls = Class.forName("android.os.Build$VERSION");
                Object value = cls.getField("SDK_INT").get(null);
                resolved = (value instanceof Integer) ? (Integer) value : null;
            } catch (Throwable ignored) {
            }
            sdkInt = (resolved != null && resolved > 0) ? resolved : null;
        }
    }

    private final boolean isSdkAtLeast(int api) {
        Integer version = SdkVersion.sdkInt;
        // An unknown version counts as new enough, so without a usable SDK_INT the modern
        // component is chosen.
        return version == null || version >= api;
    }

    @Override
    public Component createComponent() {
        return isSdkAtLeast(34) ? new ModernComponent() : super.createComponent();
    }
}
