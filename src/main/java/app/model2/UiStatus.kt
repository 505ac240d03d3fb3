package app.model2

/**
 * Where loading a transaction list stands.
 */
enum class UiStatus {
    /**
     * An exhaustive when must handle all four states; there is no error state.
     */
    INIT,
    LOADING,
    EMPTY,
    SUCCESS
}
