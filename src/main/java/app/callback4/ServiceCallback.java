/*
 * Base callback; each subtype reports failures through onError's Exception.
 */
package app.callback4;

public abstract class ServiceCallback {

  public abstract void onError(Exception error);

}
