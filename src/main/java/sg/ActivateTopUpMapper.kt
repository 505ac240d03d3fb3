package sg

import app.models.content.ActivateTopUpResult
import com.brisavik.prinefen.topup.data.dto.ActivateTopUpResponse

/**
 * Copies the four fields by name, with no conversion.
 */
fun ActivateTopUpResponse.toActivateResult(): ActivateTopUpResult = ActivateTopUpResult(
    thresholdMin = thresholdMin,
    thresholdMax = thresholdMax,
    userId = userId,
    walletId = walletId,
)
