/*
 * Converts a domain refusal into two Android string resource ids for the UI: an error text and a
 * tip text. The companion's map reads the refusal's type and hands it to two parallel lookup
 * tables, one for each field, and builds the result from what they return. No text is resolved
 * here, because the ids are only turned into strings later by whoever displays them. A refusal
 * whose type is null yields 0 in both fields instead of a real id, so a caller must handle that
 * case.
 */
package app.model2

import com.guerdons.prinefen.R
import com.brisavik.prinefen.models.Refusal
import com.brisavik.prinefen.models.RefusalType

/**
 * Both fields hold resource ids rather than text, so equality compares ids. Either field can be 0,
 * which is Resources.ID_NULL on Android and is rejected by getString with a
 * Resources.NotFoundException, so check for 0 before resolving the string.
 */
data class UiRefusal(
    val errorMessage: Int,
    val tipsMessage: Int
) {
    /**
     * The factory sits on the companion, so callers write UiRefusal.map(refusal) without first
     * having an instance.
     */
    companion object {

        /**
         * This reads refusalType once for each helper. For example, INCORRECT_CVV gives
         * UiRefusal(R.string.transaction_error_incorrect_cvv,
         * R.string.transaction_tips_incorrect_cvv), while a null type gives UiRefusal(0, 0).
         * UNKNOWN gives transaction_error_unknown as the error but transaction_tips_technical_ko
         * as the tip.
         */
        fun map(refusal: Refusal): UiRefusal = UiRefusal(
            errorMessage = errorMessageFor(refusal.refusalType),
            tipsMessage = tipsMessageFor(refusal.refusalType)
        )

        /**
         * This when is used as an expression over a nullable enum and has no else branch, so it
         * must name null and every RefusalType constant to compile. If a constant is added to
         * RefusalType, this file fails to build until both this table and tipsMessageFor get a
         * branch for it, so no type can silently fall through to a default message.
         */
        private fun errorMessageFor(type: RefusalType?): Int = when (type) {
            // A missing type maps to 0 instead of throwing, so map accepts refusals that carry no
            // type. The result then has no usable id in either field.
            null -> 0
            RefusalType.INCORRECT_CVV -> R.string.transaction_error_incorrect_cvv
            RefusalType.UNKNOWN_BUYER -> R.string.transaction_error_unknown_buyer
            RefusalType.FORBIDDEN_MERCHANT -> R.string.transaction_error_forbidden_merchant
            RefusalType.NO_AUTHORIZATION_RECEIVED -> R.string.transaction_error_no_authorization_received
            RefusalType.UNAUTHORIZED_MERCHANT -> R.string.transaction_error_unauthorized_merchant
            RefusalType.UNKNOWN_MERCHANT -> R.string.transaction_error_unknown_merchant
            RefusalType.TVR_CONTROL_ERROR -> R.string.transaction_error_tvr_control_error
            RefusalType.UNAUTHORIZED_PAYMENT_FOR_ONLINE_MERCHANT -> R.string.transaction_error_unauthorized_payment_for_online_merchant
            RefusalType.POORLY_FORMATTED_SIRET -> R.string.transaction_error_poorly_formatted_siret
            RefusalType.TECHNICAL_KO -> R.string.transaction_error_technical_ko
            RefusalType.UNKNOWN -> R.string.transaction_error_unknown
            RefusalType.NON_EXISTENT_CARD -> R.string.transaction_error_non_existent_card
            RefusalType.CONTACTLESS_PAYMENT_REFUSED -> R.string.transaction_error_contactless_payment_refused
            RefusalType.CONTACT_PAYMENT_UNAUTHORIZED -> R.string.transaction_error_contact_payment_unauthorized
            RefusalType.MOBILE_PAYMENT_UNAUTHORIZED -> R.string.transaction_error_mobile_payment_unauthorized
            RefusalType.ONLINE_PARTNER_PAYMENT_UNAUTHORIZED -> R.string.transaction_error_online_partner_payment_unauthorized
            RefusalType.BLOCKED_SAE -> R.string.transaction_error_blocked_sae
            RefusalType.BLOCKED_CARD -> R.string.transaction_error_blocked_card
            RefusalType.INCOMPATIBLE_CURRENCY -> R.string.transaction_error_incompatible_currency
            RefusalType.BLACKLISTED_MERCHANT -> R.string.transaction_error_blacklisted_merchant
            RefusalType.MERCHANT_PAYMENT_BLACKLISTED -> R.string.transaction_error_merchant_payment_blacklisted
            RefusalType.UNAUTHORIZED_RECOVERY -> R.string.transaction_error_unauthorized_recovery
            RefusalType.DAILY_USAGE_LIMIT_EXCEEDED -> R.string.transaction_error_daily_usage_limit_exceeded
            RefusalType.RP01_INSUFFICIENT_AMOUNT -> R.string.transaction_error_rp01_insufficient_amount
            RefusalType.RP02_AMOUNT_EXCEEDING_VCQ -> R.string.transaction_error_rp02_amount_exceeding_vcq
            RefusalType.RS02_PASS_EXPIRED -> R.string.transaction_error_rs02_pass_expired
            RefusalType.RS03_PASS_INACTIVE -> R.string.transaction_error_rs03_pass_inactive
            RefusalType.RB02_AMOUNT_EXCEEDING_REAL_TIME_BALANCE -> R.string.transaction_error_rb02_amount_exceeding_real_time_balance
            RefusalType.RB03_AMOUNT_EXCEEDING_DAILY_VCQ -> R.string.transaction_error_rb03_amount_exceeding_daily_vcq
            RefusalType.RB04_TEMPORAL_RESTRICTION -> R.string.transaction_error_rb04_temporal_restriction
            RefusalType.RB05_FORBIDDEN_DATE -> R.string.transaction_error_rb05_forbidden_date
            RefusalType.RB06_UNAUTHORIZED_HOLIDAY -> R.string.transaction_error_rb06_unauthorized_holiday
            RefusalType.RR02_GEO_RESTRICTED -> R.string.transaction_error_rr02_geo_restricted
            RefusalType.RR03_DISCONNECTED_MERCHANT -> R.string.transaction_error_rr03_disconnected_merchant
            RefusalType.ARQC_CONTROL_FAILURE -> R.string.transaction_error_arqc_control_failure
            RefusalType.DETOKENIZATION_CONTROL_FAILURE -> R.string.transaction_error_detokenization_control_failure
            RefusalType.DETOKENIZATION_UNKNOWN_TOKEN -> R.string.transaction_error_detokenization_unknown_token
            RefusalType.DETOKENIZATION_EXPIRED_TOKEN -> R.string.transaction_error_detokenization_expired_token
            RefusalType.DETOKENIZATION_INACTIVE_TOKEN -> R.string.transaction_error_detokenization_inactive_token
            RefusalType.DETOKENIZATION_INCONSISTENT_EXPIRY_DATE -> R.string.transaction_error_detokenization_inconsistent_expiry_date
        }

        /**
         * This is the tip counterpart of errorMessageFor, with the same exhaustiveness rule over
         * null and every constant. Its branches are listed in a slightly different order, which
         * has no effect because a when over enum constants matches by value and each constant
         * appears exactly once.
         */
        private fun tipsMessageFor(type: RefusalType?): Int = when (type) {
            // Kept at 0 like the error table, so a typeless refusal has neither an error text nor
            // a tip.
            null -> 0
            RefusalType.INCORRECT_CVV -> R.string.transaction_tips_incorrect_cvv
            RefusalType.UNKNOWN_BUYER -> R.string.transaction_tips_unknown_buyer
            RefusalType.FORBIDDEN_MERCHANT -> R.string.transaction_tips_forbidden_merchant
            RefusalType.NO_AUTHORIZATION_RECEIVED -> R.string.transaction_tips_no_authorization_received
            RefusalType.UNAUTHORIZED_MERCHANT -> R.string.transaction_tips_unauthorized_merchant
            RefusalType.BLOCKED_SAE -> R.string.transaction_tips_blocked_sae
            RefusalType.UNKNOWN_MERCHANT -> R.string.transaction_tips_unknown_merchant
            RefusalType.TVR_CONTROL_ERROR -> R.string.transaction_tips_tvr_control_error
            RefusalType.UNAUTHORIZED_PAYMENT_FOR_ONLINE_MERCHANT -> R.string.transaction_tips_unauthorized_payment_for_online_merchant
            RefusalType.POORLY_FORMATTED_SIRET -> R.string.transaction_tips_poorly_formatted_siret
            // TECHNICAL_KO and UNKNOWN share one tip even though each has its own error text. To
            // give UNKNOWN a separate tip, split this branch into two and add the new string
            // resource.
            RefusalType.TECHNICAL_KO,
            RefusalType.UNKNOWN -> R.string.transaction_tips_technical_ko
            RefusalType.NON_EXISTENT_CARD -> R.string.transaction_tips_non_existent_card
            RefusalType.CONTACTLESS_PAYMENT_REFUSED -> R.string.transaction_tips_contactless_payment_refused
            RefusalType.CONTACT_PAYMENT_UNAUTHORIZED -> R.string.transaction_tips_contact_payment_unauthorized
            RefusalType.MOBILE_PAYMENT_UNAUTHORIZED -> R.string.transaction_tips_mobile_payment_unauthorized
            RefusalType.ONLINE_PARTNER_PAYMENT_UNAUTHORIZED -> R.string.transaction_tips_online_partner_payment_unauthorized
            RefusalType.BLOCKED_CARD -> R.string.transaction_tips_blocked_card
            RefusalType.INCOMPATIBLE_CURRENCY -> R.string.transaction_tips_incompatible_currency
            RefusalType.BLACKLISTED_MERCHANT -> R.string.transaction_tips_blacklisted_merchant
            RefusalType.MERCHANT_PAYMENT_BLACKLISTED -> R.string.transaction_tips_merchant_payment_blacklisted
            RefusalType.UNAUTHORIZED_RECOVERY -> R.string.transaction_tips_unauthorized_recovery
            RefusalType.DAILY_USAGE_LIMIT_EXCEEDED -> R.string.transaction_tips_daily_usage_limit_exceeded
            RefusalType.RP01_INSUFFICIENT_AMOUNT -> R.string.transaction_tips_rp01_insufficient_amount
            RefusalType.RP02_AMOUNT_EXCEEDING_VCQ -> R.string.transaction_tips_rp02_amount_exceeding_vcq
            RefusalType.RS02_PASS_EXPIRED -> R.string.transaction_tips_rs02_pass_expired
            RefusalType.RS03_PASS_INACTIVE -> R.string.transaction_tips_rs03_pass_inactive
            RefusalType.RB02_AMOUNT_EXCEEDING_REAL_TIME_BALANCE -> R.string.transaction_tips_rb02_amount_exceeding_real_time_balance
            RefusalType.RB03_AMOUNT_EXCEEDING_DAILY_VCQ -> R.string.transaction_tips_rb03_amount_exceeding_daily_vcq
            RefusalType.RB04_TEMPORAL_RESTRICTION -> R.string.transaction_tips_rb04_temporal_restriction
            RefusalType.RB05_FORBIDDEN_DATE -> R.string.transaction_tips_rb05_forbidden_date
            RefusalType.RB06_UNAUTHORIZED_HOLIDAY -> R.string.transaction_tips_rb06_unauthorized_holiday
            RefusalType.RR02_GEO_RESTRICTED -> R.string.transaction_tips_rr02_geo_restricted
            RefusalType.RR03_DISCONNECTED_MERCHANT -> R.string.transaction_tips_rr03_disconnected_merchant
            RefusalType.ARQC_CONTROL_FAILURE -> R.string.transaction_tips_arqc_control_failure
            RefusalType.DETOKENIZATION_CONTROL_FAILURE -> R.string.transaction_tips_detokenization_control_failure
            RefusalType.DETOKENIZATION_UNKNOWN_TOKEN -> R.string.transaction_tips_detokenization_unknown_token
            RefusalType.DETOKENIZATION_EXPIRED_TOKEN -> R.string.transaction_tips_detokenization_expired_token
            RefusalType.DETOKENIZATION_INACTIVE_TOKEN -> R.string.transaction_tips_detokenization_inactive_token
            RefusalType.DETOKENIZATION_INCONSISTENT_EXPIRY_DATE -> R.string.transaction_tips_detokenization_inconsistent_expiry_date
        }
    }
}
