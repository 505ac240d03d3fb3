package com.brisavik.prinefen.userAccount.data.repository

import hh.Accumulator
import lf.SessionManager2

/**
 * Takes a session manager and adds no members of its own.
 */
class AccountRepositoryImpl(private val sessionManager: SessionManager2) : Accumulator {
}
