/*
 * Image origins, each mapped to a fixed lowercase string returned by getValue().
 */
package app.capture;

public enum ImageSource {
    CAMERA("camera"),
    GALLERY("gallery"),
    SCREENSHOT("screenshot"),
    DEFAULT("default");

    private final String value;

    ImageSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
