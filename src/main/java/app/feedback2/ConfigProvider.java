/*
 * Contract for any source that supplies an Accumulator configuration.
 */
package app.feedback2;

public interface ConfigProvider {
    Accumulator getConfig();
}
