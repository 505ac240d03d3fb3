package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * Every entry above the app-side block carries a code string in its annotation. Entries after that
 * block carry none, so only the annotated entries are tied to a backend value.
 */
public enum WsStatusCode {

    @c_2("200")
    SUCCESS,

    @c_2("201")
    REGISTER_SUCCESS,

    @c_2("204")
    NO_CONTENT_SUCCESS,

    @c_2("500")
    INTERNAL_ERROR,

    @c_2("503")
    MAINTENANCE_ERROR,

    @c_2("AUTH_210")
    AUTHENTICATION_INVALID_PASSWORD,

    @c_2("AUTH_230")
    AUTHENTICATION_FAILURE,

    @c_2("SECUR_001")
    AUTHENTICATION_REQUIRED,

    @c_2("SECUR_400")
    INCORRECT_QUERY_SYNTAX,

    @c_2("401")
    UNAUTHORIZED,

    @c_2("SECUR_403")
    UNAUTHORIZED_RESOURCE_ACCESS,

    /**
     * "404" appears twice: as the alternate here and as the value on DEVICE_404. Check both
     * entries before changing either string.
     */
    @c_2(value = "SECUR_404", alternate = "404")
    DATA_NOT_FOUND,

    @c_2("USER_001")
    USER_NOT_REGISTERED,

    @c_2("USER_404")
    USER_NOT_FOUND,

    @c_2("unauthorized_client")
    UNAUTHORIZED_CLIENT,

    @c_2("invalid_client")
    INVALID_CLIENT,

    @c_2("invalid_request")
    INVALID_REQUEST,

    @c_2("invalid_scope")
    INVALID_SCOPE,

    @c_2("invalid_grant")
    INVALID_GRANT,

    @c_2("access_denied")
    ACCESS_DENIED,

    @c_2("AUTH_212")
    WRONG_PASSWORD_TOKEN,

    @c_2("AUTH_300")
    PASSWORD_UPDATE_WRONG_PASSWORD_TOKEN,

    @c_2("USER_003")
    PASSWORD_UPDATED_BUT_NOT_USER_INFO,

    @c_2("CGU_404")
    CONDITIONS_NOT_FOUND,

    @c_2("USER_004")
    EMAIL_ALREADY_USED,

    @c_2("CONSUMER_001")
    CONSUMER_ALREADY_REGISTERED,

    /**
     * This and the next three codes are lowercase words rather than numbered codes, like the
     * OAuth-style error names above.
     */
    @c_2("network_unavailable")
    NETWORK_UNAVAILABLE,

    @c_2("error")
    SERVICE_UNAVAILABLE,

    @c_2("connection_timeout")
    CONNECTION_TIMEOUT,

    @c_2("parsing_error")
    PARSING_ERROR,

    @c_2("VINTAGE_045")
    VINTAGE_REPORT_PERIOD_NOT_OPEN,

    @c_2("VINTAGE_046")
    VINTAGE_REPORTNOT_VALIDATED_BY_CUSTOMER,

    @c_2("VINTAGE_047")
    VINTAGE_REPORT_ALREADY_VALIDATED,

    @c_2("CARD_404")
    CARD_NOT_FOUND,

    @c_2("ERROR_AGREEMENT")
    ERROR_AGREEMENT,

    @c_2("101")
    NO_SPECIFY_SYSTEM,

    @c_2("901")
    UNKNOWN_OBJECT,

    @c_2("902")
    NO_SPECIFY_CARD_NUMBER,

    @c_2("903")
    NO_SPECIFY_LOGIN,

    @c_2("904")
    NO_SPECIFY_OBJECT,

    @c_2("905")
    NO_SPECIFY_DEMAND,

    @c_2("501")
    TRANSCODING_EMPLOYEE_TO_EMPTY,

    @c_2("502")
    TRANSCODING_DEFAUT_EMPLOYEE_MISSING,

    @c_2("504")
    TRANSCODING_UNKNOW_MOTIF,

    @c_2("505")
    TRANSCODING_NO_SPECIFY_MOTIF,

    /**
     * Shares the "404" string with DATA_NOT_FOUND's alternate, so the two entries are tied to the
     * same code.
     */
    @c_2("404")
    DEVICE_404,

    @c_2("601")
    CARD_SEVERAL_BENEFICIARIES,

    @c_2("602")
    NO_CARD_BENEFICIARY,

    @c_2("603")
    NO_FIND_CARD_BENEFICIARY,

    @c_2("604")
    WRONG_REGISTRATION_NUMBER,

    @c_2("701")
    CONFIGURATION_NO_COMMERCIAL_OFFER,

    @c_2("702")
    CONFIGURATION_NO_PIN_DELIVERY_PARAMETER,

    @c_2("703")
    CONFIGURATION_NO_CARD_DELIVERY_PARAMETER,

    @c_2("704")
    CONFIGURATION_NO_PIN_VALIDATION_PARAMETER,

    @c_2("705")
    CONFIGURATION_NO_FIND_CARD_PARAMETER,

    @c_2("706")
    CONFIGURATION_NO_PRODUCT_DEFINIED_CARD,

    @c_2("707")
    CONFIGURATION_NO_FIND_REFAB_MOTIF,

    @c_2("708")
    CONFIGURATION_CARD_WITHOUT_PIN,

    @c_2("CARD_001")
    CARD_001,

    @c_2("CARD_002")
    CARD_002,

    @c_2("CARD_003")
    CARD_003,

    @c_2("CARD_004")
    CARD_004,

    @c_2("CARD_005")
    CARD_005,

    @c_2("CARD_007")
    CARD_007,

    @c_2("CARD_010")
    CARD_010,

    @c_2("CARD_011")
    CARD_011,

    @c_2("CARD_017")
    CARD_017,

    @c_2("CARD_018")
    CARD_018,

    @c_2("BENEFICIAIRY_022")
    BENEFICIAIRY_022,

    @c_2("BENEFICIAIRY_023")
    BENEFICIAIRY_023,

    @c_2("BENEFICIAIRY_031")
    BENEFICIAIRY_031,

    @c_2("BENEFICIAIRY_032")
    BENEFICIAIRY_032,

    @c_2("BENEFICIAIRY_033")
    BENEFICIAIRY_033,

    @c_2("BENEFICIAIRY_034")
    BENEFICIAIRY_034,

    @c_2("BENEFICIAIRY_035")
    BENEFICIAIRY_035,

    @c_2("TRANSAC_404")
    TRANSAC_404,

    @c_2("MERC_404")
    MERC_404,

    @c_2("AFF_404")
    AFF_404,

    @c_2("USER_002")
    USER_002,

    @c_2("USER_005")
    USER_005,

    @c_2("USER_007")
    USER_007,

    @c_2("USER_008")
    USER_008,

    @c_2("USER_009")
    USER_009,

    @c_2("USER_010")
    USER_010,

    @c_2("USER_011")
    USER_011,

    /**
     * "USER_14" and "USER_13" have no leading zero, unlike the other USER codes. The strings must
     * stay exactly as written.
     */
    @c_2("USER_14")
    USER_14,

    @c_2("USER_13")
    USER_13,

    @c_2("USER_017")
    USER_017,

    @c_2("USER_018")
    USER_018,

    @c_2("AUTH_201")
    AUTH_201,

    @c_2("AUTH_204")
    AUTH_204,

    @c_2("AUTH_211")
    AUTH_211,

    @c_2("AUTH_213")
    AUTH_213,

    @c_2("AUTH_214")
    AUTH_214,

    @c_2("AUTH_216")
    AUTH_216,

    @c_2("AUTH_217")
    AUTH_217,

    @c_2("AUTH_221")
    AUTH_221,

    @c_2("AUTH_222")
    AUTH_222,

    @c_2("AUTH_223")
    AUTH_223,

    @c_2("SECUR_401")
    SECUR_401,

    @c_2("SECUR_429")
    SECUR_429,

    @c_2("SECUR_430")
    SECUR_430,

    @c_2("USER_019")
    USER_019,

    @c_2("TOPUP_001")
    TOPUP_001,
    @c_2("TOPUP_002")
    TOPUP_002,
    @c_2("TOPUP_003")
    TOPUP_003,
    @c_2("TOPUP_004")
    TOPUP_004,
    @c_2("TOPUP_005")
    TOPUP_005,
    @c_2("TOPUP_006")
    TOPUP_006,
    @c_2("TOPUP_007")
    TOPUP_007,
    @c_2("TOPUP_008")
    TOPUP_008,
    @c_2("TOPUP_009")
    TOPUP_009,
    @c_2("TOPUP_010")
    TOPUP_010,
    @c_2("TOPUP_011")
    TOPUP_011,
    @c_2("TOPUP_012")
    TOPUP_012,
    @c_2("TOPUP_013")
    TOPUP_013,
    @c_2("TOPUP_014")
    TOPUP_014,
    @c_2("STRAUTH_001")
    STRAUTH_001,
    @c_2("STRAUTH_002")
    STRAUTH_002,
    @c_2("STRAUTH_003")
    STRAUTH_003,
    @c_2("STRAUTH_004")
    STRAUTH_004,
    @c_2("STRAUTH_005")
    STRAUTH_005,
    @c_2("STRAUTH_006")
    STRAUTH_006,
    @c_2("STRAUTH_007")
    STRAUTH_007,
    @c_2("STRAUTH_008")
    STRAUTH_008,

    @c_2("DuplicatePass")
    DUPLICATE_PASS,

    @c_2("NotFound")
    NOT_FOUND,

    /**
     * This is the last entry with an annotation. Add new backend codes above the app-side block so
     * they keep an annotation.
     */
    @c_2("CM0045")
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
     * UNKNOWN is one of the app-side values, with no code string of its own.
     */
    UNKNOWN,

    TOKEN_ERROR_UPDATE,
    END_OF_SERVICE

}
