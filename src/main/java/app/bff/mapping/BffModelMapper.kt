package app.bff.mapping

import app.pass.BffFreezePeriod
import app.pass.ConsumerAccount
import bv.Logger2
import com.brisavik.prinefen.models.EndowmentSharing
import com.brisavik.prinefen.models.FreezePeriod
import com.brisavik.prinefen.models.network.UserParams
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Returns null both for a null input and for text that is not an ISO zoned date-time, so callers
 * cannot tell a missing date from an unparsable one.
 */
fun parseBffDate(value: String?): Date? {
  return value?.let {
    try {
      Date(ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME).toInstant().toEpochMilli())
    } catch (e: DateTimeParseException) {
      // Only DateTimeParseException is caught; the offending value is not logged.
      Logger2.logE("Exception while parsing BFF date")
      null
    }
  }
}

fun BffFreezePeriod.toFreezePeriod(): FreezePeriod =
  FreezePeriod(
    startDate = parseBffDate(startDate),
    endDate = parseBffDate(endDate),
    isActive = isActive ?: false,
  )

fun ConsumerAccount.toUserParams(): UserParams =
  UserParams(
    userId = id.toString(),
    isPass2 = isPrimary ?: false,
    endowmentSharing = toEndowmentSharing(),
    userName = userName,
    userEmail = userEmail,
  )

/**
 * Missing share amounts default to zero, except the step, which defaults to 10.
 */
fun ConsumerAccount.toEndowmentSharing(): EndowmentSharing {
  val stored = endowment
  return EndowmentSharing(
    amount = shareAmount?.value?.toInt() ?: 0,
    hasSharedAmount = stored?.hasSharing ?: false,
    freezePeriod = stored?.freezePeriod?.toFreezePeriod(),
    minAmount = shareAmount?.minValue?.toInt() ?: 0,
    sharingStep = shareAmount?.step?.toInt() ?: 10,
    sharingDate = parseBffDate(stored?.sharingDate),
  )
}
