/*
 * Maps balance and credit DTOs into stored balance entities, and those entities into the display
 * models, turning credit expiry strings into epoch milliseconds on the way in.
 */
package pass.mapping

import com.brisavik.prinefen.core.data.dtos.BFFBalanceDto
import com.brisavik.prinefen.core.data.dtos.BFFCreditDto
import com.brisavik.prinefen.models.CardBalance
import com.brisavik.prinefen.models.Credit
import app.pass.AccountBalance
import app.pass.CreditEntity
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Null gives null; otherwise a day/month/year string becomes midnight in the device's default
 * zone, so the result shifts with the zone, and malformed text throws.
 */
fun parseDateToMillis(dateStr: String?): Long? {
    if (dateStr == null) return null
    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.getDefault())
    return LocalDate.parse(dateStr, formatter)
        .atStartOfDay(ZoneId.systemDefault())      // convert to Instant at midnight in device zone
        .toInstant()
        .toEpochMilli()
}

/**
 * passId comes from the caller, and null credits stay null.
 */
fun BFFBalanceDto.toBalanceEntity(passId: String): AccountBalance = AccountBalance(
    passId = passId,
    cardNumber = cardNumber,
    supplierPassNumber = supplierPassNumber,
    availableCredit = availableCredit,
    overallBalance = overallBalance,
    credits = credits?.map { it.toCreditEntity() },
)

fun BFFCreditDto.toCreditEntity(): CreditEntity = CreditEntity(
    type = type,
    balance = balance,
    expirationDate = parseDateToMillis(expirationDate),
)

/**
 * availableCredit becomes dailyBalance in the display model.
 */
internal fun AccountBalance.toCardBalance(): CardBalance = CardBalance(
    dailyBalance = availableCredit,
    overallBalance = overallBalance,
    credits = credits?.map { it.toCredit() },
)

fun CreditEntity.toCredit(): Credit = Credit(
    expirationDate = expirationDate,
    balance = balance,
)
