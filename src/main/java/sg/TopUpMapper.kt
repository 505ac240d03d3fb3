package sg

import app.models.content.CardInfo
import app.models.content.TaskDetails
import app.models.content.TaskState
import app.models.content.TopUpTaskResult
import app.models.content.TransactionInfo
import app.models.content.TransmitStatus
import com.brisavik.prinefen.topup.data.dto.CardTopUpDto
import com.brisavik.prinefen.topup.data.dto.GetCheckStatusResponse

/**
 * The consumer status becomes the header and each enrolled card an item; the enum constants share
 * their names with the DTO ones.
 */
fun GetCheckStatusResponse.toTopUpTaskResult(): TopUpTaskResult = TopUpTaskResult(
    header = consumerStatus?.benefStatus?.let { TaskDetails(TaskState.valueOf(it.name), null) },
    items = tokenStatus?.map { it.toCardInfo() },
)

/**
 * Each field maps one to one, and a null statusCardBank gives a null detail.
 */
fun CardTopUpDto.toCardInfo(): CardInfo = CardInfo(
    id = token,
    title = panLastDigits,
    subtitle = type,
    description = product,
    label = cardExpiryDate,
    detail = statusCardBank?.let {
        // pspStatus maps by name, so valueOf throws if TransmitStatus has no constant of the same
        // name.
        TransactionInfo(
            it.emitterStatus,
            token,
            it.pspStatus?.let { psp -> TransmitStatus.valueOf(psp.name) },
            null
        )
    },
)
