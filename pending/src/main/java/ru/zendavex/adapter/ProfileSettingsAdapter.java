/*
 * Builds the rows of an expandable profile settings list from a fixed table of 27 positions:
 * ROW_NAMES holds each label, and ROW_TYPES picks the layout and wiring that getGroupView applies.
 * The constructor reads the current user object from the account service once, and the row
 * listeners then edit it in place, setting the profile-changed flag and either the main or the
 * settings block flag. The birthday, delivery-time and stay-online rows each have one child, built
 * in getChildView, whose picker writes back to the user and, after a 500 ms pause, redraws the
 * group row just above it. The video-call and invisibility switches call the server on background
 * tasks and turn back on failure. A soft-keyboard callback and lastFocusedTextView keep text focus
 * across the frequent re-inflation of rows.
 */
package ru.zendavex.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.location.City;
import ru.zendavex.data.location.Country;
import ru.zendavex.data.location.Location;
import ru.zendavex.data.location.Region;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.ProfileSettingsFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.utill.DateParser;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.Settings;
import ru.zendavex.utill.SoftKeyboardUtil;
import app.analytics.PaySource;
import ru.zendavex.view.DelayAutoCompleteTextView;

/**
 * Implements the keyboard listener so that onSoftKeyBoardVisibilityChanged, registered at the end
 * of the constructor, keeps isSoftKeyboardVisible current. The name row's click handler reads that
 * flag before it forces the keyboard open.
 */
public class ProfileSettingsAdapter extends BaseExpandableListAdapter implements SoftKeyboardUtil.OnSoftKeyBoardHideListener {

    /**
     * Reference to the adapter for use inside anonymous listeners, where a bare this would mean
     * the listener object. It is used to reach mContext and collapseGroups from the name row's
     * click handler.
     */
    private ProfileSettingsAdapter thisAdapter = this;

    /**
     * True while the keyboard is shown, as last reported by the keyboard callback. getGroupView
     * sets it to false when a group is drawn expanded, and the name row opens the keyboard with
     * SHOW_FORCED only when it is false.
     */
    public boolean isSoftKeyboardVisible = false;
    /**
     * Last keyboard height in pixels reported while the keyboard was visible. It is only compared
     * with the application-wide stored height in the keyboard callback.
     */
    public int currentSoftKeyboardHeight = 0;
    private ProfileSettingsFragment parentFragment = null;

    public boolean isScrolling = false;


    /**
     * Number of group rows. Every position from 0 to 26 needs an entry in both ROW_NAMES and
     * ROW_TYPES, because getGroupView indexes both arrays directly with the group position.
     */
    public final int GROUP_COUNT = 27;
    /**
     * Twenty-five labels for picker values 0 to 24, so a label's index equals its hour. The
     * delivery-time pickers use setMaxValue(24) with these as displayed values, which needs one
     * label for each value.
     */
    private final String[] hoursList = {
            "00:00","01:00","02:00","03:00","04:00","05:00","06:00","07:00","08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00","24:00"
    };

    /**
     * Group positions. Each constant is a fixed index into ROW_NAMES and ROW_TYPES, and the list
     * shows the rows in this order. Moving or adding a row means changing these constants and
     * keeping the whole range 0..GROUP_COUNT-1 filled in both arrays.
     */
    private final int MAIN_DATA_HEADER = 0;
    private final int USER_NAME = 1;
    private final int USER_SEX = 2;
    private final int USER_BIRTHDAY = 3;
    private final int USER_LOCATION_HEADER = 4;
    private final int USER_LOCATION = 5;
    private final int USER_SEND_LOCATION_PERMISSION = 6;
    private final int NOTICE_HEADER = 7;
    private final int NOTICE_MESSAGES = 8;
    private final int NOTICE_SYMPATHY = 9;
    private final int NOTICE_LOOKS = 10;
    private final int NOTICE_NEW_GEO_CHAT = 11;
    private final int NOTICE_NEW_GEO_CHAT_MSG = 12;
    private final int NOTICE_NEW_STREAM = 13;
    private final int NOTICE_NEW_FACES = 14;
    private final int NOTICE_NEWS = 15;
    private final int DELIVERY_TIME = 16;
    private final int ONLINE_STATUS_HEADER = 17;
    private final int ENABLE_VIDEOCALL_RECEIVE = 18;
    private final int INVISIBLE_MODE = 19;
    private final int STAY_ONLINE = 20;
    private final int UNSUBSCRIBE_PREMIUM_FROM_CC = 21;
    private final int SUPPORT_HEADER = 22;
    private final int SHOW_USER_AGREEMENT = 23;
    private final int WRITE_EMAIL_TO_SUPPORT = 24;
    private final int DELETE_ACCOUNT = 25;
    private final int EXIT = 26;


    /**
     * Row types choose the layout and listeners in getGroupView and the picker in getChildView's
     * switch. Several positions share a type, such as the five section headers that all use
     * HEADER_TYPE.
     */
    private final int HEADER_TYPE = 0;
    private final int USER_NAME_TYPE = 1;
    private final int USER_SEX_TYPE = 2;
    private final int USER_BIRTHDAY_TYPE = 3;
    private final int USER_SEND_LOCATION_PERMISSION_TYPE = 4;
    private final int USER_LOCATION_TYPE = 5;
    private final int NOTICE_FULL_TYPE = 6;
    private final int NOTICE_TYPE_EMAIL_ONLY = 7;
    private final int NOTICE_TYPE_PUSH_ONLY = 8;
    private final int DELIVERY_TIME_TYPE = 9;
    private final int INVISIBLE_TYPE = 10;
    private final int STAY_ONLINE_TYPE = 11;
    private final int UNSUBSCRIBE_PREMIUM_FROM_CC_TYPE = 12;
    private final int USER_AGREEMENT_TYPE = 13;
    private final int SUPPORT_TYPE = 14;
    private final int DELETE_ACCOUNT_TYPE = 15;
    private final int EXIT_TYPE = 16;

    /**
     * Value 17 is also the value of ONLINE_STATUS_HEADER, which getGroupView compares with
     * ROW_TYPES entries. The only row with type 17 is ENABLE_VIDEOCALL_RECEIVE, so the branches
     * that test ONLINE_STATUS_HEADER are the ones that build and wire the video-call switch.
     */
    private final int VIDEOCALL_RECEIVE_TYPE = 17;

    /**
     * Label and type for each position. The constructor fills both once and nothing changes them
     * afterwards, so a locale change only shows up in a newly built adapter.
     */
    private String[] ROW_NAMES = new String[GROUP_COUNT];
    private int[] ROW_TYPES = new int[GROUP_COUNT];
    /**
     * This has to be an Activity. It is cast to Activity for hiding the keyboard, for
     * runOnUiThread in the delete task and for the keyboard observer.
     */
    private Context mContext;

    /**
     * Bit masks, one per notice row, tested against pushNotifyFlags, pushSoundFlags and
     * emailNotifyFlags on the user. A row counts as on for a field when every bit of its mask is
     * set in that field.
     */
    final static public int NOTICE_MESSAGES_MASK = 1;
    final static public int NOTICE_SYMPATHY_MASK = 2;
    final static public int NOTICE_LOOKS_MASK = 4;
    final static public int NOTICE_NEW_GEO_CHAT_MASK = 8;
    final static public int NOTICE_NEW_GEO_CHAT_MSG_MASK = 16;
    final static public int NOTICE_NEW_MEETING_MASK = 32;
    final static public int NOTICE_NEW_STREAM_MASK = 64;
    /**
     * These are bits in emailSubscribeFlags, for the two email-only rows.
     */
    final private int NOTICE_NEW_FACES_MASK = 1;
    final private int NOTICE_NEWS_MASK = 2;

    /**
     * Birthday parts. mMonth is 1-based (1 is January), so the DatePicker is given mMonth - 1 and
     * its callback adds 1 back. They are set in the constructor and change only when the picker
     * accepts a new date.
     */
    private int mYear, mMonth, mDay;

    /**
     * The account service's user object, edited in place by most listeners here. The only save
     * call in this adapter is saveUser in the unsubscribe branch. Other edits are left to whatever
     * reads the profile-changed and block flags.
     */
    private User user;
    /**
     * Current location parts shown in the location row. All three are replaced together when an
     * autocomplete item is chosen, and they are turned back into text whenever the field loses
     * focus.
     */
    private Country country = null;
    private Region region = null;
    private City city = null;

    /**
     * Device offset from UTC in seconds, taken once at construction, for example 10800 for UTC+3.
     * Delivery-time values on the user are stored as UTC seconds of the day and shifted by this
     * amount for display and editing.
     */
    private long offsetFromUtc;
    /**
     * Group position of the text field that last had focus, or -1 after a group was drawn
     * expanded. Because rows are re-inflated on every redraw, getGroupView uses this to hand focus
     * back to the new field. Its start value 0 is a header position, so no field gets focus back
     * until one is touched.
     */
    private int lastFocusedTextView = 0;


    /**
     * Location row view. It is inflated once and then returned for that position on every later
     * call, so the same autocomplete field is reused across redraws while its text, adapter and
     * listeners are reset each time.
     */
    private View locationConvertView;
    /**
     * Child rows registered through addChildView. collapseGroups walks this list and hides the
     * ones that are still attached to the list view.
     */
    private ArrayList<View> childViews = new ArrayList<View>();


    /**
     * Fills the row tables, copies the user's birthday and location into fields and registers for
     * keyboard changes. The context must be an Activity because of the cast in the last step.
     */
    public ProfileSettingsAdapter(Context context, ProfileSettingsFragment parendFragment)
    {
        this.mContext = context;
        this.parentFragment = parendFragment;

        // Labels are read from resources in the locale active at construction. EXIT is the one row
        // whose label is set to an empty string instead.
        ROW_NAMES[MAIN_DATA_HEADER] = mContext.getResources().getString(R.string.str_my_profile_personal_row_names_main_data);
        ROW_NAMES[USER_NAME] = mContext.getResources().getString(R.string.str_my_profile_personal_row_names_user_name);
        ROW_NAMES[USER_SEX] = mContext.getResources().getString(R.string.str_my_profile_personal_row_names_user_sex);
        ROW_NAMES[USER_BIRTHDAY] = mContext.getResources().getString(R.string.str_my_profile_personal_row_names_user_birthday);
        ROW_NAMES[USER_LOCATION_HEADER] = mContext.getResources().getString(R.string.str_my_profile_personal_row_names_user_location);
        ROW_NAMES[USER_LOCATION] = mContext.getResources().getString(R.string.str_search_settings_region);
        ROW_NAMES[USER_SEND_LOCATION_PERMISSION] = mContext.getResources().getString(R.string.str_my_profile_personal_row_names_send_user_location_permission);
        ROW_NAMES[NOTICE_HEADER] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_notice);
        ROW_NAMES[NOTICE_MESSAGES] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_message);
        ROW_NAMES[NOTICE_SYMPATHY] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_sympathy);
        ROW_NAMES[NOTICE_LOOKS] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_look);
        ROW_NAMES[NOTICE_NEW_GEO_CHAT] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_new_geo_chat);
        ROW_NAMES[NOTICE_NEW_GEO_CHAT_MSG] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_new_geo_chat_message);
        ROW_NAMES[NOTICE_NEW_STREAM] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_new_stream_message);
        ROW_NAMES[NOTICE_NEW_FACES] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_new_faces);
        ROW_NAMES[NOTICE_NEWS] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_news);
        ROW_NAMES[DELIVERY_TIME] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_delivery_time);
        ROW_NAMES[ONLINE_STATUS_HEADER] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_online_status);
        ROW_NAMES[ENABLE_VIDEOCALL_RECEIVE] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_enable_videocall_receive);
        ROW_NAMES[INVISIBLE_MODE] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_invisible);
        ROW_NAMES[STAY_ONLINE] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_stay_online);
        ROW_NAMES[UNSUBSCRIBE_PREMIUM_FROM_CC] = mContext.getResources().getString(R.string.str_my_profile_system_row_names_unsubscribe_premium_from_cc_btn);
        ROW_NAMES[SUPPORT_HEADER] = mContext.getResources().getString(R.string.str_my_profile_system_row_support_header);
        ROW_NAMES[SHOW_USER_AGREEMENT] = mContext.getResources().getString(R.string.str_show_user_agreement);
        ROW_NAMES[WRITE_EMAIL_TO_SUPPORT] = mContext.getResources().getString(R.string.str_write_to_support);
        ROW_NAMES[DELETE_ACCOUNT] = mContext.getResources().getString(R.string.str_delete_account);
        ROW_NAMES[EXIT] = "";

        // Map from position to type. getGroupView chooses layouts from it and getChildView's
        // switch chooses pickers from it, so a new row needs an entry here as well as a label.
        ROW_TYPES[MAIN_DATA_HEADER] = HEADER_TYPE;
        ROW_TYPES[USER_NAME] = USER_NAME_TYPE;
        ROW_TYPES[USER_SEX] = USER_SEX_TYPE;
        ROW_TYPES[USER_BIRTHDAY] = USER_BIRTHDAY_TYPE;
        ROW_TYPES[USER_LOCATION_HEADER] = HEADER_TYPE;
        ROW_TYPES[USER_LOCATION] = USER_LOCATION_TYPE;
        ROW_TYPES[USER_SEND_LOCATION_PERMISSION] = USER_SEND_LOCATION_PERMISSION_TYPE;
        ROW_TYPES[NOTICE_HEADER] = HEADER_TYPE;
        ROW_TYPES[NOTICE_MESSAGES] = NOTICE_FULL_TYPE;
        ROW_TYPES[NOTICE_SYMPATHY] = NOTICE_FULL_TYPE;
        ROW_TYPES[NOTICE_LOOKS] = NOTICE_FULL_TYPE;
        ROW_TYPES[NOTICE_NEW_GEO_CHAT] = NOTICE_TYPE_PUSH_ONLY;
        ROW_TYPES[NOTICE_NEW_GEO_CHAT_MSG] = NOTICE_TYPE_PUSH_ONLY;
        ROW_TYPES[NOTICE_NEW_STREAM] = NOTICE_TYPE_PUSH_ONLY;
        ROW_TYPES[NOTICE_NEW_FACES] = NOTICE_TYPE_EMAIL_ONLY;
        ROW_TYPES[NOTICE_NEWS] = NOTICE_TYPE_EMAIL_ONLY;
        ROW_TYPES[DELIVERY_TIME] = DELIVERY_TIME_TYPE;
        ROW_TYPES[ONLINE_STATUS_HEADER] = HEADER_TYPE;
        ROW_TYPES[ENABLE_VIDEOCALL_RECEIVE] = VIDEOCALL_RECEIVE_TYPE;
        ROW_TYPES[INVISIBLE_MODE] = INVISIBLE_TYPE;
        ROW_TYPES[STAY_ONLINE] = STAY_ONLINE_TYPE;
        ROW_TYPES[UNSUBSCRIBE_PREMIUM_FROM_CC] = UNSUBSCRIBE_PREMIUM_FROM_CC_TYPE;
        ROW_TYPES[SUPPORT_HEADER] = HEADER_TYPE;
        ROW_TYPES[SHOW_USER_AGREEMENT] = USER_AGREEMENT_TYPE;
        ROW_TYPES[WRITE_EMAIL_TO_SUPPORT] = SUPPORT_TYPE;
        ROW_TYPES[DELETE_ACCOUNT] = DELETE_ACCOUNT_TYPE;
        ROW_TYPES[EXIT] = EXIT_TYPE;

        // Cached user. Most listeners read and write this field, while the switch rows call
        // getUser() again when the event happens.
        user = LPApplication.getInstance().getAccountService().getUser();
        // The deprecated java.util.Date getters are offset: getYear counts from 1900 and getMonth
        // from 0. A getYear of 90 and a getMonth of 2 therefore become mYear 1990 and mMonth 3.
        // When the parser returns null, the fields start at today's date.
        Date dt = DateParser.stringToDate(user.birth, DateParser.SDF_BIRTHDAY);
        if (dt != null)
        { mYear = dt.getYear() + 1900; mMonth = dt.getMonth() + 1; mDay = dt.getDate(); }
        else
        { Calendar c = Calendar.getInstance(); mYear = c.get(Calendar.YEAR); mMonth = c.get(Calendar.MONTH) + 1; mDay = c.get(Calendar.DAY_OF_MONTH); }

        // getOffset returns milliseconds and includes daylight saving for the current instant.
        // Dividing by 1000 gives seconds, for example 10800000 / 1000 = 10800 for UTC+3. Later
        // changes to the zone or to daylight saving are not picked up by this adapter.
        offsetFromUtc = TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;

        String city_name = user.cityName;
        String region_name = user.regionName;
        String country_name = user.countryName;
        int city_id = user.cityId;
        int region_id = user.regionId;
        int country_id = user.countryId;
        // Location parts are built from the user's ids and names. The location row turns them into
        // its initial text through Location.toString.
        city = new City(city_id, city_name);
        region = new Region(region_id, region_name);
        country = new Country(country_id, country_name);

        // Registers this adapter as the keyboard listener. The cast throws ClassCastException if
        // the context is not an Activity.
        SoftKeyboardUtil.observeSoftKeyBoard((Activity)mContext, this);
    }


    /**
     * Group and child items are not used: every view is built from ROW_NAMES, ROW_TYPES and the
     * user, so these methods return null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) { return null; }
    @Override
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }
    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Only the birthday, delivery-time and stay-online rows expand, and each gets exactly one
        // child that holds its picker. getChildView relies on this and ignores childPosition.
        return (groupPosition == DELIVERY_TIME || groupPosition == STAY_ONLINE || groupPosition == USER_BIRTHDAY)? 1: 0;
    }

    @Override
    public Object getGroup(int groupPosition) { return null; }
    /**
     * Always the full table. Rows that are hidden at runtime, such as the stream notice or the
     * unsubscribe row, still count and are set to GONE instead of being removed.
     */
    @Override
    public int getGroupCount() { return GROUP_COUNT; }
    /**
     * Ids are the positions themselves. With a fixed table they never change, which matches
     * hasStableIds returning true.
     */
    @Override
    public long getGroupId(int groupPosition) { return groupPosition; }
    @Override
    public boolean hasStableIds() { return true; }



    /**
     * Inflates a new view on every call, ignores convertView and then wires the view by row type.
     * The location row is the exception: it reuses locationConvertView.
     */
    @Override
    public View getGroupView (final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent)
    {
        // Each flag tests ROW_TYPES, so rows that share a type share a layout and the same wiring
        // below.
        final boolean isHeader = ROW_TYPES[groupPosition] == HEADER_TYPE;
        final boolean isLocation = ROW_TYPES[groupPosition] == USER_LOCATION_TYPE;
        final boolean isLocationPermission = ROW_TYPES[groupPosition] == USER_SEND_LOCATION_PERMISSION_TYPE;
        final boolean isStringValue = ROW_TYPES[groupPosition] == USER_NAME_TYPE;
        final boolean isSexValue = ROW_TYPES[groupPosition] == USER_SEX_TYPE;

        final boolean isNotice = ROW_TYPES[groupPosition] == NOTICE_FULL_TYPE
                || ROW_TYPES[groupPosition] == NOTICE_TYPE_EMAIL_ONLY
                || ROW_TYPES[groupPosition] == NOTICE_TYPE_PUSH_ONLY;
        // Because ONLINE_STATUS_HEADER is 17, this flag is true for the video-call row, whose type
        // is VIDEOCALL_RECEIVE_TYPE. It is false for the online-status header, whose type is
        // HEADER_TYPE.
        final boolean isOnlineStatus = ROW_TYPES[groupPosition] == ONLINE_STATUS_HEADER;

        final boolean isInvisible = ROW_TYPES[groupPosition] == INVISIBLE_TYPE;
        final boolean isUnsubscribePremiumFromCC = ROW_TYPES[groupPosition] == UNSUBSCRIBE_PREMIUM_FROM_CC_TYPE;
        final boolean isUserAgreement = ROW_TYPES[groupPosition] == USER_AGREEMENT_TYPE;
        final boolean isSupport = ROW_TYPES[groupPosition] == SUPPORT_TYPE;

        final boolean isDeleteAccount = ROW_TYPES[groupPosition] == DELETE_ACCOUNT_TYPE;
        final boolean isExit = ROW_TYPES[groupPosition] == EXIT_TYPE;

        boolean isLastIndex = groupPosition + 1 > GROUP_COUNT - 1 ? true: ROW_TYPES[groupPosition + 1] == HEADER_TYPE;

        // Layouts are inflated with a null root, so the inflater does not apply layout parameters
        // from the XML root element.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View currentView;
        // Layout choice. The first matching flag wins. Types not named in this chain, namely
        // birthday, location, delivery time and stay online, get the common group layout, and the
        // location row replaces it further down.
        if (isHeader)
        {
            currentView = inflater.inflate(R.layout.view_profile_settings_group_header, null);
        }
        else
        {
            if (isSexValue)
            {
                currentView = inflater.inflate(R.layout.view_profile_settings_sex_type, null);
            }
            else
            {
                if (isStringValue)
                {
                    currentView = inflater.inflate(R.layout.view_profile_settings_string_type, null);
                }
                else
                {
                    // The invisible-mode layout and its switch are shared by the invisibility,
                    // location-permission and video-call rows. Each of those branches below looks
                    // up the same toggle_invisible_mode id.
                    if (isInvisible || isLocationPermission || isOnlineStatus)
                    {
                        currentView = inflater.inflate(R.layout.view_profile_settings_invisible_type, null);
                    }
                    else
                    {
                        if (isNotice)
                        {
                            currentView = inflater.inflate(R.layout.view_profile_settings_notice_type, null);
                        }
                        else
                        {
                            if (isUnsubscribePremiumFromCC)
                            {
                                currentView = inflater.inflate(R.layout.view_profile_settings_unsubscribe, null);
                            }
                            else
                            {
                                if (isUserAgreement || isSupport)
                                {
                                    currentView = inflater.inflate(R.layout.view_profile_settings_support_group, null);
                                }
                                else
                                {
                                    if (isDeleteAccount)
                                    {
                                        currentView = inflater.inflate(R.layout.view_profile_settings_delete_account, null);
                                    }
                                    else
                                    {
                                        if (isExit)
                                        {
                                            currentView = inflater.inflate(R.layout.view_profile_settings_exit, null);
                                        }
                                        else
                                        {
                                            currentView = inflater.inflate(R.layout.view_profile_settings_common_group, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        if (isHeader)
        {
            // Returning true consumes every touch on a header. A header therefore only hides the
            // keyboard and never reaches click or expand handling.
            currentView.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    LPApplication.getInstance().hideSoftKeyboard((Activity)mContext, 0);
                    return true;
                }
            });
        }

        // A group drawn expanded means its picker child is about to show. The keyboard is hidden,
        // and the remembered field is reset to -1 so the name or location field does not take
        // focus back on the next redraw.
        if (isExpanded)
        {
            isSoftKeyboardVisible = false;
            LPApplication.getInstance().hideSoftKeyboard((Activity) mContext, 0);
            lastFocusedTextView = -1;
        }

        // Some layouts may not contain text_group, so it is null-checked here. The user-agreement
        // and support branches use textGroup without a check, so their layouts must contain it.
        final TextView textGroup = (TextView) currentView.findViewById(R.id.text_group);
        if (textGroup != null)
        {
            textGroup.setText(ROW_NAMES[groupPosition]);
        }

        if (!isHeader)
        {
            // Wiring by value type. The nested ifs test ROW_TYPES in turn, and types without a
            // branch, such as location, get nothing in this chain.
            if (ROW_TYPES[groupPosition] == USER_NAME_TYPE)
            {
                TextView txtName = (TextView) currentView.findViewById(R.id.view_user_profile_attribut_value);
                txtName.setText(user.name);
            }
            else
            {
                if (ROW_TYPES[groupPosition] == USER_BIRTHDAY_TYPE)
                {
                    TextView birthday = (TextView) currentView.findViewById(R.id.view_user_profile_attribut_value);
                    // Shown as day.month.year without zero padding, for example 5.3.1990. The
                    // birthday picker's delayed update writes the same format into this TextView.
                    birthday.setText(String.format("%s.%s.%s", mDay, mMonth, mYear));
                }
                else
                {
                    if (ROW_TYPES[groupPosition] == USER_SEX_TYPE)
                    {
                        RadioGroup gender_group = (RadioGroup) currentView.findViewById(R.id.radiogrp_gender);
                        // A sexId of 1 selects the male button. Any other value, including an
                        // unset 0, selects female.
                        if (user.sexId == 1)
                        {
                            gender_group.check(R.id.radio_sex_male);
                        }
                        else
                        {
                            gender_group.check(R.id.radio_sex_female);
                        }

                        // The listener is attached after check(). The initial selection therefore
                        // does not count as a user change and does not set the changed flags.
                        gender_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                        {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId)
                            {
                                // The new sexId is the checked button's child index plus one: the
                                // first child gives 1 and the second gives 2. This ties the stored
                                // value to the order of the buttons in the layout.
                                View radioButton = group.findViewById(group.getCheckedRadioButtonId());
                                int index = group.indexOfChild(radioButton);
                                index++;
                                user.sexId = Integer.parseInt(String.valueOf(index));
                                LPApplication.getInstance().setProfileIsChanged(true);
                                user.mainBlockIsChanged = true;
                            }
                        });
                    }
                    else
                    {
                        // Non-notice rows continue down this chain. Notice rows go to the else
                        // branch at the end, which sets up their push and mail icons.
                        if (ROW_TYPES[groupPosition] != NOTICE_FULL_TYPE &&
                                ROW_TYPES[groupPosition] != NOTICE_TYPE_EMAIL_ONLY &&
                                ROW_TYPES[groupPosition] != NOTICE_TYPE_PUSH_ONLY)
                        {
                            if (ROW_TYPES[groupPosition] == DELIVERY_TIME_TYPE)
                            {
                                TextView deliveryTime = (TextView) currentView.findViewById(R.id.view_user_profile_attribut_value);
                                // Shows the stored window in local hours. The helper can also move
                                // a stored start or end back by one day when its local value runs
                                // past a day.
                                setDeliveryTimeTextViewValue(deliveryTime);
                            }
                            else
                            {
                                if (ROW_TYPES[groupPosition] == STAY_ONLINE_TYPE)
                                {
                                    TextView text = (TextView) currentView.findViewById(R.id.view_user_profile_attribut_value);
                                    setKeepOnlineTextViewValue(text);
                                }
                                else
                                {
                                    // This branch wires the video-call row, as explained at
                                    // VIDEOCALL_RECEIVE_TYPE. The switch shows
                                    // isVideoCallRecieveEnabled and sends every change to the
                                    // server.
                                    if (ROW_TYPES[groupPosition] == ONLINE_STATUS_HEADER)
                                    {
                                        SwitchCompat invisibleMode = (SwitchCompat) currentView.findViewById(R.id.toggle_invisible_mode);
                                        invisibleMode.setChecked(LPApplication.getInstance().getAccountService().getUser().isVideoCallRecieveEnabled);
                                        invisibleMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                                        {
                                            @Override
                                            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
                                            {
                                                // The switch stays disabled until the server
                                                // answers, so a second tap cannot start a parallel
                                                // request. onPostExecute enables it again whatever
                                                // the outcome.
                                                buttonView.setEnabled(false);
                                                new LPAsyncTask<String, Void, LPResponse>(null)
                                                {
                                                    @Override
                                                    protected LPResponse doInBackground(String... params)
                                                    {
                                                        // Runs off the UI thread. The user field is updated
                                                        // only in onPostExecute, after the server has
                                                        // accepted the change.
                                                        return LPApplication.getInstance().getAccountService().setVideoCallReceiveEnabled(isChecked);
                                                    }

                                                    @Override
                                                    protected void onPostExecute(LPResponse response)
                                                    {
                                                        super.onPostExecute(response);

                                                        // On success the cached flag takes the new state. On
                                                        // failure the switch is set back, and the field was
                                                        // never changed.
                                                        if (response.ok)
                                                        {
                                                            LPApplication.getInstance().getAccountService().getUser().isVideoCallRecieveEnabled = isChecked;
                                                        }
                                                        else
                                                        {
                                                            buttonView.setChecked(!isChecked);
                                                        }
                                                        buttonView.setEnabled(true);
                                                    }
                                                }.executeInThreadPool();
                                            }
                                        });
                                    }
                                    else
                                    {
                                        if (ROW_TYPES[groupPosition] == INVISIBLE_TYPE)
                                        {
                                            SwitchCompat invisibleMode = (SwitchCompat) currentView.findViewById(R.id.toggle_invisible_mode);
                                            invisibleMode.setChecked(LPApplication.getInstance().getAccountService().getUser().isInvisible);
                                            invisibleMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                                            {
                                                @Override
                                                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
                                                {
                                                    // Users without isStar cannot turn invisibility on.
                                                    // The tap records a pay source, sends the payment
                                                    // request with origin invisible and event purchase,
                                                    // and turns the switch back off.
                                                    if (!LPApplication.getInstance().getAccountService().getUser().isStar)
                                                    {
                                                        ArrayList<NameValuePair> arParams = new ArrayList<NameValuePair>();
                                                        arParams.add(new BasicNameValuePair("origin", "invisible"));
                                                        arParams.add(new BasicNameValuePair("event", "purchase"));
                                                        LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PREMIUM_TRY_SELECT_INVISIBLE_MODE);
                                                        LPApplication.getInstance().getAccountService().makePaymentServiceRequest("elite", arParams);
                                                        buttonView.setChecked(false);
                                                    }
                                                    else
                                                    {
                                                        // Star users get a server call, and the switch stays
                                                        // disabled while it runs.
                                                        buttonView.setEnabled(false);
                                                        new LPAsyncTask<String, Void, LPResponse>(null)
                                                        {
                                                            @Override
                                                            protected LPResponse doInBackground(String... params)
                                                            {
                                                                return LPApplication.getInstance().getAccountService().setInvisible(isChecked);
                                                            }

                                                            @Override
                                                            protected void onPostExecute(LPResponse response)
                                                            {
                                                                super.onPostExecute(response);

                                                                if (response.ok)
                                                                {
                                                                    LPApplication.getInstance().getAccountService().getUser().isInvisible = isChecked;
                                                                }
                                                                else
                                                                {
                                                                    // An error number of 8 leads to the same payment
                                                                    // request plus the err_elite_required toast. Any
                                                                    // other error shows only the err_unknown toast.
                                                                    if (response.errno == 8)
                                                                    {
                                                                        ArrayList<NameValuePair> arParams = new ArrayList<NameValuePair>();
                                                                        arParams.add(new BasicNameValuePair("origin", "invisible"));
                                                                        arParams.add(new BasicNameValuePair("event", "purchase"));
                                                                        LPApplication.getInstance().getAccountService().makePaymentServiceRequest("elite", arParams);
                                                                        LPApplication.getInstance().showToast(R.string.err_elite_required, Toast.LENGTH_LONG);
                                                                    }
                                                                    else
                                                                    {
                                                                        LPApplication.getInstance().showToast(R.string.err_unknown, Toast.LENGTH_LONG);
                                                                    }
                                                                    // In every failure case the switch goes back to its
                                                                    // previous position, and the cached isInvisible
                                                                    // keeps its old value.
                                                                    buttonView.setChecked(!isChecked);
                                                                }
                                                                buttonView.setEnabled(true);
                                                            }
                                                        }.executeInThreadPool();
                                                    }
                                                }
                                            });
                                        }
                                        else
                                        {
                                            if (ROW_TYPES[groupPosition] == USER_AGREEMENT_TYPE)
                                            {
                                                // The click listener sits on the label, not on the
                                                // whole row. It opens the agreement link from
                                                // resources with ACTION_VIEW through
                                                // UserHomeActivity's static instance, which
                                                // therefore has to exist.
                                                textGroup.setOnClickListener(new View.OnClickListener()
                                                {
                                                    @Override
                                                    public void onClick(View v)
                                                    {
                                                        Intent intent_view = new Intent(Intent.ACTION_VIEW, Uri.parse(LPApplication.getInstance().getString(R.string.str_user_agreement_link)));
                                                        UserHomeActivity.getInstance().startActivity(intent_view);
                                                    }
                                                });
                                                // The divider below this row is hidden, since the
                                                // support row follows in the same section.
                                                currentView.findViewById(R.id.divider).setVisibility(View.GONE);
                                            }
                                            else
                                            {
                                                if (ROW_TYPES[groupPosition] == SUPPORT_TYPE)
                                                {
                                                    // Clicking the label opens an email chooser. It is
                                                    // addressed to the support address from resources,
                                                    // with a subject built from the user's login and the
                                                    // app name.
                                                    textGroup.setOnClickListener(new View.OnClickListener()
                                                    {
                                                        @Override
                                                        public void onClick(View v)
                                                        {
                                                            // Diagnostic lines for the mail body, each ending in
                                                            // a newline. They are placed under a dashed
                                                            // separator after three blank lines, which leaves
                                                            // the top of the body for the user's own text.
                                                            String osVersion = "Os version:" + "Android " + Build.VERSION.RELEASE + "\n";
                                                            String appname = "App name:" + LPApplication.getInstance().getString(R.string.app_name) + "\n";
                                                            String login = "Login:" + user.login + "\n";
                                                            String appLocale = "Locale:" + LPApplication.currentLocale.toString() + "\n";
                                                            // The app version is written here as a literal
                                                            // string, the same literal the exit row prints. The
                                                            // two places need to change together.
                                                            String appVersion = "App version:" + "2.97.85" + "\n";
                                                            String device = "Device brand:" + Build.BRAND + "\n";
                                                            String model = "Device model:" + Build.MODEL + "\n";

                                                            String[] to = { LPApplication.getInstance().getString(R.string.str_write_to_support_email) };
                                                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                                                            intent.setData(Uri.parse("mailto:"+LPApplication.getInstance().getString(R.string.str_write_to_support_email))); // only email apps should handle this
                                                            intent.putExtra(Intent.EXTRA_SUBJECT, LPApplication.getInstance().getString(R.string.str_write_to_support_subject, user.login, LPApplication.getInstance().getString(R.string.app_name)));
                                                            intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n------------------------------------------\n" + osVersion + appname + login + appLocale + appVersion + device + model);

                                                            // createChooser asks the user to pick a mail app
                                                            // each time. It is started from UserHomeActivity's
                                                            // static instance, so that activity has to be alive.
                                                            UserHomeActivity.getInstance().startActivity(Intent.createChooser(intent, LPApplication.getInstance().getString(R.string.str_write_to_support_title)));

                                                        }
                                                    });
                                                }
                                                else
                                                {
                                                    if (ROW_TYPES[groupPosition] == EXIT_TYPE)
                                                    {
                                                        TextView versionString = (TextView) currentView.findViewById(R.id.version_string);
                                                        // Fills the versionString resource format with the
                                                        // same version literal used in the support mail.
                                                        versionString.setText(String.format(LPApplication.getInstance().getResources().getString(R.string.versionString), "2.97.85"));
                                                        View exitButton = currentView.findViewById(R.id.button_exit);
                                                        exitButton.setOnClickListener(new View.OnClickListener()
                                                        {
                                                            @Override
                                                            public void onClick(View v)
                                                            {
                                                                // setCancelable(false) means neither back nor an
                                                                // outside tap closes the dialog; only yes or no
                                                                // does.
                                                                AlertDialog.Builder ad = new AlertDialog.Builder(UserHomeActivity.getInstance(), R.style.AlertDialogStyle);
                                                                ad.setMessage(R.string.str_really_exit).setCancelable(false)
                                                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                                                        {
                                                                            public void onClick(DialogInterface dialog, int id)
                                                                            {
                                                                                dialog.dismiss();
                                                                                // Если уже запускали логаут таск, не запускаем повторно
                                                                                if (UserHomeActivity.getInstance().logoutTask.getStatus() != AsyncTask.Status.RUNNING && UserHomeActivity.getInstance().logoutTask.getStatus() != AsyncTask.Status.FINISHED)
                                                                                {
                                                                                    // Only a logout task that is still pending gets
                                                                                    // started. The delete-account flow below shares this
                                                                                    // task and applies the same status check.
                                                                                    UserHomeActivity.getInstance().logoutTask.executeInThreadPool();
                                                                                }
                                                                            }
                                                                        })
                                                                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                                                                        {
                                                                            public void onClick(DialogInterface dialog, int id)
                                                                            {
                                                                                dialog.cancel();
                                                                            }
                                                                        });
                                                                AlertDialog alert = ad.create();
                                                                alert.show();

                                                            }
                                                        });
                                                    }
                                                    else
                                                    {
                                                        if (ROW_TYPES[groupPosition] == DELETE_ACCOUNT_TYPE)
                                                        {
                                                            // Account deletion starts from a click on the label
                                                            // and then needs a yes in a non-cancelable
                                                            // confirmation dialog.
                                                            currentView.findViewById(R.id.text_group).setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v)
                                                                {
                                                                    AlertDialog.Builder ad = new AlertDialog.Builder(UserHomeActivity.getInstance(), R.style.AlertDialogStyle);
                                                                    ad.setMessage(R.string.str_delete_account_warning).setCancelable(false)
                                                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                                                            {
                                                                                public void onClick(DialogInterface dialog, int id)
                                                                                {
                                                                                    dialog.dismiss();
                                                                                    // Local task class for the deletion. onPreExecute
                                                                                    // stops network work and fades the screen.
                                                                                    // doInBackground clears local state and then calls
                                                                                    // the server. onPostExecute clears the preferences
                                                                                    // and starts logout.
                                                                                    class DeleteAccountTask extends LPAsyncTask<Void, Void, LPResponse>
                                                                                    {
                                                                                        public DeleteAccountTask(Context context)
                                                                                        {
                                                                                            super(context);
                                                                                        }

                                                                                        @Override
                                                                                        protected void onPreExecute()
                                                                                        {
                                                                                            // Marked non-cancelable before super.onPreExecute
                                                                                            // runs, so the base class setup already sees the
                                                                                            // task as non-cancelable.
                                                                                            this.setCancelable(false);
                                                                                            super.onPreExecute();
                                                                                            // Pending HTTP requests are cancelled before the
                                                                                            // delete request is sent.
                                                                                            LPApplication.getInstance().getAccountService().cancelAllHttpRequests();

                                                                                            Log.e("TEST", "Account DELETE is is STARTED");
                                                                                            ((Activity) mContext).runOnUiThread(new Runnable()
                                                                                            {
                                                                                                @Override
                                                                                                public void run()
                                                                                                {
                                                                                                    // The fade runs only if the home activity still has
                                                                                                    // its frame. It lasts 1500 ms, hides the action bar
                                                                                                    // when it starts and leaves the frame at alpha 0
                                                                                                    // when it ends.
                                                                                                    if (UserHomeActivity.getInstance().frame != null)
                                                                                                    {
                                                                                                        Animation fadein = AnimationUtils.loadAnimation(UserHomeActivity.getInstance().getBaseContext(), R.anim.fadein);
                                                                                                        fadein.setDuration(1500);
                                                                                                        fadein.setAnimationListener(new Animation.AnimationListener()
                                                                                                        {
                                                                                                            @Override
                                                                                                            public void onAnimationStart(Animation arg0)
                                                                                                            {
                                                                                                                if (UserHomeActivity.getInstance().getActionBar() != null)
                                                                                                                {
                                                                                                                    UserHomeActivity.getInstance().getActionBar().hide();
                                                                                                                }
                                                                                                            }

                                                                                                            @Override
                                                                                                            public void onAnimationRepeat(Animation arg0)
                                                                                                            {

                                                                                                            }

                                                                                                            @Override
                                                                                                            public void onAnimationEnd(Animation arg0)
                                                                                                            {
                                                                                                                if (UserHomeActivity.getInstance().frame != null)
                                                                                                                {
                                                                                                                    UserHomeActivity.getInstance().frame.setAlpha(0.0f);
                                                                                                                }
                                                                                                            }
                                                                                                        });

                                                                                                        UserHomeActivity.getInstance().frame.startAnimation(fadein);
                                                                                                    }
                                                                                                }
                                                                                            });
                                                                                        }

                                                                                        @Override
                                                                                        protected LPResponse doInBackground(Void... params)
                                                                                        {
                                                                                            // Sets application status 1 first, then cancels all
                                                                                            // notifications and clears the database and maps,
                                                                                            // all before the server call.
                                                                                            LPApplication.getInstance().setApplicationStatus(1);
                                                                                            NotificationManager nManager = ((NotificationManager) UserHomeActivity.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));
                                                                                            nManager.cancelAll();

                                                                                            LPApplication.clearDBandMaps();

                                                                                            // The server response is returned, but onPostExecute
                                                                                            // does not branch on it. Preferences are cleared and
                                                                                            // logout starts whether the delete succeeded or not.
                                                                                            return LPApplication.getInstance().getAccountService().deleteAccount();
                                                                                        }

                                                                                        @Override
                                                                                        protected void onPostExecute(LPResponse response)
                                                                                        {
                                                                                            super.onPostExecute(response);

                                                                                            Settings.clearPrefs();
                                                                                            if (UserHomeActivity.getInstance().logoutTask.getStatus() != AsyncTask.Status.RUNNING && UserHomeActivity.getInstance().logoutTask.getStatus() != AsyncTask.Status.FINISHED)
                                                                                            {
                                                                                                UserHomeActivity.getInstance().logoutTask.executeInThreadPool();
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    new DeleteAccountTask(mContext).executeInThreadPool();
                                                                                }
                                                                            })
                                                                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                                                                            {
                                                                                public void onClick(DialogInterface dialog, int id)
                                                                                {
                                                                                    dialog.cancel();
                                                                                }
                                                                            });
                                                                    AlertDialog alert = ad.create();
                                                                    alert.show();
                                                                }
                                                            });
                                                        }
                                                        else
                                                        {
                                                            if (ROW_TYPES[groupPosition] == USER_SEND_LOCATION_PERMISSION_TYPE)
                                                            {
                                                                SwitchCompat switchCompat = (SwitchCompat) currentView.findViewById(R.id.toggle_invisible_mode);
                                                                // Star users see their stored choice. For everyone
                                                                // else the switch always starts in the on position.
                                                                switchCompat.setChecked(user.isStar?Settings.getSendUserLocationPermissionIsEnabled():true);
                                                                switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                                                                {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                                                                    {
                                                                        User user = LPApplication.getInstance().getAccountService().getUser();
                                                                        // The choice is saved first. Location updates are
                                                                        // then started or stopped, but only if the
                                                                        // application currently has a geo-location object.
                                                                        Settings.setSendUserLocationPermissionIsEnabled(isChecked);
                                                                        if (LPApplication.getInstance().getGeoLocation()!=null)
                                                                        {
                                                                            if (isChecked)
                                                                            {
                                                                                LPApplication.getInstance().getGeoLocation().startLocationUpdates();
                                                                            }
                                                                            else
                                                                            {
                                                                                LPApplication.getInstance().getGeoLocation().stopLocationUpdates();
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            else
                                                            {
                                                                if (ROW_TYPES[groupPosition] == UNSUBSCRIBE_PREMIUM_FROM_CC_TYPE)
                                                                {
                                                                    // The row is hidden when no unsubscribe service type
                                                                    // is known. Its text and click handler are still set
                                                                    // up below.
                                                                    if (user.unsubscribeServiceType == null || user.unsubscribeServiceType.isEmpty())
                                                                    {
                                                                        currentView.setVisibility(View.GONE);
                                                                    }

                                                                    // Kept in a final local so the async callback can
                                                                    // hide this row after a successful unsubscribe.
                                                                    final View unsubscribePremiumFromCCView = currentView;

                                                                    Calendar unsubscribeStartDate = Calendar.getInstance(LPApplication.currentLocale);
                                                                    // unsubscribeStartDate is in seconds, and
                                                                    // multiplying by 1000L makes the product a long. As
                                                                    // an int product, any value above 2147483 would
                                                                    // overflow.
                                                                    unsubscribeStartDate.setTimeInMillis(user.unsubscribeStartDate * 1000L);

                                                                    // The date uses the locale's SHORT style. The
                                                                    // message resource receives the date, the period and
                                                                    // the card mask in that order.
                                                                    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, LPApplication.currentLocale);

                                                                    TextView text = (TextView) currentView.findViewById(R.id.unsubscribe_text);

                                                                    text.setText(LPApplication.getInstance().getString(R.string.str_my_profile_system_row_names_unsubscribe_premium_from_cc, df.format(unsubscribeStartDate.getTime()), user.unsubscribePeriod, user.unsubscribeCardMask));

                                                                    currentView.findViewById(R.id.text_group).setOnClickListener(new View.OnClickListener()
                                                                    {
                                                                        @Override
                                                                        public void onClick(final View v)
                                                                        {
                                                                            // The label is dimmed to half opacity and disabled
                                                                            // while the request runs, which blocks repeated
                                                                            // taps. onPostExecute restores both whatever the
                                                                            // outcome.
                                                                            v.setAlpha(0.5f);
                                                                            v.setEnabled(false);

                                                                            new LPAsyncTask<String, Void, LPResponse>(null)
                                                                            {
                                                                                @Override
                                                                                protected LPResponse doInBackground(String... params)
                                                                                {
                                                                                    return LPApplication.getInstance().getAccountService().unsubscribePremium((user.unsubscribeServiceType));
                                                                                }

                                                                                @Override
                                                                                protected void onPostExecute(LPResponse response)
                                                                                {
                                                                                    super.onPostExecute(response);

                                                                                    v.setAlpha(1f);
                                                                                    v.setEnabled(true);

                                                                                    // Success clears the service type and saves the
                                                                                    // user, so the check above hides this row on every
                                                                                    // later redraw. The current view is hidden at once.
                                                                                    if (response.ok)
                                                                                    {
                                                                                        user.unsubscribeServiceType = "";
                                                                                        user.saveUser();
                                                                                        unsubscribePremiumFromCCView.setVisibility(View.GONE);
                                                                                        LPApplication.getInstance().showToast(R.string.str_my_profile_system_row_names_unsubscribe_premium_from_cc_success, Toast.LENGTH_LONG);
                                                                                    }
                                                                                    else
                                                                                    {
                                                                                        // On failure the server's error text is shown.
                                                                                        // strErr has to be non-null here, because toString
                                                                                        // is called on it.
                                                                                        LPApplication.getInstance().showToast(response.strErr.toString(), Toast.LENGTH_LONG);
                                                                                    }
                                                                                }
                                                                            }.executeInThreadPool();
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Notice rows. The row's mask is chosen by its position and then used
                            // for both the push icon and the mail icon.
                            ImageView push_status = null;
                            ImageView mail_status = null;

                            int NOTIFY_MASK;

                            // Each of the eight notice positions has its own mask. The two
                            // email-only rows get 1 and 2, and their mail state is read from
                            // emailSubscribeFlags, not from the push and mail fields the other
                            // rows use.
                            if (groupPosition == NOTICE_MESSAGES)
                            {
                                NOTIFY_MASK = NOTICE_MESSAGES_MASK;
                            }
                            else
                            {
                                if (groupPosition == NOTICE_SYMPATHY)
                                {
                                    NOTIFY_MASK = NOTICE_SYMPATHY_MASK;
                                }
                                else
                                {
                                    if (groupPosition == NOTICE_LOOKS)
                                    {
                                        NOTIFY_MASK = NOTICE_LOOKS_MASK;
                                    }
                                    else
                                    {
                                        if (groupPosition == NOTICE_NEW_GEO_CHAT)
                                        {
                                            NOTIFY_MASK = NOTICE_NEW_GEO_CHAT_MASK;
                                        }
                                        else
                                        {
                                            if (groupPosition == NOTICE_NEW_GEO_CHAT_MSG)
                                            {
                                                NOTIFY_MASK = NOTICE_NEW_GEO_CHAT_MSG_MASK;
                                            }
                                            else
                                            {
                                                if (groupPosition == NOTICE_NEW_STREAM)
                                                {
                                                    NOTIFY_MASK = NOTICE_NEW_STREAM_MASK;
                                                }
                                                else
                                                {
                                                    if (groupPosition == NOTICE_NEW_FACES)
                                                    {
                                                        NOTIFY_MASK = NOTICE_NEW_FACES_MASK;
                                                    }
                                                    else
                                                    {
                                                        if (groupPosition == NOTICE_NEWS)
                                                        {
                                                            NOTIFY_MASK = NOTICE_NEWS_MASK;
                                                        }
                                                        else
                                                        {
                                                            NOTIFY_MASK = 0;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Copied to a final local so the click listeners below can capture it.
                            final int currentMask = NOTIFY_MASK;
                            boolean push_status_on = (user.pushNotifyFlags & NOTIFY_MASK) == NOTIFY_MASK;
                            boolean push_sound_status_on = (user.pushSoundFlags & NOTIFY_MASK) == NOTIFY_MASK;

                            push_status = (ImageView) currentView.findViewById(R.id.push_status);
                            // The icon shows one of three states built from the push and sound
                            // fields; see setPushStatusImage.
                            setPushStatusImage(push_status, NOTIFY_MASK);

                            // The new-stream row is hidden when remote config turns streaming off.
                            // Its bits and its listener stay in place.
                            if (groupPosition == NOTICE_NEW_STREAM)
                            {
                                if (!FireBaseRemoteConfigHelper.isVideoStreamingEnabled())
                                {
                                    currentView.setVisibility(View.GONE);
                                }
                            }

                            final ImageView push_status_pic = push_status;
                            push_status.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // Reads the current bits at click time, not the values from
                                    // when the row was drawn. Repeated taps therefore step through
                                    // the cycle correctly without a redraw.
                                    boolean old_push_status_on = (user.pushNotifyFlags & currentMask) == currentMask;
                                    boolean old_push_sound_status_on = (user.pushSoundFlags & currentMask) == currentMask;

                                    // Cycle: off -> push only -> push with sound -> off
                                    boolean new_push_status_on;
                                    boolean new_push_sound_status_on;
                                    // Example: with mask 4, pushNotifyFlags 5 and pushSoundFlags
                                    // 0, push is on and sound is off, so the next state turns both
                                    // on: notify stays 5 and sound becomes 4. A further tap sees
                                    // sound on and clears both, leaving notify 1 and sound 0.
                                    if (old_push_sound_status_on)
                                    {
                                        new_push_status_on = false;
                                        new_push_sound_status_on = false;
                                    }
                                    else
                                    {
                                        if (old_push_status_on)
                                        {
                                            new_push_status_on = true;
                                            new_push_sound_status_on = true;
                                        }
                                        else
                                        {
                                            new_push_status_on = !old_push_status_on;
                                            new_push_sound_status_on = false;
                                        }
                                    }
                                    // Only the row's own bit changes. The OR and the AND-NOT keep
                                    // the other rows' bits in the same fields.
                                    user.pushNotifyFlags = new_push_status_on ? (user.pushNotifyFlags | currentMask) : (user.pushNotifyFlags & ~currentMask);
                                    user.pushSoundFlags = new_push_sound_status_on ? (user.pushSoundFlags | currentMask) : (user.pushSoundFlags & ~currentMask);

                                    // Both full flag fields are handed to the application after
                                    // the change. They are read back through the account service's
                                    // user, not through the cached field.
                                    LPApplication.getInstance().setNotification(LPApplication.getInstance().getAccountService().getUser().pushNotifyFlags);
                                    LPApplication.getInstance().setNotificationSound(LPApplication.getInstance().getAccountService().getUser().pushSoundFlags);

                                    LPApplication.getInstance().setProfileIsChanged(true);
                                    // Marks the settings block for saving. The main block flag is
                                    // reserved for name, sex, birthday and location edits.
                                    user.settingsBlockIsChanged = true;

                                    setPushStatusImage(push_status_pic, currentMask);
                                    // For the stream row, the new push state also subscribes to or
                                    // unsubscribes from a Firebase topic. The topic name is
                                    // translations_ plus the lowercase language code of the
                                    // current locale, for example translations_en.
                                    if (groupPosition == NOTICE_NEW_STREAM)
                                    {
                                        if (new_push_status_on)
                                        {
                                            FirebaseMessaging.getInstance().subscribeToTopic("translations_" + LPApplication.currentLocale.getLanguage().toLowerCase());
                                        }
                                        else
                                        {
                                            FirebaseMessaging.getInstance().unsubscribeFromTopic("translations_" + LPApplication.currentLocale.getLanguage().toLowerCase());
                                        }
                                    }
                                }
                            }
                            );


                            mail_status = (ImageView) currentView.findViewById(R.id.mail_status);
                            // The email-only rows keep their bits in emailSubscribeFlags.
                            final boolean isEmailSubscribe = ROW_TYPES[groupPosition] == NOTICE_TYPE_EMAIL_ONLY;
                            // For an email-only row with mask 2, an emailSubscribeFlags value of 3
                            // shows mail as on. Every other notice row runs the same test against
                            // emailNotifyFlags.
                            boolean mail_status_on = ((isEmailSubscribe ? user.emailSubscribeFlags : user.emailNotifyFlags) & NOTIFY_MASK) == NOTIFY_MASK;
                            mail_status.setImageResource(mail_status_on ? R.drawable.img_settings_mail_enabled : R.drawable.img_settings_mail_disabled);
                            final ImageView mail_status_pic = mail_status;
                            mail_status.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // Flips only the row's bit in the chosen field and writes the
                                    // result back to that same field. For example,
                                    // emailNotifyFlags 3 with mask 2 becomes 1.
                                    int mail_flags = isEmailSubscribe ? user.emailSubscribeFlags : user.emailNotifyFlags;
                                    boolean mail_status_on = (mail_flags & currentMask) == currentMask;
                                    mail_status_on = !mail_status_on;
                                    mail_flags = mail_status_on ? (mail_flags | currentMask) : (mail_flags & ~currentMask);
                                    if (isEmailSubscribe)
                                    {
                                        user.emailSubscribeFlags = mail_flags;
                                    }
                                    else
                                    {
                                        user.emailNotifyFlags = mail_flags;
                                    }

                                    LPApplication.getInstance().setProfileIsChanged(true);
                                    user.settingsBlockIsChanged = true;

                                    // The icon is set from the new flags directly, so it always
                                    // matches the stored bit.
                                    mail_status_pic.setImageResource((mail_flags & currentMask) == currentMask ? R.drawable.img_settings_mail_enabled : R.drawable.img_settings_mail_disabled);
                                }
                            }
                            );

                            // An empty click listener makes the row clickable. Taps on the row
                            // body are then taken by this handler and are not handled by the list
                            // as a group click.
                            currentView.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                }
                            });

                            // Email-only rows hide the push icon, and push-only rows hide the mail
                            // icon. INVISIBLE keeps the hidden icon's space, so the remaining icon
                            // stays where it is in the row.
                            if (ROW_TYPES[groupPosition] == NOTICE_TYPE_EMAIL_ONLY)
                            {
                                ImageView status_pic = (ImageView) currentView.findViewById(R.id.push_status);
                                status_pic.setVisibility(View.INVISIBLE);
                            }

                            if (ROW_TYPES[groupPosition] == NOTICE_TYPE_PUSH_ONLY)
                            {
                                ImageView sound_status_pic = (ImageView) currentView.findViewById(R.id.mail_status);
                                sound_status_pic.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        }

        // The location row replaces the view built above with the cached locationConvertView. Only
        // its text, adapter and listeners are refreshed here.
        if (isLocation)
        {
            if (locationConvertView == null)
            {
                locationConvertView = inflater.inflate(R.layout.view_profile_settings_location_type, null);
            }

            final DelayAutoCompleteTextView location = (DelayAutoCompleteTextView) locationConvertView.findViewById(R.id.location);
            Location loc = new Location(country, region, city);
            location.setText(loc.toString());
            // A new autocomplete adapter is attached on every redraw of this row.
            location.setAdapter(new LocationAutoCompleteAdapter(this.mContext, 5));
            location.setLoadingIndicator((ProgressBar) locationConvertView.findViewById(com.facebook.R.id.progress_bar));
            location.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                {
                    // Picking a suggestion copies its country, region and city into the adapter
                    // fields and into the user's ids and names. It then marks the main block as
                    // changed.
                    Location selectedLocation = (Location) adapterView.getItemAtPosition(i);
                    city = selectedLocation.getCity();
                    region = selectedLocation.getRegion();
                    country = selectedLocation.getCountry();

                    location.performCompletion();
                    LPApplication.getInstance().hideSoftKeyboard((Activity) mContext, 0);

                    user.cityId = city.id;
                    user.regionId = region.id;
                    user.countryId = country.id;
                    user.cityName = city.getName();
                    user.regionName = region.getName();
                    user.countryName = country.getName();

                    LPApplication.getInstance().setProfileIsChanged(true);
                    user.mainBlockIsChanged = true;

                    // Asks the list for focus. If the field loses focus as a result, the focus
                    // listener below writes the chosen location back as text.
                    ViewGroup my_parent = parent;
                    my_parent.requestFocus();
                }
            });

            final DelayAutoCompleteTextView locationPreview = location;
            location.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
                public void onFocusChange(View v, boolean hasFocus)
                {
                    // Losing focus rebuilds the text from the current location fields, so
                    // unfinished typing is replaced by the last chosen location. Gaining focus
                    // collapses open picker rows and clears the text for a new search.
                    if (hasFocus == false)
                    {
                        Location loc = new Location(country, region, city);
                        locationPreview.setText(loc.toString());
                    }
                    else
                    {
                        collapseGroups(parent);
                        locationPreview.setText("");
                    }
                }
            });

            currentView = locationConvertView;
        }

        // Gives focus back to the location field after a redraw, with the cursor at the end of its
        // text.
        if (isLocation && lastFocusedTextView == groupPosition)
        {
            DelayAutoCompleteTextView attrValue = (DelayAutoCompleteTextView) currentView.findViewById(R.id.location);
            attrValue.setSelection(attrValue.length());
            attrValue.requestFocus();
        }

        if (isStringValue)
        {
            // The name field was just re-inflated. If it was the last focused field, it takes
            // focus again with the cursor at the start.
            if (lastFocusedTextView == groupPosition)
            {
                EditText attrValue = (EditText) currentView.findViewById(R.id.view_user_profile_attribut_value);
                attrValue.setSelection(0);
                attrValue.requestFocus();
            }
            // Tapping the row opens the keyboard if it is not shown yet, collapses open picker
            // rows and moves focus into the name field.
            currentView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    if (!isSoftKeyboardVisible)
                    {
                        LPApplication.getInstance().showSoftKeyboard(thisAdapter.mContext, InputMethodManager.SHOW_FORCED, 0);
                    }


                    v.setSelected(false);

                    ViewGroup my_parent = parent;
                    thisAdapter.collapseGroups(my_parent);

                    EditText attrValue = (EditText) v.findViewById(R.id.view_user_profile_attribut_value);
                    attrValue.requestFocus();
                }
            });

            EditText name = (EditText) currentView.findViewById(R.id.view_user_profile_attribut_value);

            final int currentRow = groupPosition;
            // Focus on the name field records its row in lastFocusedTextView, so the next redraw
            // of this row restores the focus. It also collapses any open picker rows.
            name.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
                public void onFocusChange(View v, boolean hasFocus)
                {
                    // Пока фокус в текущем EditText
                    if (hasFocus)
                    {
                        lastFocusedTextView = currentRow;

                        ViewGroup my_parent = parent;
                        collapseGroups(my_parent);
                    }
                }
            });
            // Enter commits the name, clears focus, hides the keyboard and is consumed. Any other
            // key only marks the profile as changed and returns false, so the field still handles
            // the key.
            name.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if (keyCode == KeyEvent.KEYCODE_ENTER)
                    {
                        user.name = ((EditText) v).getText().toString();
                        LPApplication.getInstance().setProfileIsChanged(true);
                        user.mainBlockIsChanged = true;

                        v.clearFocus();
                        LPApplication.getInstance().hideSoftKeyboard((Activity) mContext, 0);
                        return true;
                    }
                    LPApplication.getInstance().setProfileIsChanged(true);
                    user.mainBlockIsChanged = true;
                    return false;
                }
            });
            // Every text change is written straight to user.name, so the name is current even when
            // Enter is never pressed.
            name.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count)
                {
                    user.name = charSequence.toString();
                    LPApplication.getInstance().setProfileIsChanged(true);
                    user.mainBlockIsChanged = true;
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });

            // Caps the name at 14 characters. Longer typed or pasted text is cut by the filter
            // before it reaches the TextWatcher.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(14);
            name.setFilters(FilterArray);
        }
        else
        {
            // Other non-header rows hide the keyboard and give focus to the list on any touch; the
            // location row is excluded because it handles focus itself. Returning false lets the
            // normal click and expand handling continue.
            if (!isLocation && !isHeader)
            {
                currentView.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        LPApplication.getInstance().hideSoftKeyboard((Activity) mContext, 0);
                        ViewGroup my_parent = parent;
                        my_parent.requestFocus();
                        return false;
                    }
                });
            }
        }
        return currentView;
    }

    /**
     * Builds the single child of an expandable row. A fresh layout is created on each call, and
     * then only the picker for the row's type is set up and shown.
     */
    @Override
    public View getChildView (int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent)
    {
        // getViewGroup inflates a new layout every time, so the pickers are loaded from the user's
        // current values on every redraw.
        ViewGroup parentView = getViewGroup(convertView, parent, groupPosition);
        final DatePicker date = (DatePicker) parentView.findViewById(R.id.date_picker);
        final NumberPicker pushBegin = (NumberPicker) parentView.findViewById(R.id.push_begin);
        final NumberPicker pushEnd = (NumberPicker) parentView.findViewById(R.id.push_end);
        final NumberPicker stayOnline = (NumberPicker) parentView.findViewById(R.id.stay_online);

        // A clickable child with an empty listener takes taps itself, so they do not reach the
        // list as child clicks.
        parentView.setClickable(true);
        parentView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });

        // A final copy so the delayed runnables can find this child in the list and, through it,
        // the group row just above.
        final View currentParentView = parentView;

        switch (ROW_TYPES[groupPosition])
        {
            case USER_BIRTHDAY_TYPE:
                // Colours the picker by reflection. If that fails, the picker keeps its theme
                // colours.
                setDatePickerTextColor(date, Color.BLACK);
                date.setVisibility(View.VISIBLE);
                // DatePicker months are 0-based, which is why mMonth - 1 is passed here and
                // monthOfYear + 1 is compared and stored in the callback.
                date.init(mYear, mMonth - 1, mDay, new DatePicker.OnDateChangedListener()
                {
                    @Override
                    public void onDateChanged(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth)
                    {
                        // Only a date that differs from the stored one is processed.
                        if (mYear != year || mMonth != monthOfYear + 1 || mDay != dayOfMonth)
                        {
                            // Only dates at least 18 years back are accepted
                            Calendar c = Calendar.getInstance();
                            // The cutoff is the current moment minus 18 years, and the chosen date
                            // is compared at midnight. A birth date exactly 18 years back on the
                            // same day therefore passes. A later date leaves mYear, mMonth, mDay
                            // and user.birth unchanged.
                            c.add(Calendar.YEAR, -18);
                            GregorianCalendar inputCal = new GregorianCalendar(year, monthOfYear, dayOfMonth, 0, 0);
                            if (inputCal.getTimeInMillis() <= c.getTimeInMillis()) {
                                mYear = year;
                                mMonth = monthOfYear + 1;
                                mDay = dayOfMonth;
                                // Stored as day.month.year without zero padding, the same text the
                                // group row shows.
                                user.birth = String.format("%s.%s.%s", mDay, mMonth, mYear);

                                LPApplication.getInstance().setProfileIsChanged(true);
                                user.mainBlockIsChanged = true;

                                GregorianCalendar gregCal = new GregorianCalendar(mYear, mMonth - 1, mDay, 0, 0);
                                Calendar now = Calendar.getInstance();
                                // The age is the difference of the years, less one if this
                                // year's birthday has not come yet. For someone born 20 years
                                // and 3 months ago, this gives 20.
                                int age = now.get(Calendar.YEAR) - gregCal.get(Calendar.YEAR);
                                if (now.get(Calendar.MONTH) < gregCal.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == gregCal.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < gregCal.get(Calendar.DAY_OF_MONTH)))
                                {
                                    age--;
                                }
                                user.age = age;

                                // The group row is refreshed 500 ms later, and only if the picker
                                // still holds this date. While the wheel is spinning, the text
                                // updates once it stops.
                                date.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (year == mYear && (monthOfYear + 1) == mMonth && dayOfMonth == mDay) {
                                            // The group row is the list child just before this
                                            // picker's view. If the picker is at index 0 the group
                                            // row is off screen, position becomes -1 and the
                                            // update is skipped.
                                            int position = parent.indexOfChild(currentParentView);


                                            position--;

                                            if (position >= 0) {
                                                View currentView = parent.getChildAt(position);
                                                TextView birthday = (TextView) currentView.findViewById(R.id.view_user_profile_attribut_value);
                                                birthday.setText(String.format("%s.%s.%s", mDay, mMonth, mYear));
                                            }
                                        }
                                    }
                                }, 500);
                            }
                        }
                    }

                });
                // Spinners only, with state saving turned off, so restored view state cannot
                // replace the values given to init.
                date.setCalendarViewShown(false);
                date.setSpinnersShown(true);
                date.setSaveEnabled(false);
                date.setSaveFromParentEnabled(false);

                // On ACTION_MOVE the picker asks its parents not to intercept and handles the
                // event itself, so dragging spins the picker instead of scrolling the list. Other
                // actions return false and go through normal handling.
                date.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View view, MotionEvent event)
                    {
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                            if (view.getParent() != null)
                            {
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                            view.onTouchEvent(event);
                            return true;
                        }
                        return false;
                    }
                });
                break;
            case DELIVERY_TIME_TYPE:
                // Converts the stored UTC start seconds to a local hour. With offset 10800 and a
                // start of 21600, (21600 + 10800) * 1000 ms is 9 hours. A negative sum such as
                // -18000 s gives -5, and adding 24 makes it 19.
                long timeHourStart = TimeUnit.MILLISECONDS.toHours((user.pushReceiveStartTime + offsetFromUtc) * 1000);
                if (timeHourStart < 0) timeHourStart += 24;
                stayOnline.setVisibility(View.GONE);
                pushBegin.setVisibility(View.VISIBLE);
                pushBegin.setMinValue(0);
                // Values 0 to 24 map onto the hoursList labels, so 24 displays as 24:00.
                pushBegin.setMaxValue(24);
                pushBegin.setDisplayedValues(hoursList);
                // Blocks focus on the picker's inner edit field, so a tap does not open the
                // keyboard.
                pushBegin.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                pushBegin.setValue((int) timeHourStart);
                pushBegin.setWrapSelectorWheel(false);
                pushBegin.setSaveEnabled(false);
                pushBegin.setSaveFromParentEnabled(false);
                setNumberPickerTextColor(pushBegin, Color.BLACK);
                pushBegin.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                {
                    @Override
                    public void onValueChange(final NumberPicker picker, int oldVal, final int newVal)
                    {
                        if (oldVal != newVal)
                        {
                            // Converts the chosen local hour back to UTC seconds: hour 9 with
                            // offset 10800 stores 32400 - 10800 = 21600. The value is stored at
                            // once, but the changed flags wait for the delayed check.
                            user.pushReceiveStartTime = (int) ((newVal * 60 * 60) - offsetFromUtc);
                            picker.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Acts only if the stored value still maps to this hour after
                                    // 500 ms. Values passed over while spinning therefore neither
                                    // mark the settings nor redraw the row.
                                    if (newVal == TimeUnit.MILLISECONDS.toHours((user.pushReceiveStartTime + offsetFromUtc) * 1000))
                                    {
                                        // Установка настройки принятия оповещений
                                        LPApplication.getInstance().setProfileIsChanged(true);
                                        user.settingsBlockIsChanged = true;

                                        // The same position lookup as in the birthday child: the
                                        // group row comes just before this child in the list.
                                        int position = parent.indexOfChild(currentParentView);

                                        position--;

                                        if (position >= 0)
                                        {
                                            View currentView = parent.getChildAt(position);
                                            TextView text = (TextView) currentView.findViewById(R.id.view_user_profile_attribut_value);
                                            setDeliveryTimeTextViewValue(text);
                                        }
                                    }
                                }
                            }, 500);
                        }
                    }
                });
                pushBegin.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View view, MotionEvent event)
                    {
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                            if (view.getParent() != null)
                            {
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                            view.onTouchEvent(event);
                            return true;
                        }
                        return false;
                    }
                });
                // The same conversion for the end hour. For example, an end of 64800 with offset
                // 10800 gives 75600 s, which is 21 hours.
                long timeHourEnd = TimeUnit.MILLISECONDS.toHours((user.pushReceiveEndTime + offsetFromUtc) * 1000);
                if (timeHourEnd < 0) timeHourEnd += 24;
                pushEnd.setVisibility(View.VISIBLE);
                pushEnd.setMinValue(0);
                pushEnd.setMaxValue(24);
                pushEnd.setDisplayedValues(hoursList);
                pushEnd.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                pushEnd.setValue((int) timeHourEnd);
                pushEnd.setWrapSelectorWheel(false);
                pushEnd.setSaveEnabled(false);
                pushEnd.setSaveFromParentEnabled(false);

                setNumberPickerTextColor(pushEnd, Color.BLACK);

                pushEnd.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                {
                    @Override
                    public void onValueChange(final NumberPicker picker, int oldVal, final int newVal)
                    {
                        if (oldVal != newVal)
                        {
                            // The end hour is converted back the same way as the start: hour 21
                            // with offset 10800 stores 75600 - 10800 = 64800.
                            user.pushReceiveEndTime = (int) ((newVal * 60 * 60) - offsetFromUtc);
                            picker.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The same delayed settle check as for the start picker, then
                                    // the row redraw with the new window.
                                    if (newVal == TimeUnit.MILLISECONDS.toHours((user.pushReceiveEndTime + offsetFromUtc) * 1000))
                                    {
                                        // Установка настройки принятия оповещений
                                        LPApplication.getInstance().setProfileIsChanged(true);
                                        user.settingsBlockIsChanged = true;
                                        int position = parent.indexOfChild(currentParentView);

                                        position--;

                                        if (position >= 0)
                                        {
                                            View currentView = parent.getChildAt(position);
                                            TextView text = (TextView) currentView.findViewById(R.id.view_user_profile_attribut_value);
                                            setDeliveryTimeTextViewValue(text);
                                        }
                                    }
                                }
                            }, 500);

                        }
                    }
                });
                pushEnd.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View view, MotionEvent event)
                    {
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                            if (view.getParent() != null)
                            {
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                            view.onTouchEvent(event);
                            return true;
                        }
                        return false;
                    }
                });

                break;
            case STAY_ONLINE_TYPE:
                pushBegin.setVisibility(View.GONE);
                pushEnd.setVisibility(View.GONE);
                // The stay-online child uses the same system child layout, so the delivery pickers
                // and the gap between them are hidden here.
                parentView.findViewById(R.id.gap).setVisibility(View.GONE);
                stayOnline.setVisibility(View.VISIBLE);
                stayOnline.setMinValue(0);
                // The range is 0 to 24 hours. The group row shows 0 as the plain no label, with no
                // number.
                stayOnline.setMaxValue(24);
                stayOnline.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                // keepOnlineInHours is shown directly as the picker value, with no conversion.
                stayOnline.setValue(user.keepOnlineInHours);
                stayOnline.setWrapSelectorWheel(false);
                stayOnline.setSaveEnabled(false);
                stayOnline.setSaveFromParentEnabled(false);
                setNumberPickerTextColor(stayOnline, Color.BLACK);
                stayOnline.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
                {
                    @Override
                    public void onValueChange(final NumberPicker picker, int oldVal, final int newVal)
                    {
                        if (oldVal != newVal)
                        {
                            // Stored at once. The delayed check below sets the changed flags and
                            // redraws the group text only if the value is still the same after 500
                            // ms.
                            user.keepOnlineInHours = newVal;

                            picker.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (newVal == user.keepOnlineInHours)
                                    {
                                        LPApplication.getInstance().setProfileIsChanged(true);
                                        user.settingsBlockIsChanged = true;

                                        int position = parent.indexOfChild(currentParentView);

                                        position--;

                                        if (position >= 0)
                                        {
                                            View currentView = parent.getChildAt(position);
                                            TextView text = (TextView) currentView.findViewById(R.id.view_user_profile_attribut_value);
                                            setKeepOnlineTextViewValue(text);
                                        }
                                    }
                                }
                            }, 500);


                        }
                    }
                });
                stayOnline.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View view, MotionEvent event)
                    {
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                            if (view.getParent() != null)
                            {
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                            view.onTouchEvent(event);
                            return true;
                        }
                        return false;
                    }
                });
                break;
        }

        return parentView;
    }

    @Override
    public boolean isChildSelectable(int i, int i2)
    {
        return true;
    }

    /**
     * Inflates a fresh child layout on every call and does not reuse v. The birthday row gets the
     * date-picker layout, and the other expandable rows get the system layout with the number
     * pickers.
     */
    public ViewGroup getViewGroup (View v, ViewGroup parent, int groupPosition)
    {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        ViewGroup parentView;

        if (ROW_TYPES[groupPosition] == USER_BIRTHDAY_TYPE)
        {
            parentView = (ViewGroup) li.inflate(R.layout.view_profile_settings_child, null);
        }
        else
        {
            parentView = (ViewGroup) li.inflate(R.layout.view_profile_settings_system_child, null);
        }
        return parentView;
    }

    /**
     * Tracks keyboard visibility and height. A height that differs from the stored one is saved
     * application-wide only if it exceeds a fifth of the screen height, for example 384 px on a
     * 1920 px tall screen, so small reports are not stored as the keyboard height.
     */
    @Override
    public void onSoftKeyBoardVisibilityChanged(boolean softKeyboardIsVisible, int softKeyboardHeight)
    {
        if (softKeyboardIsVisible)
        {
            currentSoftKeyboardHeight = softKeyboardHeight;
            int softKeyboardHeightNew = LPApplication.getInstance().getCurrentKeyboardHeight();
            if (softKeyboardHeightNew != currentSoftKeyboardHeight)
            {
                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                if (currentSoftKeyboardHeight > (displayMetrics.heightPixels/5))
                {
                    softKeyboardHeightNew = currentSoftKeyboardHeight;
                    LPApplication.getInstance().setCurrentKeyboardHeight(softKeyboardHeightNew);
                }
            }
        }
        if (softKeyboardIsVisible == false && isSoftKeyboardVisible)
        {

        }
        isSoftKeyboardVisible = softKeyboardIsVisible;
    }

    /**
     * Walks the DatePicker's views four levels deep to its inner pickers. For the first EditText
     * found in each, it sets the private mSelectorWheelPaint colour by reflection and sets the
     * text colour.
     */
    public static boolean setDatePickerTextColor(DatePicker datePicker, int color)
    {
        try
        {
            // Every child down to the third level is cast to ViewGroup. A child that is not one
            // throws ClassCastException, which the catch below swallows, leaving the remaining
            // pickers uncoloured. The method returns false in every case.
            int npCount = datePicker.getChildCount();
            for (int i = 0; i < npCount; i++)
            {
                View firstElement = datePicker.getChildAt(i);
                int firstElementCount = ((ViewGroup) firstElement).getChildCount();
                for (int j = 0; j < firstElementCount; j++)
                {
                    View secondElement = ((ViewGroup) firstElement).getChildAt(j);
                    int secondElementCount = ((ViewGroup) secondElement).getChildCount();
                    for (int k = 0; k < secondElementCount; k++)
                    {
                        View thirdElement = ((ViewGroup) secondElement).getChildAt(k);
                        int thirdElementCount = ((ViewGroup) thirdElement).getChildCount();
                        for (int f = 0; f < thirdElementCount; f++)
                        {
                            View selectionWeel = ((ViewGroup) thirdElement).getChildAt(f);
                            if (selectionWeel instanceof EditText)
                            {
                                // The field is looked up on the third-level view's own class. A
                                // class that does not itself declare mSelectorWheelPaint makes
                                // getDeclaredField throw NoSuchFieldException, and the catch ends
                                // the walk.
                                Field selectorWheelPaintField = thirdElement.getClass().getDeclaredField("mSelectorWheelPaint");
                                selectorWheelPaintField.setAccessible(true);
                                ((Paint)selectorWheelPaintField.get(thirdElement)).setColor(color);
                                ((EditText)selectionWeel).setTextColor(color);
                                // invalidate redraws the wheel so the new paint colour shows at
                                // once.
                                thirdElement.invalidate();
                                break;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
        return false;
    }

    /**
     * Colours one NumberPicker: it finds an EditText child, sets the private mSelectorWheelPaint
     * colour by reflection and sets the EditText's text colour. It returns true on the first
     * success and false if there is no EditText child or every attempt throws.
     */
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color)
    {
        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++){
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText){
                try{
                    // getDeclaredField searches only the runtime class itself, so a NumberPicker
                    // subclass leads to NoSuchFieldException. That exception is caught and the
                    // loop continues.
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                    return true;
                }
                catch(Exception e)
                {
                }
            }
        }
        return false;
    }

    /**
     * This formats the delivery window as "HH:00 - HH:00" in local hours, wrapping either end that
     * runs past one day first. An end below zero is shown a day later, and its stored value is
     * kept, since the server takes values within one day.
     */
    private void setDeliveryTimeTextViewValue(TextView text)
    {
        // Local times of day in seconds. For example, a start of 82800 with offset 10800 gives
        // 93600, which is past one day.
        int local_start = user.pushReceiveStartTime + (int) offsetFromUtc;
        int local_end = user.pushReceiveEndTime + (int) offsetFromUtc;

        // A local value above 86400 moves the stored UTC value back one day: 82800 becomes -3600,
        // and the display then computes (-3600 + 10800) s = 2 hours, shown as 02:00. A local value
        // of exactly 86400 is not moved and shows as 24:00.
        if (local_start > 86400)
        {
            user.pushReceiveStartTime = user.pushReceiveStartTime - 86400;
        }
        if (local_end > 86400)
        {
            user.pushReceiveEndTime = user.pushReceiveEndTime - 86400;
        }

        // local_start and local_end are taken before the shift, so a value that was shifted does
        // not also get the extra day. A local end of -7200 gets 86400 added and shows as 22:00.
        text.setText(String.format("%02d:00", TimeUnit.MILLISECONDS.toHours((user.pushReceiveStartTime + offsetFromUtc + (local_start < 0 ? 86400 : 0)) * 1000)) +
                " - " + String.format("%02d:00", TimeUnit.MILLISECONDS.toHours((user.pushReceiveEndTime + offsetFromUtc + (local_end < 0 ? 86400 : 0)) * 1000)));
    }

    /**
     * Builds the stay-online text as a count plus a unit word chosen by the number. 1 and 21 take
     * the one-hour string, 2 to 4 and 22 to 24 take the hours string, and 5 to 20 take the
     * hours_many string. Zero shows only the str_btn_like_no text, while 3 gives "3 " followed by
     * the hours string.
     */
    private void setKeepOnlineTextViewValue(TextView text)
    {
        String label = mContext.getResources().getString(R.string.str_btn_like_no);
        if (user.keepOnlineInHours == 1 || user.keepOnlineInHours == 21)
        {
            label = mContext.getResources().getString(R.string.str_my_profile_system_one_hour);
        }
        else
        {
            if ((user.keepOnlineInHours > 1 && user.keepOnlineInHours < 5) || user.keepOnlineInHours > 21)
            {
                label = mContext.getResources().getString(R.string.str_my_profile_system_hours);
            }
            else
            {
                if (user.keepOnlineInHours != 0)
                {
                    label = mContext.getResources().getString(R.string.str_my_profile_system_hours_many);
                }
            }
        }
        text.setText(user.keepOnlineInHours > 0 ? user.keepOnlineInHours + " " + label : label);
    }

    /**
     * Chooses one of three icons. A set sound bit gives the full icon even when the push bit is
     * clear, a push bit alone gives the partial icon, and neither gives the disabled icon. For
     * example, mask 2 with pushNotifyFlags 2 and pushSoundFlags 0 shows the partial icon.
     */
    private void setPushStatusImage(ImageView push_status, int NOTIFY_MASK)
    {
        boolean push_status_on = (user.pushNotifyFlags & NOTIFY_MASK) == NOTIFY_MASK;
        boolean push_sound_status_on = (user.pushSoundFlags & NOTIFY_MASK) == NOTIFY_MASK;
        push_status.setImageResource(push_status_on || push_sound_status_on ? (push_sound_status_on ? R.drawable.img_settings_push_enabled_full : R.drawable.img_settings_push_enabled_partially) : R.drawable.img_settings_push_disabled);
    }

    /**
     * Hides each registered child view that is still in the list and resets the indicator of the
     * group row just before it. A child that is not attached gives index -1 and so position -2,
     * which is skipped. A child at index 0 is skipped as well.
     */
    public void collapseGroups (ViewGroup parent)
    {
        // Сброс индикатора группы и скрытие раскрытых дочерних строк
        for (View currentView: childViews)
        {
            int position = parent.indexOfChild(currentView);
            position--;
            if (position >= 0) {
                // The row before the child has to contain a group_indicator ImageView. A row
                // without one makes findViewById return null, and the call that follows fails.
                View parentView = parent.getChildAt(position);
                ((ImageView) parentView.findViewById(R.id.group_indicator)).setImageResource(R.drawable.img_group_indicator);
                currentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers a child view for collapseGroups. Nothing in this adapter removes entries, so the
     * list keeps every view that was added.
     */
    public void addChildView(View view)
    {
        childViews.add(view);
    }
}
