/*
 * Shared constants: preference keys, input validation patterns, payment system identifiers, list
 * column counts, event action codes, permission request codes, client roles and Firebase keys.
 * Every member is a static final that other classes read directly.
 */
package ru.zendavex.data;

import java.util.regex.Pattern;

public class Constants {
    public static final String PREF_LAST_NOTIFICATION_TIMESTAMP = "lastNotificationTimestamp";
    public static final String PREF_NOTIFICATIONS = "notificationsstore";
    public static final String PREF_MULTI_COLUMN = "multiColumn";
    public static final String PREF_PUSH_STATISTICS_QUEUE = "push_statistics_queue";

    public static final String PREF_USER_PHONE_NUMBER = "phoneNumber";

    public static final String PREF_USER_CREDITCARD_EMAIL = "creditCardNotificationEmail";

    /**
     * Keys for the saved search filter, including the selected country, region, city and map
     * entry, each stored as an ID and a display name.
     */
    public static final String PREF_SEARCH_NAME = "searchData";
    public static final String PREF_SEARCH_ONLINE = "searchOnline";
    public static final String PREF_SEARCH_PURP = "searchPurp";
    public static final String PREF_SEARCH_WHO = "searchWho";
    public static final String PREF_SEARCH_NEAR = "searchNear";

    public static final String PREF_SEARCH_COUNTRY_ID = "countryID";
    public static final String PREF_SEARCH_COUNTRY_NAME = "countryName";
    public static final String PREF_SEARCH_REGION_ID = "regionID";
    public static final String PREF_SEARCH_REGION_NAME = "regionName";
    public static final String PREF_SEARCH_CITY_ID = "citiID";
    public static final String PREF_SEARCH_CITY_NAME = "citiName";
    public static final String PREF_SEARCH_GMAP_ID = "gmapID";
    public static final String PREF_SEARCH_GMAP_TITLE = "gmapTitle";

    public static final String PREF_SEARCH_START_AGE = "bage";
    public static final String PREF_SEARCH_FINISH_AGE = "tage";

    /**
     * Accepts strings of at least eight characters with at least one ASCII letter and no
     * whitespace anywhere; digits and symbols are allowed but not required.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[a-zA-Z])(?=\\S+$).{8,}$");
    /**
     * Needs a local part of letters, digits, underscores or hyphens, with plus signs allowed only
     * before the first dot, then an @ domain that ends in a dot and at least two letters.
     */
    public static final Pattern MAIL_PATTERN = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    public static final Pattern MAIL_PATTERN1 = Pattern.compile("^[a-z0-9_](?:[a-z0-9_-]*)(?:\\.[a-z0-9_-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)(?:[a-z]{1,5})$");

    public static final String PAYMENT_SYSTEM_PHONE_MICROPAY = "micropay";
    public static final String PAYMENT_SYSTEM_CLOUD_PAYMENT = "cloudpay";
    public static final String PAYMENT_SYSTEM_FONDY = "oplatacom";

    public static final int ONE_COLUMN_LIST = 1;
    public static final int TWO_COLUMNS_LIST = 2;
    public static final int THREE_COLUMNS_LIST = 3;
    public static final int FOUR_COLUMNS_LIST = 4;

    public static final int FIRE_BASE_EVENT_ACTION_TYPE_TRY = 0;
    public static final int FIRE_BASE_EVENT_ACTION_TYPE_SUCCESS = 1;
    public static final int FIRE_BASE_EVENT_ACTION_TYPE_FAILED = 2;
    public static final int FIRE_BASE_EVENT_ACTION_TYPE_REFUSAL = 3;
    public static final int FIRE_BASE_EVENT_ACTION_TYPE_UP_SUCESS = 4;


    public static final int BASE_VALUE_PERMISSION = 0x0001;
    /**
     * Request codes count up from the base and run from 2 to 5, so each permission result can be
     * told apart.
     */
    public static final int PERMISSION_REQ_ID_RECORD_AUDIO = BASE_VALUE_PERMISSION + 1;
    public static final int PERMISSION_REQ_ID_CAMERA = BASE_VALUE_PERMISSION + 2;
    public static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = BASE_VALUE_PERMISSION + 3;
    public static final int PERMISSION_REQ_ID_READ_PHONE_STATE = BASE_VALUE_PERMISSION + 4;

    /**
     * Location request codes use a range separate from the codes above.
     */
    public static final int PERMISSION_REQ_ID_WRITE_ACCESS_FINE_LOCATION = 8001;
    public static final int PERMISSION_REQ_ID_WRITE_ACCESS_COARSE_LOCATION = 8002;

    public static final int CLIENT_ROLE_BROADCASTER = 2;
    public static final int CLIENT_ROLE_AUDIENCE = 1;

    public static final String FIREBASE_TOKEN = "firebase_token";
    public static final String FIREBASE_REGISTRATION_COMPLETE = "registrationComplete";



}
