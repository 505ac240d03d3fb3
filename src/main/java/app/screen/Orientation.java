/*
 * Two screen orientations, each paired with a display label through getLabel.
 */
package app.screen;

enum Orientation {
  PORTRAIT("Portrait"),
  LANDSCAPE("Landscape");

  private final String label;

  Orientation(String label) {
    this.label = label;
  }

  public final String getLabel() {
    return label;
  }
}
