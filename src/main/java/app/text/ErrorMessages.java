/*
 * Turns a TaskError into the Android string resource id of the message to show for it. The static
 * messageResId reads the error's WsStatusCode, switches on it and returns the matching R.string id
 * straight from the case. Codes with no case, a null error and a null code all end at the
 * unknown-error message. Several statuses share one message through fall-through case groups. The
 * instance field holds no state, and the method needs no instance to be called.
 */
package app.text;

import com.guerdons.prinefen.R;
import com.brisavik.prinefen.models.common.TaskError;
import com.brisavik.prinefen.models.network.WsStatusCode;

/**
 * Final with a private constructor, so the only object is the instance field below.
 */
public final class ErrorMessages {

    public static final ErrorMessages instance = new ErrorMessages();

    private ErrorMessages() {
    }

    /**
     * Returns a string resource id: each listed case returns its own id, and anything the switch
     * does not list falls back to resId. Example: a TaskError whose code is CARD_002 returns
     * R.string.error_card_002, while one whose code is UNKNOWN finds no case and returns
     * R.string.error_unknown.
     */
    public static final int messageResId(TaskError taskError) {
        // Fallback id, returned only when the switch reaches its default branch.
        int resId = R.string.error_unknown;
        // Switching on a null enum throws NullPointerException, so a missing error or a missing
        // code is replaced by UNKNOWN first; UNKNOWN has no case and so yields the fallback.
        WsStatusCode code = taskError == null || taskError.getCode() == null
                ? WsStatusCode.UNKNOWN
                : taskError.getCode();
        // Each listed case returns directly, so no break is needed between cases; only the default
        // branch leaves the switch.
        switch (code) {
            // Most ids are named after their status, but not all: some use another prefix or
            // wording, as MAINTENANCE_ERROR mapping to error_api_503 below, so look up a mapping
            // by its case label rather than by the string name.
            case DEVICE_404:
                return R.string.error_device_404;
            // Success statuses also go through this lookup and get their own message.
            case SUCCESS:
                return R.string.error_success;
            case REGISTER_SUCCESS:
                return R.string.error_register_success;
            case INTERNAL_ERROR:
                return R.string.error_internal_error;
            case MAINTENANCE_ERROR:
                return R.string.error_api_503;
            case AUTHENTICATION_INVALID_PASSWORD:
                return R.string.error_authentication_invalid_password;
            case AUTHENTICATION_FAILURE:
                return R.string.error_authentication_failure;
            case AUTHENTICATION_REQUIRED:
                return R.string.error_authentication_required;
            case INCORRECT_QUERY_SYNTAX:
                return R.string.error_incorrect_query_syntax;
            case UNAUTHORIZED_RESOURCE_ACCESS:
                return R.string.error_unauthorized_resource_access;
            case USER_NOT_REGISTERED:
                return R.string.error_user_not_registered;
            // AUTH_201 falls through to USER_NOT_FOUND, so both show the same user-not-found
            // message.
            case AUTH_201:
            case USER_NOT_FOUND:
                return R.string.error_user_not_found;
            // UNAUTHORIZED shares the client message with UNAUTHORIZED_CLIENT through
            // fall-through.
            case UNAUTHORIZED_CLIENT:
            case UNAUTHORIZED:
                return R.string.error_unauthorized_client;
            case INVALID_CLIENT:
                return R.string.error_invalid_client;
            case INVALID_REQUEST:
                return R.string.error_invalid_request;
            case INVALID_SCOPE:
                return R.string.error_invalid_scope;
            case WRONG_PASSWORD_TOKEN:
                return R.string.error_wrong_password_token;
            case PASSWORD_UPDATE_WRONG_PASSWORD_TOKEN:
                return R.string.error_password_update_wrong_password_token;
            case PASSWORD_UPDATED_BUT_NOT_USER_INFO:
                return R.string.error_password_updated_but_not_user_info;
            case CONDITIONS_NOT_FOUND:
                return R.string.error_conditions_not_found;
            case CONSUMER_ALREADY_REGISTERED:
                return R.string.error_registration_consumer_already_registered;
            case NETWORK_UNAVAILABLE:
                return R.string.error_network_unavailable;
            case CONNECTION_TIMEOUT:
                return R.string.error_connection_timeout;
            case PARSING_ERROR:
                return R.string.error_parsing_error;
            // The vintage report statuses map to ids carrying a card prefix rather than a vintage
            // one.
            case VINTAGE_REPORT_PERIOD_NOT_OPEN:
                return R.string.error_card_vintage_report_period_not_opened_yet;
            case VINTAGE_REPORTNOT_VALIDATED_BY_CUSTOMER:
                return R.string.error_card_vintage_report_not_validated_by_customer;
            case VINTAGE_REPORT_ALREADY_VALIDATED:
                return R.string.eroor_card_vintage_report_has_already_been_asked;
            case CARD_NOT_FOUND:
                return R.string.error_registration_card_not_found;
            // ERROR_AGREEMENT takes its text from a registration string rather than an error_ id.
            case ERROR_AGREEMENT:
                return R.string.registration_information_option_brisavik_agreement_error_message;
            case USER_002:
                return R.string.error_user_002;
            // The report card problem statuses from here down to WRONG_REGISTRATION_NUMBER each
            // get an error_report_card_problem string, the grouped ones below included.
            case NO_SPECIFY_SYSTEM:
                return R.string.error_report_card_problem_no_specify_sytem;
            case UNKNOWN_OBJECT:
                return R.string.error_report_card_problem_unknown_object;
            case NO_SPECIFY_CARD_NUMBER:
                return R.string.error_report_card_problem_no_specify_card_number;
            case NO_SPECIFY_LOGIN:
                return R.string.error_report_card_problem_no_specify_login;
            case NO_SPECIFY_OBJECT:
                return R.string.error_report_card_problem_no_specify_object;
            case NO_SPECIFY_DEMAND:
                return R.string.error_report_card_problem_no_specify_demand;

            // These twelve transcoding and configuration statuses all fall through to one
            // intermediary-server message, so the user sees no difference between them; to
            // separate one, give it its own case and return.
            case TRANSCODING_EMPLOYEE_TO_EMPTY:
            case TRANSCODING_DEFAUT_EMPLOYEE_MISSING:
            case TRANSCODING_UNKNOW_MOTIF:
            case TRANSCODING_NO_SPECIFY_MOTIF:
            case CONFIGURATION_NO_COMMERCIAL_OFFER:
            case CONFIGURATION_NO_PIN_DELIVERY_PARAMETER:
            case CONFIGURATION_NO_CARD_DELIVERY_PARAMETER:
            case CONFIGURATION_NO_PIN_VALIDATION_PARAMETER:
            case CONFIGURATION_NO_FIND_CARD_PARAMETER:
            case CONFIGURATION_NO_PRODUCT_DEFINIED_CARD:
            case CONFIGURATION_NO_FIND_REFAB_MOTIF:
            case CONFIGURATION_CARD_WITHOUT_PIN:
                return R.string.error_report_card_problem_intermediary_server;

            case CARD_SEVERAL_BENEFICIARIES:
                return R.string.error_report_card_problem_card_with_serval_beneficiaries;

            case NO_CARD_BENEFICIARY:
                return R.string.error_report_card_problem_no_card_beneficiary;

            case NO_FIND_CARD_BENEFICIARY:
                return R.string.error_report_card_problem_no_find_card_beneficiary;
            case WRONG_REGISTRATION_NUMBER:
                return R.string.error_report_card_problem_wrong_registration_number;
            // Coded statuses from here on mostly map to an id built from the same code in lower
            // case, as CARD_001 to error_card_001.
            case CARD_001:
                return R.string.error_card_001;
            case CARD_002:
                return R.string.error_card_002;
            case CARD_003:
                return R.string.error_card_003;
            case CARD_004:
                return R.string.error_card_004;
            case CARD_005:
                return R.string.error_card_005;
            // Any card status without a case here reaches the default branch and shows the unknown
            // message.
            case CARD_007:
                return R.string.error_card_007;
            case CARD_010:
                return R.string.error_card_010;
            case CARD_011:
                return R.string.error_card_011;
            case CARD_017:
                return R.string.error_card_017;
            case CARD_018:
                return R.string.error_card_018;
            case AFF_404:
                return R.string.error_aff_404;
            case MERC_404:
                return R.string.error_merc_404;
            case TRANSAC_404:
                return R.string.error_transac_404;
            // The listed user codes mix three-digit and two-digit forms, as USER_13 and USER_14,
            // and each label must match its enum constant exactly.
            case USER_005:
                return R.string.error_user_005;
            case USER_007:
                return R.string.error_user_007;
            case USER_008:
                return R.string.error_user_008;
            case USER_009:
                return R.string.error_user_009;
            case USER_010:
                return R.string.error_user_010;
            case USER_011:
                return R.string.error_user_011;
            case USER_13:
                return R.string.error_user_13;
            case USER_14:
                return R.string.error_user_14;
            case USER_017:
                return R.string.error_user_017;
            case USER_018:
                return R.string.error_user_018;
            case USER_019:
                return R.string.error_user_019;
            // Authentication codes; AUTH_201 is handled earlier together with USER_NOT_FOUND
            // rather than here.
            case AUTH_204:
                return R.string.error_auth_204;
            case AUTH_211:
                return R.string.error_auth_211;
            case AUTH_213:
                return R.string.error_auth_213;
            case AUTH_214:
                return R.string.error_auth_214;
            case AUTH_216:
                return R.string.error_auth_216;
            case AUTH_217:
                return R.string.error_auth_217;
            case AUTH_221:
                return R.string.error_auth_221;
            case AUTH_222:
                return R.string.error_auth_222;
            case AUTH_223:
                return R.string.error_auth_223;
            case SECUR_401:
                return R.string.error_secur_401;
            case SECUR_429:
                return R.string.error_secur_429;
            case SECUR_430:
                return R.string.error_secur_430;
            // STRAUTH_001 to STRAUTH_008 are all listed, each with its own string.
            case STRAUTH_001:
                return R.string.error_strauth_001;
            case STRAUTH_002:
                return R.string.error_strauth_002;
            case STRAUTH_003:
                return R.string.error_strauth_003;
            case STRAUTH_004:
                return R.string.error_strauth_004;
            case STRAUTH_005:
                return R.string.error_strauth_005;
            case STRAUTH_006:
                return R.string.error_strauth_006;
            case STRAUTH_007:
                return R.string.error_strauth_007;
            case STRAUTH_008:
                return R.string.error_strauth_008;

            // The beneficiary labels and their ids share the same spelling, so renaming one side
            // has to be followed on the other.
            case BENEFICIAIRY_022:
                return R.string.error_beneficiairy_022;
            case BENEFICIAIRY_023:
                return R.string.error_beneficiairy_023;
            case BENEFICIAIRY_031:
                return R.string.error_beneficiairy_031;
            case BENEFICIAIRY_032:
                return R.string.error_beneficiairy_032;
            case BENEFICIAIRY_033:
                return R.string.error_beneficiairy_033;
            case BENEFICIAIRY_034:
                return R.string.error_beneficiairy_034;
            case BENEFICIAIRY_035:
                return R.string.error_beneficiairy_035;
            // EMAIL_ALREADY_USED is a named status that borrows a numbered user id,
            // error_user_004.
            case EMAIL_ALREADY_USED:
                return R.string.error_user_004;
            // The upgrade and name-mismatch statuses use login and registration strings rather
            // than error_ ids.
            case APP_NEEDS_TO_UPGRADE:
                return R.string.login_application_needs_upgrade;
            case REGISTRATION_NAME_MISMATCH_ERROR:
                return R.string.registration_with_card_mismatch_error;

            // App-side statuses, each with an error_app_ id.
            case APP_STARTUP_REFRESH_ERROR:
                return R.string.error_app_startup_refresh_error;
            case APP_FINGERPRINT_KEY_INVALIDATED:
                return R.string.error_app_fingerprint_key_invalidated;
            case APP_PIN_CODE_RETRIEVAL_LOCKED:
                return R.string.error_app_pin_code_retrieval_locked;
            // the message suffix differs from the status suffix here
            case APP_PIN_CODE_REGISTRATION_NUMBER_CHECK_FAILED_1:
                // Status _1 returns message _2, _2 returns _1, and _N returns _0; renumbering
                // either the statuses or the strings means keeping these three pairs in step.
                return R.string.error_app_pin_code_registration_number_check_failed_2;
            case APP_PIN_CODE_REGISTRATION_NUMBER_CHECK_FAILED_2:
                return R.string.error_app_pin_code_registration_number_check_failed_1;
            case APP_PIN_CODE_REGISTRATION_NUMBER_CHECK_FAILED_N:
                return R.string.error_app_pin_code_registration_number_check_failed_0;
            case APP_PIN_CODE_PASSWORD_CHECK_FAILED:
                return R.string.error_app_pin_code_password_check_failed;
            case APP_PIN_CODE_EMPTY:
                return R.string.error_app_pin_code_empty;

            // The last two cases also use ids without the error_ prefix.
            case TOKEN_ERROR_UPDATE:
                return R.string.authentication_token_error;
            case SERVICE_UNAVAILABLE:
                return R.string.service_error;
            // Every status not listed, UNKNOWN included, breaks out here.
            default:
                break;
        }
        // Reached only from the default branch, so the value is always the unknown-error id.
        return resId;
    }
}
