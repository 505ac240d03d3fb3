package compose.font

import android.graphics.Typeface
import androidx.compose.runtime.State

// Holds the value a font state had when created; stale once that state or a parent's state has changed.
internal class TypefaceState(
    private val state: State<Any>,
    private val parent: TypefaceState?
) {
    /**
     * Snapshot taken once at construction; later reads of the state are compared against this by
     * identity.
     */
    private val value = state.value

    fun getTypeface(): Typeface = value as Typeface

    fun isStale(): Boolean {
        // Staleness propagates: a changed ancestor makes this state stale even if its own value is
        // unchanged.
        return state.value !== value || (parent?.isStale() == true)
    }
}
