/*
 * Holds a user repository privately and exposes no methods.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.UserRepository

class GetIsLoggedInUseCase(private val userRepository: UserRepository)
