/*
 * Declares an account repository implementing Accumulator that holds a SessionManager and adds no
 * members.
 */
package com.brisavik.prinefen.userAccount.data.repository

import hh.Accumulator
import com.brisavik.prinefen.models.SessionManager

class AccountRepositoryImpl(private val sessionManager: SessionManager) : Accumulator {
}
