package com.brisavik.prinefen.models.common;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class BrisavikConstants {

    /**
     * Default number of recent transactions
     */
    public static final int RECENT_TRANSACTIONS_COUNT = 3;

    /**
     * Default maximum credit amount per day
     */
    public static final int DEFAULT_MAX_DAILY_AMOUNT = 25;

    /**
     * Each pattern needs at least one character of its class: lowercase, uppercase, digit, symbol.
     * MIN_REGEX_MATCHES_FOR_VALIDITY says how many must match.
     */
    public static final List<String> PASSWORD_FORMAT_REGEX =
            Arrays.asList(".*?[a-z]+.*?",
                    ".*?[A-Z]+.*?",
                    ".*?[0-9]+.*?",
                    ".*?[!\"#$%&\\'()*+,-./:;<=>?@^_`{|}~\\]\\[]+.*?");
    /**
     * Regex used to check email validity
     */
    public static final String EMAIL_ADDRESS_PATTERN = "^[_A-Za-z0-9-+]+(\\.[" +
            "_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$$";
    /**
     * Max delay in background in milliseconds (1 hour)
     */
    public static final long BACKGROUND_TIMEOUT = TimeUnit.HOURS.toMillis(1);
    /**
     * Same length as BACKGROUND_TIMEOUT, one hour, written in minutes.
     */
    public static final long BACKGROUND_TIMEOUT_BRISAVIK_PAY = TimeUnit.MINUTES.toMillis(60);
    /**
     * Agreement New status "INACTIVE"
     */
    public static final String INACTIVE_NEW_STATUS = "INACTIVE";
    /**
     * Numbers of digits by group in a card number to be displayed
     */
    public static final int CARD_NUMBER_DIVIDER_POSITION = 4;
    /**
     * Digits after date to display divider between grouping digits in a card date (between month
     * and year)
     */
    public static final int CARD_DATE_DIVIDER_POSITION = 2;
    /**
     * Intent extra keys; the values only have to stay unique among extras.
     */
    public static final String EXTRA_PENDING = "EXTRA_PENDING";
    public static final String EXTRA_TRANSMITTED = "EXTRA_TRANSMITTED";
    public static final String EXTRA_BLACKLISTED = "EXTRA_BLACKLISTED";
    /**
     * Min zoom level for the map
     */
    public static final int MIN_ZOOM_LEVEL = 12;
    /**
     * Electronic wallet provision error codes
     */
    public static final int DECLINE_CODE = 10;
    /**
     * Compared against provisioning results, so the values must match the ones the provider
     * returns.
     */
    public static final int ERROR_CODE = 20;
    public static final int EXCEPTION_CODE = 30;
    public static final int CARD_CVC_TOTAL_SYMBOLS = 3;
    public static final char CARD_NUMBER_DIVIDER = ' ';
    /**
     * Request code for the sub-activity to manage card transaction with 3DS
     */
    public static final int REQUEST_CODE_3DS = 22;

    /**
     * Offer type
     */
    public static final String OFFER_TYPE_STANDARD = "STANDARD";
    public static final String OFFER_TYPE_TOP_UP = "TOP_UP";
    /**
     * The offer strings are compared as exact, case-sensitive text, e.g. "Police" is mixed case.
     */
    public static final String OFFER_TYPE_MOBILE_PAYMENT = "PAIEMENT_MOBILE";
    public static final String OFFER_TYPE_MINARM = "MINARM";
    public static final String OFFER_TYPE_DGGN = "DGGN";
    public static final String OFFER_TYPE_POLICE = "Police";
    /**
     * Offer name for top-up treezor
     */
    public static final String OFFER_TOP_UP_TREEZOR = "TOP_UP_TREEZOR";
    /**
     * User Mobile phone number obfuscation regular expression
     */
    public static final String USER_MOBILE_PHONE_NUMBER_OBFUSCATION_REGEX = "(?<=.{2}).(?=.*[0-9]{2})";
    /**
     * User mobile phone number regular expression
     */
    public static final String USER_MOBILE_PHONE_NUMBER_REGEX = "^0[6-7][0-9]{8}$";

    /**
     * With four patterns in PASSWORD_FORMAT_REGEX, a value of 4 means every class is required.
     */
    public static final int MIN_REGEX_MATCHES_FOR_VALIDITY = 4;
    /**
     * Zero-based indexes of spaces in a formatted card number, e.g. "1234 5678 9012 3456".
     */
    public static final int[] CARD_NUMBER_DIVIDER_POSITIONS = new int[]{4, 9, 14};
    /**
     * No empty space or any whitespace.
     */
    public static final String PASSWORD_REGEX_BLACKLISTED_CHAR = "^\\S*$";
    public static final int PASSWORD_MIN_LENGTH = 8;
    public static final LatLng FRANCE_CENTRE_COORDINATES = new LatLng(46.7237751, 2.3766540);
    public static final float FRANCE_MIN_ZOOM = 8.0f;
    public static final String FINGERPRINT_ALIAS = "SdxPR";
    public static final long PIN_CODE_RETRIEVAL_LOCK_DURATION = TimeUnit.MINUTES.toMillis(5);
    /**
     * Notification channel ids
     */
    public static final String NOTIFICATION_CHANNEL_BALANCE_CHANGE = "BALANCECHANGED";
    public static final String NOTIFICATION_CHANNEL_TRANSACTION_FAILURE = "TRANSACTIONFAILED";
    public static final String TEMPORARY_LOCKED_PURPOSE = "TEMPLOCKED";
    public static final int BALANCE_CARD_TRANSACTIONS_LIMIT = 2;
    public static final int STEP_SLIDER_VALUE = 10;
    public static final int PROGRESS_USER_INFO = 1001;
    public static final int PIN_CODE_RETRIEVAL_MAX_ERROR_COUNT = 3;
    /**
     * Every fifth symbol is a divider: 16 digits plus 16 / 5 = 3 spaces gives 19 symbols.
     */
    public static final int CARD_NUMBER_DIVIDER_MODULO = 5;
    public static final int CARD_NUMBER_TOTAL_DIGITS = 16;
    public static final int CARD_NUMBER_TOTAL_SYMBOLS = CARD_NUMBER_TOTAL_DIGITS + CARD_NUMBER_TOTAL_DIGITS /
            CARD_NUMBER_DIVIDER_MODULO;
    public static final char CARD_DATE_DIVIDER = '/';
    /**
     * Month digits plus one slash: 4 digits plus 4 / 3 = 1 divider gives 5 symbols, as in "MM/YY".
     */
    public static final int CARD_DATE_DIVIDER_MODULO = CARD_DATE_DIVIDER_POSITION + 1;
    public static final int CARD_DATE_TOTAL_DIGITS = 4;
    public static final int CARD_DATE_TOTAL_SYMBOLS = CARD_DATE_TOTAL_DIGITS + CARD_DATE_TOTAL_DIGITS
            / CARD_DATE_DIVIDER_MODULO;

    /**
     * Default date format used in app
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale
            .getDefault());

    /**
     * Constants holder; instantiation is refused even through reflection.
     */
    private BrisavikConstants() {
        throw new UnsupportedOperationException();
    }
}
