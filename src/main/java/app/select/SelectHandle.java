/*
 * Marker over SelectState whose type parameter Q names the value selectRegister blocks receive.
 */
package app.select;

public interface SelectHandle<Q> extends SelectState {
}
