/*
 * Maps the status codes found in web-service replies to named constants, so that a JSON value such
 * as "AUTH_210" becomes AUTHENTICATION_INVALID_PASSWORD when Gson reads it. Each @SerializedName
 * value is the string Gson matches when reading and the one it writes when serializing. Matching
 * is exact and case-sensitive. The backend codes come in several families: plain numbers, prefixed
 * codes such as SECUR_, CARD_ or TOPUP_, lowercase error names and a few mixed-case words.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public enum WsStatusCode {

    /**
     * Gson's enum adapter reads the token with nextString, so a bare JSON number 200 matches here
     * as well as the string "200".
     */
    @SerializedName("200")
    SUCCESS,

    @SerializedName("201")
    REGISTER_SUCCESS,

    @SerializedName("204")
    NO_CONTENT_SUCCESS,

    @SerializedName("500")
    INTERNAL_ERROR,

    @SerializedName("503")
    MAINTENANCE_ERROR,

    @SerializedName("AUTH_210")
    AUTHENTICATION_INVALID_PASSWORD,

    @SerializedName("AUTH_230")
    AUTHENTICATION_FAILURE,

    @SerializedName("SECUR_001")
    AUTHENTICATION_REQUIRED,

    @SerializedName("SECUR_400")
    INCORRECT_QUERY_SYNTAX,

    @SerializedName("401")
    UNAUTHORIZED,

    @SerializedName("SECUR_403")
    UNAUTHORIZED_RESOURCE_ACCESS,

    /**
     * Reading accepts either "SECUR_404" or the alternate "404", but writing always emits
     * "SECUR_404". DEVICE_404 below also uses "404" as its name, so editing either entry can
     * change which constant a bare 404 becomes.
     */
    @SerializedName(value = "SECUR_404", alternate = "404")
    DATA_NOT_FOUND,

    @SerializedName("USER_001")
    USER_NOT_REGISTERED,

    @SerializedName("USER_404")
    USER_NOT_FOUND,

    /**
     * These lowercase names match the error codes defined by OAuth 2.0, not the numeric or
     * prefixed codes used elsewhere in this enum.
     */
    @SerializedName("unauthorized_client")
    UNAUTHORIZED_CLIENT,

    @SerializedName("invalid_client")
    INVALID_CLIENT,

    @SerializedName("invalid_request")
    INVALID_REQUEST,

    @SerializedName("invalid_scope")
    INVALID_SCOPE,

    @SerializedName("invalid_grant")
    INVALID_GRANT,

    @SerializedName("access_denied")
    ACCESS_DENIED,

    @SerializedName("AUTH_212")
    WRONG_PASSWORD_TOKEN,

    @SerializedName("AUTH_300")
    PASSWORD_UPDATE_WRONG_PASSWORD_TOKEN,

    @SerializedName("USER_003")
    PASSWORD_UPDATED_BUT_NOT_USER_INFO,

    @SerializedName("CGU_404")
    CONDITIONS_NOT_FOUND,

    @SerializedName("USER_004")
    EMAIL_ALREADY_USED,

    @SerializedName("CONSUMER_001")
    CONSUMER_ALREADY_REGISTERED,

    @SerializedName("network_unavailable")
    NETWORK_UNAVAILABLE,

    /**
     * The wire string is the generic "error" rather than a code, so any reply whose status is
     * literally "error" lands on this constant.
     */
    @SerializedName("error")
    SERVICE_UNAVAILABLE,

    @SerializedName("connection_timeout")
    CONNECTION_TIMEOUT,

    @SerializedName("parsing_error")
    PARSING_ERROR,

    @SerializedName("VINTAGE_045")
    VINTAGE_REPORT_PERIOD_NOT_OPEN,

    @SerializedName("VINTAGE_046")
    VINTAGE_REPORTNOT_VALIDATED_BY_CUSTOMER,

    @SerializedName("VINTAGE_047")
    VINTAGE_REPORT_ALREADY_VALIDATED,

    @SerializedName("CARD_404")
    CARD_NOT_FOUND,

    @SerializedName("ERROR_AGREEMENT")
    ERROR_AGREEMENT,

    /**
     * Numeric codes 101 to 708 are matched as exact strings, so "0101" or "101 " would not match
     * anything.
     */
    @SerializedName("101")
    NO_SPECIFY_SYSTEM,

    @SerializedName("901")
    UNKNOWN_OBJECT,

    @SerializedName("902")
    NO_SPECIFY_CARD_NUMBER,

    @SerializedName("903")
    NO_SPECIFY_LOGIN,

    @SerializedName("904")
    NO_SPECIFY_OBJECT,

    @SerializedName("905")
    NO_SPECIFY_DEMAND,

    @SerializedName("501")
    TRANSCODING_EMPLOYEE_TO_EMPTY,

    @SerializedName("502")
    TRANSCODING_DEFAUT_EMPLOYEE_MISSING,

    @SerializedName("504")
    TRANSCODING_UNKNOW_MOTIF,

    @SerializedName("505")
    TRANSCODING_NO_SPECIFY_MOTIF,

    /**
     * Carries the plain "404" name that DATA_NOT_FOUND also lists as an alternate, and it writes
     * "404" when serialized.
     */
    @SerializedName("404")
    DEVICE_404,

    @SerializedName("601")
    CARD_SEVERAL_BENEFICIARIES,

    @SerializedName("602")
    NO_CARD_BENEFICIARY,

    @SerializedName("603")
    NO_FIND_CARD_BENEFICIARY,

    @SerializedName("604")
    WRONG_REGISTRATION_NUMBER,

    @SerializedName("701")
    CONFIGURATION_NO_COMMERCIAL_OFFER,

    @SerializedName("702")
    CONFIGURATION_NO_PIN_DELIVERY_PARAMETER,

    @SerializedName("703")
    CONFIGURATION_NO_CARD_DELIVERY_PARAMETER,

    @SerializedName("704")
    CONFIGURATION_NO_PIN_VALIDATION_PARAMETER,

    @SerializedName("705")
    CONFIGURATION_NO_FIND_CARD_PARAMETER,

    @SerializedName("706")
    CONFIGURATION_NO_PRODUCT_DEFINIED_CARD,

    @SerializedName("707")
    CONFIGURATION_NO_FIND_REFAB_MOTIF,

    @SerializedName("708")
    CONFIGURATION_CARD_WITHOUT_PIN,

    /**
     * From here on most constant names repeat their wire codes, so the enum adds no meaning beyond
     * the code itself.
     */
    @SerializedName("CARD_001")
    CARD_001,

    @SerializedName("CARD_002")
    CARD_002,

    @SerializedName("CARD_003")
    CARD_003,

    @SerializedName("CARD_004")
    CARD_004,

    @SerializedName("CARD_005")
    CARD_005,

    @SerializedName("CARD_007")
    CARD_007,

    @SerializedName("CARD_010")
    CARD_010,

    @SerializedName("CARD_011")
    CARD_011,

    @SerializedName("CARD_017")
    CARD_017,

    @SerializedName("CARD_018")
    CARD_018,

    @SerializedName("BENEFICIAIRY_022")
    BENEFICIAIRY_022,

    @SerializedName("BENEFICIAIRY_023")
    BENEFICIAIRY_023,

    @SerializedName("BENEFICIAIRY_031")
    BENEFICIAIRY_031,

    @SerializedName("BENEFICIAIRY_032")
    BENEFICIAIRY_032,

    @SerializedName("BENEFICIAIRY_033")
    BENEFICIAIRY_033,

    @SerializedName("BENEFICIAIRY_034")
    BENEFICIAIRY_034,

    @SerializedName("BENEFICIAIRY_035")
    BENEFICIAIRY_035,

    @SerializedName("TRANSAC_404")
    TRANSAC_404,

    @SerializedName("MERC_404")
    MERC_404,

    @SerializedName("AFF_404")
    AFF_404,

    @SerializedName("USER_002")
    USER_002,

    @SerializedName("USER_005")
    USER_005,

    @SerializedName("USER_007")
    USER_007,

    @SerializedName("USER_008")
    USER_008,

    @SerializedName("USER_009")
    USER_009,

    @SerializedName("USER_010")
    USER_010,

    @SerializedName("USER_011")
    USER_011,

    /**
     * These wire codes have two digits, unlike the three-digit USER codes around them, so a reply
     * of "USER_014" would match neither constant.
     */
    @SerializedName("USER_14")
    USER_14,

    @SerializedName("USER_13")
    USER_13,

    @SerializedName("USER_017")
    USER_017,

    @SerializedName("USER_018")
    USER_018,

    @SerializedName("AUTH_201")
    AUTH_201,

    @SerializedName("AUTH_204")
    AUTH_204,

    @SerializedName("AUTH_211")
    AUTH_211,

    @SerializedName("AUTH_213")
    AUTH_213,

    @SerializedName("AUTH_214")
    AUTH_214,

    @SerializedName("AUTH_216")
    AUTH_216,

    @SerializedName("AUTH_217")
    AUTH_217,

    @SerializedName("AUTH_221")
    AUTH_221,

    @SerializedName("AUTH_222")
    AUTH_222,

    @SerializedName("AUTH_223")
    AUTH_223,

    @SerializedName("SECUR_401")
    SECUR_401,

    @SerializedName("SECUR_429")
    SECUR_429,

    @SerializedName("SECUR_430")
    SECUR_430,

    @SerializedName("USER_019")
    USER_019,

    @SerializedName("TOPUP_001")
    TOPUP_001,
    @SerializedName("TOPUP_002")
    TOPUP_002,
    @SerializedName("TOPUP_003")
    TOPUP_003,
    @SerializedName("TOPUP_004")
    TOPUP_004,
    @SerializedName("TOPUP_005")
    TOPUP_005,
    @SerializedName("TOPUP_006")
    TOPUP_006,
    @SerializedName("TOPUP_007")
    TOPUP_007,
    @SerializedName("TOPUP_008")
    TOPUP_008,
    @SerializedName("TOPUP_009")
    TOPUP_009,
    @SerializedName("TOPUP_010")
    TOPUP_010,
    @SerializedName("TOPUP_011")
    TOPUP_011,
    @SerializedName("TOPUP_012")
    TOPUP_012,
    @SerializedName("TOPUP_013")
    TOPUP_013,
    @SerializedName("TOPUP_014")
    TOPUP_014,
    @SerializedName("STRAUTH_001")
    STRAUTH_001,
    @SerializedName("STRAUTH_002")
    STRAUTH_002,
    @SerializedName("STRAUTH_003")
    STRAUTH_003,
    @SerializedName("STRAUTH_004")
    STRAUTH_004,
    @SerializedName("STRAUTH_005")
    STRAUTH_005,
    @SerializedName("STRAUTH_006")
    STRAUTH_006,
    @SerializedName("STRAUTH_007")
    STRAUTH_007,
    @SerializedName("STRAUTH_008")
    STRAUTH_008,

    /**
     * Because matching is case-sensitive, "duplicatepass" or "NOTFOUND" would not match these
     * mixed-case codes.
     */
    @SerializedName("DuplicatePass")
    DUPLICATE_PASS,

    @SerializedName("NotFound")
    NOT_FOUND,

    @SerializedName("CM0045")
    REFAB_DELAY,

    // ==> app-side codes without a backend equivalent
    APP_NEEDS_TO_UPGRADE,
    REGISTRATION_NAME_MISMATCH_ERROR,
    APP_STARTUP_REFRESH_ERROR,
    APP_FINGERPRINT_KEY_INVALIDATED,
    APP_PIN_CODE_RETRIEVAL_LOCKED,
    APP_PIN_CODE_REGISTRATION_NUMBER_CHECK_FAILED_1,
    APP_PIN_CODE_REGISTRATION_NUMBER_CHECK_FAILED_2,
    APP_PIN_CODE_REGISTRATION_NUMBER_CHECK_FAILED_N,
    APP_PIN_CODE_PASSWORD_CHECK_FAILED,
    APP_PIN_CODE_EMPTY,
    APP_PASSWORD_FORGOTTEN,
    /**
     * Gson never picks UNKNOWN for an unmatched code, because its enum adapter yields null for
     * names it does not know.
     */
    UNKNOWN,

    TOKEN_ERROR_UPDATE,
    END_OF_SERVICE

}
