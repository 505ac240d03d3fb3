package ui.input

/**
 * The user action for the Enter key on an on-screen keyboard.
 */
@kotlin.jvm.JvmInline
value class ImeAction private constructor(
    @Suppress("unused") private val value: Int
) {
    /**
     * The constructor is private, so these eight constants are the only instances this class
     * creates. Each wraps a distinct Int.
     */
    companion object {
        /**
         * No specific action has been specified.
         */
        val None = ImeAction(0)

        /**
         * Default action.
         */
        val Default = ImeAction(1)

        /**
         * Tells the editor to go to the target of the entered information.
         */
        val Go = ImeAction(2)

        /**
         * Tells the editor to perform a search.
         */
        val Search = ImeAction(3)

        /**
         * Tells the editor to send the entered information somewhere else.
         */
        val Send = ImeAction(4)

        /**
         * Tells the editor that focus should move to the previous field of the form.
         */
        val Previous = ImeAction(5)

        /**
         * Tells the editor that focus should move to the next field of the form.
         */
        val Next = ImeAction(6)

        /**
         * Inputs finished, close the editor if possible.
         */
        val Done = ImeAction(7)
    }

    /**
     * @return A string representation of the ImeAction instance.
     */
    override fun toString(): String {
        // Matching is on the wrapped Int, so every constant needs its own value. A duplicate would
        // make the later name unreachable. Any unlisted value prints "Invalid".
        return when (this.value) {
            None.value -> "None"
            Default.value -> "Default"
            Go.value -> "Go"
            Search.value -> "Search"
            Send.value -> "Send"
            Previous.value -> "Previous"
            Next.value -> "Next"
            Done.value -> "Done"
            else -> "Invalid"
        }
    }
}
