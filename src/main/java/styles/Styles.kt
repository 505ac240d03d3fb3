/*
 * Holds a list of SpecProvider entries, empty by default.
 */
package styles

import app.animation.SpecProvider

data class Styles(
    val list: List<SpecProvider> = ArrayList()
)
