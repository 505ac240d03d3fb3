package xg

import app.models.content.CardInfo
import app.models.content.TopUpTaskResult
import java.io.Serializable

/**
 * A top-up status with the enrolled card it is about, passed between the top-up screens.
 */
class TopUpResultObject(
    val cardInfo: CardInfo?,
    val taskResult: TopUpTaskResult?,
) : Serializable
