package app.models.content

import java.io.Serializable

/**
 * What activating top-up answers: the thresholds allowed and the user and wallet it is set for.
 */
class ActivateTopUpResult(
    val thresholdMin: Int,
    val thresholdMax: Int,
    val userId: Int,
    val walletId: Int,
) : Serializable
