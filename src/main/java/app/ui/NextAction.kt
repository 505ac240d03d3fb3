package app.ui

import form.FormAction

/**
 * A single shared instance, so identity comparison with it always works.
 */
object NextAction : FormAction
