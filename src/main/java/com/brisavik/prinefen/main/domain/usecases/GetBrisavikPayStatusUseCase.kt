/*
 * Use case that holds a BrisavikPayHelper and declares no other members.
 */
package com.brisavik.prinefen.main.domain.usecases

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper

class GetBrisavikPayStatusUseCase(
    private val brisavikPayHelper: BrisavikPayHelper
) {

}
