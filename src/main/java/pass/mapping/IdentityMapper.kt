/*
 * Turns an identity response into stored pass entities and consumer accounts. toPasses flattens
 * every pass of every consumer account and copies identity-level and account-level fields onto
 * each pass. toConsumerAccounts builds one account per entry and delegates endowment sharing and
 * share amount to the helpers below. Enum fields are matched by constant name throughout.
 */
package pass.mapping

import com.brisavik.prinefen.core.data.dtos.BFFIdentityDto
import app.pass.BffCardProductCode
import app.pass.BffEndowment
import app.pass.BffFreezePeriod
import app.pass.ConsumerAccount
import app.pass.PassEntity
import app.pass.PassStatus
import app.pass.PassSupplier
import app.pass.PassType
import app.pass.ShareAmountEntity

/**
 * A null account list or a null passes list contributes nothing, so the result is empty rather
 * than null. registrationNumber, id (as consumerNumber) and the customer's organization name and
 * siret repeat on every pass. internalId joins the parsed expiry date and pan with an underscore,
 * and productCode comes from the account's productLineType.
 */
internal fun BFFIdentityDto.toPasses(): List<PassEntity> = consumerAccounts?.flatMap { account ->
    account.passes?.map { pass ->
        PassEntity(
            passId = pass.passId,
            internalId = "${BFFIdentityDto.parseBffDate(pass.expiryDate)}_${pass.pan}",
            registrationNumber = registrationNumber,
            ciamUid = pass.ciamUid,
            firstName = pass.firstName,
            lastName = pass.lastName,
            hasEndowmentSharing = pass.hasEndowmentSharing,
            supplierPassNumber = pass.supplierPassNumber,
            passType = PassType.valueOf(pass.passType.name),
            lastActivationDate = BFFIdentityDto.parseBffDate(pass.lastActivationDate),
            expiryDate = BFFIdentityDto.parseBffDate(pass.expiryDate),
            status = PassStatus.valueOf(pass.status.name),
            isVisibleByConsumer = pass.isVisibleByConsumer,
            designTag = pass.designTag,
            cardNumber = pass.cardNumber,
            organizationName = customer?.organizationName,
            organizationId = customer?.siret,
            supplier = pass.supplier?.let { PassSupplier.valueOf(it.name) },
            parentSupplierCardNumber = pass.parentSupplierCardNumber,
            canUnlink = pass.canUnlink,
            pan = pass.pan,
            isDual = pass.isDual,
            hasPin = pass.hasPin,
            paymentNetwork = pass.paymentNetwork,
            isVirtual = pass.isVirtual,
            brisavikPayEligibility = pass.brisavikPayEligibility,
            applePayEligibility = pass.applePayEligibility,
            androidPayEligibility = pass.androidPayEligibility,
            isDigitalPass = pass.isDigitalPass,
            isDigitalPassPrinted = pass.isDigitalPassPrinted,
            pinRequestMode = pass.pinRequestMode,
            creationDate = pass.creationDate,
            passAvailableToday = pass.passAvailableToday,
            isHybrid = pass.isHybrid,
            isContactlessEligible = pass.isContactlessEligible,
            isEndowmentSharingActive = pass.isEndowmentSharingActive,
            brisavikTopUpEligibility = pass.brisavikTopUpEligibility,
            brisavikPayPayable = pass.brisavikPayPayable,
            consumerAccountId = account.consumerAccountId,
            consumerNumber = id,
            productCode = account.productLineType?.name?.let { BffCardProductCode.valueOf(it) },
        )
    } ?: emptyList()
} ?: emptyList()

/**
 * isAvailableToday is true only when every pass reports passAvailableToday as true. It is null
 * when the passes list is null, and true for an empty list, since all holds vacuously.
 * maxDailyExpenditure becomes null when its text isn't an integer.
 */
internal fun BFFIdentityDto.toConsumerAccounts(): List<ConsumerAccount> = buildList {
    consumerAccounts?.forEach { a ->
        add(
            ConsumerAccount(
                id = a.consumerAccountId,
                offer = a.offer,
                isAvailableToday = a.passes?.all { it.passAvailableToday == true },
                endowmentSharing = a.toEndowmentSharing(),
                shareAmount = a.toShareAmount(),
                maxDailyExpenditure = a.maxDailyExpenditure?.toIntOrNull(),
            ),
        )
    }
}

// The freeze period is only mapped when the account has passes; its flag is true when every pass has endowment sharing active
internal fun BFFIdentityDto.ConsumerAccountDto.toEndowmentSharing(): BffEndowment = BffEndowment(
    freezePeriod = passes?.all { it.isEndowmentSharingActive == true }?.let { hasEndowmentSharing -> endowmentSharing?.freezePeriod?.toFreezePeriod(hasEndowmentSharing) },
    openingDate = endowmentSharing?.openingDate,
    isEnabled = endowmentSharing?.enabled,
)

/**
 * The active flag is whatever the caller passes in, not a value from the DTO; the begin and end
 * dates are copied unchanged.
 */
internal fun BFFIdentityDto.IdentitiesFreezePeriodDto.toFreezePeriod(hasEndowmentRight: Boolean): BffFreezePeriod = BffFreezePeriod(
    isFreezePeriodActive = hasEndowmentRight,
    beginDate = beginDate,
    endDate = endDate,
)

/**
 * The entity is built even when shareAmount is null, in which case every value field is null;
 * consumerNumber is not taken from the DTO.
 */
internal fun BFFIdentityDto.ConsumerAccountDto.toShareAmount(): ShareAmountEntity = ShareAmountEntity(
    consumerAccountId = consumerAccountId.toString(),
    consumerNumber = "",
    value = shareAmount?.value,
    minValue = shareAmount?.minValue,
    step = shareAmount?.step,
    applyFrom = shareAmount?.applyFrom,
    origin = shareAmount?.origin,
)
