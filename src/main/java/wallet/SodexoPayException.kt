package wallet

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode

/**
 * Failure of a phone-payment task, carrying the code shown to the user.
 */
class SodexoPayException(val errorCode: BrisavikPayErrorCode) : Exception(errorCode.name)
