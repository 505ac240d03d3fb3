/*
 * Turns backend account and freeze-period data into app models. toUserParams builds the endowment
 * sharing through toEndowmentSharing, which maps the nested freeze period with toFreezePeriod.
 * Both of those read date text through parseBffDate.
 */
package app.bff.mapping

import app.pass.BffFreezePeriod
import app.pass.ConsumerAccount
import com.brisavik.prinefen.models.EndowmentSharing
import com.brisavik.prinefen.models.FreezePeriod
import com.brisavik.prinefen.models.network.UserParams
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import timber.log.Timber

/**
 * A null input returns null without parsing.
 */
fun parseBffDate(value: String?): Date? {
  return value?.let {
    try {
      // The text must follow ISO_ZONED_DATE_TIME, so it needs an offset. A bracketed zone ID is
      // optional. The instant is kept as epoch milliseconds.
      Date(ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME).toInstant().toEpochMilli())
    } catch (e: DateTimeParseException) {
      // Unparseable text is logged and turned into null, so callers never see the parse exception.
      Timber.e("Exception while parsing BFF date")
      null
    }
  }
}

fun BffFreezePeriod.toFreezePeriod(): FreezePeriod =
  FreezePeriod(
    parseBffDate(beginDate),
    parseBffDate(endDate),
    isFreezePeriodActive ?: false,
  )

fun ConsumerAccount.toUserParams(): UserParams =
  UserParams(
    consumerAccountId = id.toString(),
    isCardAvailableToday = isAvailableToday ?: false,
    endowmentSharing = toEndowmentSharing(),
    maxDailyExpenditure = maxDailyExpenditure,
    offer = offer,
  )

/**
 * Missing shareAmount data gives a value of 0, a minimum of 0 and a step of 10. Present values are
 * narrowed with toInt.
 */
fun ConsumerAccount.toEndowmentSharing(): EndowmentSharing {
  // The property is read once into a local so each later null-safe access uses the same value.
  val stored = endowmentSharing
  return EndowmentSharing(
    shareAmount?.value?.toInt() ?: 0,
    stored?.isEnabled ?: false,
    stored?.freezePeriod?.toFreezePeriod(),
    shareAmount?.minValue?.toInt() ?: 0,
    shareAmount?.step?.toInt() ?: 10,
    parseBffDate(stored?.openingDate),
  )
}
