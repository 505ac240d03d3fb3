package com.brisavik.prinefen.models.network

import m9.c_2

/**
 * When context is left null, the body carries no context value.
 */
class AskForIdentityConfirmationBody(@c_2("context") private val context: String? = null)
