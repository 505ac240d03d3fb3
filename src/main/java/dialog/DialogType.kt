package dialog

/**
 * The outcome a status popin reports; it picks the popin's icon.
 */
enum class DialogType {
    /**
     * Each value picks the popin's icon, so a new one needs its own icon.
     */
    SUCCESS,
    ERROR
}
