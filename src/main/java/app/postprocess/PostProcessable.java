/*
 * Hook run on an object right after PostProcessAdapterFactory reads it.
 */
package app.postprocess;

public interface PostProcessable {
    void postProcess();
}
