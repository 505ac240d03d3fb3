/*
 * Two int constants whose names spell their own values in hexadecimal.
 */
package app.resources3;

public final class ExtraResourceIds {
  public static final int RES_7F160162 = 2132148578;

  public static final int RES_7F1602BC = 2132148924;
}
