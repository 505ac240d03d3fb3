package ui.input

/**
 * Options for the on-screen keyboard used by a text input.
 */
data class ImeOptions(
    /**
     * Defines if the text input supports multiple lines, grows vertically, or works with one single
     * line that scrolls horizontally if needed.
     */
    val singleLine: Boolean = false,

    /**
     * Capitalization option for software keyboards.
     */
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.None,

    /**
     * Autocorrect option. Defaults to `true`.
     */
    val autoCorrect: Boolean = true,

    /**
     * The [KeyboardType] for the on-screen keyboard.
     */
    val keyboardType: KeyboardType = KeyboardType.Text,

    /**
     * The [ImeAction] requested from the on-screen keyboard.
     */
    val imeAction: ImeAction = ImeAction.Default,

    /**
     * Platform specific options for the on-screen keyboard.
     */
    val platformImeOptions: PlatformImeOptions? = null
) {
    /**
     * Shared instance with every default: multi-line input, no capitalization, autocorrect on,
     * text keyboard, Default action and no platform options.
     */
    companion object {
        val Default = ImeOptions()
    }
}
