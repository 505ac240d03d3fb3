/*
 * Converts transaction DTOs into domain transactions or stored entities, and stored entities back
 * into domain transactions, turning ISO offset timestamps into epoch milliseconds.
 */
package pass.mapping

import com.brisavik.prinefen.core.data.dtos.TransactionDto
import com.brisavik.prinefen.models.Operation
import com.brisavik.prinefen.models.Refusal
import com.brisavik.prinefen.models.Transaction
import app.pass.TransactionEntity
import java.time.Instant
import java.time.format.DateTimeFormatter

internal object TransactionMapper {

    /**
     * A null topUpAmount becomes 0.0, and operation and type are matched by enum constant name.
     */
    internal fun TransactionDto.toTransaction(): Transaction = Transaction(
        date = parseDateToMillis(date),
        amount = amount,
        topUpAmount = topUpAmount?.toDouble() ?: 0.0,
        merchant = merchant,
        operation = operation?.let { Operation.valueOf(it.name) },
        type = Transaction.Type.valueOf(type.name),
        refusal = refusalCode?.let { Refusal.build(it) },
        vdqAmount = vdqAmount,
        vdqUnitCount = vdqUnitCount,
    )

    /**
     * The id joins operation, amount and parsed millis with underscores, so two transactions
     * sharing all three collide, and a null operation appears as the text null. topUpAmount is
     * stored as is, without the 0.0 default.
     */
    internal fun TransactionDto.toTransactionEntity(passId: String): TransactionEntity = TransactionEntity(
        id = "${operation}_${amount}_${parseDateToMillis(date)}",
        passId = passId,
        dateTime = parseDateToMillis(date),
        type = TransactionEntity.TransactionType.valueOf(type.name),
        merchant = merchant,
        merchantAddress = merchantAddress,
        operation = operation?.let { TransactionEntity.TransactionOperation.valueOf(it.name) },
        amount = amount,
        status = status,
        topUpAmount = topUpAmount,
        statusDetails = statusDetails,
        refusalCode = refusalCode,
        vdqAmount = vdqAmount,
        vdqUnitCount = vdqUnitCount,
    )

    /**
     * Mirrors toTransaction but reuses the stored millis instead of parsing a date again.
     */
    internal fun TransactionEntity.fromTransactionEntity(): Transaction = Transaction(
        date = dateTime,
        amount = amount,
        topUpAmount = topUpAmount?.toDouble() ?: 0.0,
        merchant = merchant,
        operation = operation?.let { Operation.valueOf(it.name) },
        type = Transaction.Type.valueOf(type.name),
        refusal = refusalCode?.let { Refusal.build(it) },
        vdqAmount = vdqAmount,
        vdqUnitCount = vdqUnitCount,
    )

    /**
     * Expects an ISO-8601 date-time with an offset; text without one throws a
     * DateTimeParseException.
     */
    fun parseDateToMillis(date: String): Long {
        val instant = Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(date))
        return instant.toEpochMilli()
    }
}
