package app.ui

import form.FormAction

/**
 * Has no fields; every use refers to this same single instance.
 */
object PreviousAction : FormAction
