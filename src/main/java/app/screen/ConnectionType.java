/*
 * Four network connection kinds, each carrying a readable label returned by getLabel.
 */
package app.screen;

enum ConnectionType {
  NO_CONNECTION("No connection"),
  WIFI("WiFi"),
  CELLULAR("Cellular"),
  ETHERNET("Ethernet");

  private final String label;

  ConnectionType(String label) {
    this.label = label;
  }

  public final String getLabel() {
    return label;
  }
}
