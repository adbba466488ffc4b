/*
 * Builds the rows of a settings screen as an expandable list of 24 groups that never have
 * children, with each row index mapped to a title string and a layout type in the constructor.
 * getGroupView inflates the layout chosen by a row's type. It then wires that row's controls to
 * the current user's fields: notification bit flags, switches for invisible mode, video calls and
 * in-app notifications, subscription cancelling, promo codes, credentials, support and legal
 * links, and logout. Server actions run on the injected executor, disable their control meanwhile,
 * and post UI updates back through mainThread.handler. The public collaborator fields are assigned
 * from outside and must be set before the list asks for a group view; release() drops the user and
 * both row tables, so the adapter cannot render after it.
 */
package profile.settings;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Lifecycle;

import app.api.ApiResult;
import app.attrs.BackgroundExecutor;
import app.analytics.AnalyticsTracker;
import app.analytics.PaySource;
import app.catalog.AppPreferences;
import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.injection.ComplainCallbacks;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.net.ApiClient;
import app.notify.KeyboardUtils;
import app.notify.ToastHelper;
import app.resetpassword.PasswordHostFragment;
import app.resetpassword.ResetPasswordFragment;
import app.textwatch.MainHandler;
import app.textwatch.SingleShotTextWatcher;
import app.textwatch.StringUtils;

import com.android.billingclient.api.Purchase;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.Days;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;

import subscription.cancel.UnsubscribeOfferFragment;

public class ProfileSettingsAdapter extends BaseExpandableListAdapter {

    /**
     * Title for each row, indexed by the row constants below; filled once in the constructor and
     * read by getGroupView.
     */
    private String groupTitles[];
    /**
     * User object taken from the client at construction; most rows read and write this reference,
     * while the invisible and video call rows read session.getUser() on each use.
     */
    private User user;
    /**
     * Must equal the number of row constants, which run from 0 to 23; both row tables are sized
     * from it and getGroupCount returns it, so a new row needs this raised and both tables filled.
     */
    public final int groupCount = 24;
    /**
     * Layout type for each row, indexed like groupTitles; getGroupView turns it into the is* flags
     * that pick a layout.
     */
    private int groupTypes[];
    private Context context;

    /**
     * The public collaborators and profileService are not set by the constructor; getGroupView and
     * the click handlers dereference them, so they must be assigned before the list first draws a
     * row.
     */
    public ComplainCallbacks userActions;
    public DictionaryManager dictionaryManager;
    public BillingHelper paymentSource;
    public RemoteConfigManager settingsStore;
    public ToastHelper toaster;
    public StringUtils stringUtils;
    public BackgroundExecutor executor;
    public Analytics authManager;
    AppPreferences profileService;
    public MainHandler mainThread;
    public PaymentController paymentRouter;
    public AnalyticsTracker analytics;
    public FragmentNavigator navigator;

    /**
     * Row indexes: each is at once the list position, the index into groupTitles and groupTypes,
     * and the value getGroupView branches on for that row's behaviour.
     */
    private final int rowNotice = 0;
    private final int rowMessage = 1;
    private final int rowSympathy = 2;
    private final int rowLook = 3;
    private final int rowNewStreamMessage = 4;
    private final int rowNewFaces = 5;
    private final int rowNews = 6;
    private final int rowInnerNotifications = 7;
    private final int rowPromocodeError = 8;
    private final int rowCredentialsTitle = 9;
    private final int rowCredentialsDesc = 10;
    private final int rowAccount = 11;
    private final int rowVideocall = 12;
    private final int rowInvisible = 13;
    private final int rowDeleteAccount = 14;
    private final int rowPremiumBuy = 15;
    private final int rowUnsubscribePremium = 16;
    private final int rowUnsubscribeCc = 17;
    private final int rowSupportHeader = 18;
    private final int rowUserAgreement = 19;
    private final int rowPrivacyPolicy = 20;
    private final int rowWriteSupport = 21;
    private final int rowFeedback = 22;
    private final int rowExit = 23;

    /**
     * Layout types; several rows share one, and the notice, mail-only and push-only types all map
     * to the same notice layout.
     */
    private final int typeHeader = 0;
    private final int typeNotice = 1;
    private final int typeMailOnly = 2;
    private final int typePushOnly = 3;
    private final int typeInvisible = 4;
    private final int typeLegalLink = 5;
    private final int typeWriteSupport = 6;
    private final int typeDeleteAccount = 7;
    private final int typeExit = 8;
    private final int typeVideocall = 9;
    private final int typeInnerNotifications = 10;
    private final int typeUnsubscribe = 11;
    private final int typeUnsubscribeVip = 12;
    private final int typePromoCode = 13;
    private final int typeFeedback = 14;
    private final int typeCredentials = 15;
    private final int typePremiumBuy = 16;

    private final int typeSwitch = 1;
    private final int typeToggle = 2;

    private int pendingIndex = 0;
    private ArrayList headerViews = new ArrayList(); // needed for group header indicators updates

    /**
     * Client used both for the user object and for every server call made by the rows.
     */
    private ApiClient session;


    /**
     * Fills the title and type tables for all 24 rows and keeps the client and context; no
     * injected collaborator is set here.
     */
    public ProfileSettingsAdapter(ApiClient client, Context context) {
        this.session = client;
        this.context = context;

        groupTitles = new String[groupCount];
        groupTypes = new int[groupCount];


        groupTitles[rowNotice] =  context.getString(R.string.str_my_profile_system_row_names_notice);
        groupTitles[rowMessage] =  context.getString(R.string.str_my_profile_system_row_names_message);
        groupTitles[rowSympathy] =  context.getString(R.string.str_my_profile_system_row_names_sympathy);
        groupTitles[rowLook] =  context.getString(R.string.str_my_profile_system_row_names_look);
        groupTitles[rowNewStreamMessage] =  context.getString(R.string.str_my_profile_system_row_names_new_stream_message);
        groupTitles[rowNewFaces] =  context.getString(R.string.str_my_profile_system_row_names_new_faces);
        groupTitles[rowNews] =  context.getString(R.string.str_my_profile_system_row_names_news);
        groupTitles[rowInnerNotifications] =  context.getString(R.string.str_my_profile_system_row_names_inner_notifications);
        groupTitles[rowPromocodeError] = context.getString(R.string.str_promocode_apply_error);
        groupTitles[rowCredentialsTitle] = context.getString(R.string.str_settings_credentials_title);
        groupTitles[rowCredentialsDesc] = context.getString(R.string.str_settings_credentials_desc);
        groupTitles[rowAccount] =  context.getString(R.string.str_my_profile_system_row_names_account);
        groupTitles[rowVideocall] =  context.getString(R.string.str_my_profile_system_row_names_enable_videocall_receive);

        groupTitles[rowInvisible] =  context.getString(R.string.str_my_profile_system_row_names_invisible);
        groupTitles[rowUnsubscribePremium] =  context.getString(R.string.str_my_profile_system_row_names_unsubscribe_premium_from_cc_btn);
        groupTitles[rowUnsubscribeCc] =  context.getString(R.string.str_my_profile_system_row_names_unsubscribe_premium_from_cc_btn);
        groupTitles[rowDeleteAccount] =  context.getString(R.string.str_delete_account);
        groupTitles[rowPremiumBuy] = context.getString(R.string.str_premium_lp_buy_btn_2);
        groupTitles[rowSupportHeader] = context.getString(R.string.str_my_profile_system_row_support_header);
        groupTitles[rowUserAgreement] = context.getString(R.string.str_show_user_agreement);
        groupTitles[rowPrivacyPolicy] = context.getString(R.string.str_show_privacy_policy);
        groupTitles[rowWriteSupport] = context.getString(R.string.str_write_to_support);
        groupTitles[rowFeedback] = context.getString(R.string.str_my_profile_feedback_title);
        // The exit row has an empty title; its visible text is the version and login lines set in
        // getGroupView.
        groupTitles[rowExit] = "";

        // The type only chooses the layout in getGroupView, and several rows share one type.
        groupTypes[rowNotice] = typeHeader;
        groupTypes[rowMessage] = typeNotice;
        groupTypes[rowSympathy] = typeNotice;
        groupTypes[rowLook] = typeNotice;
        groupTypes[rowNewStreamMessage] = typePushOnly;
        groupTypes[rowNewFaces] = typeMailOnly;
        groupTypes[rowNews] = typeMailOnly;
        groupTypes[rowInnerNotifications] = typeInnerNotifications;
        groupTypes[rowPromocodeError] = typePromoCode;
        groupTypes[rowAccount] = typeHeader;
        groupTypes[rowVideocall] = typeVideocall;
        groupTypes[rowSupportHeader] = typeHeader;

        groupTypes[rowCredentialsTitle] = typeHeader;
        groupTypes[rowCredentialsDesc] = typeCredentials;

        groupTypes[rowInvisible] = typeInvisible;
        groupTypes[rowUnsubscribePremium] = typeUnsubscribe;
        groupTypes[rowUnsubscribeCc] = typeUnsubscribeVip;
        groupTypes[rowDeleteAccount] = typeDeleteAccount;
        groupTypes[rowPremiumBuy] = typePremiumBuy;
        groupTypes[rowUserAgreement] = typeLegalLink;
        groupTypes[rowPrivacyPolicy] = typeLegalLink;
        groupTypes[rowWriteSupport] = typeWriteSupport;
        groupTypes[rowFeedback] = typeFeedback;
        groupTypes[rowExit] = typeExit;


        // Only the reference is kept, so changes made to this object by the rows are what later
        // reads of user see.
        user = client.getUser();
    }


    @Override
    public Object getChild(int groupPosition, int childPosition){
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition){
        return childPosition;
    }


    /**
     * Returns a newly inflated child layout, the same layout for every group; with
     * getChildrenCount returning 0 the list never asks for it.
     */
    public ViewGroup createChildView(View convertView, ViewGroup parent, int groupPosition) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup childView = null;

        int typeChild = groupTypes[groupPosition];

        childView = (ViewGroup)inflater.inflate(R.layout.view_profile_settings_system_child, null);


        return childView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        // The click listener is empty, so a tap on the child is consumed by the view and goes no
        // further.
        View v = createChildView(convertView, parent, groupPosition);

        DatePicker datePicker = v.findViewById(R.id.date_picker);
        NumberPicker pushBegin = v.findViewById(R.id.push_begin);
        NumberPicker pushEnd = v.findViewById(R.id.push_end);
        NumberPicker statyOnline = v.findViewById(R.id.stay_online);

        v.setClickable(true);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        int type = groupTypes[groupPosition];

        return v;

    }

    /**
     * Flips one email bit for a notice row and redraws its mail icon; for example, flags 0b11 with
     * pushFlag 2 becomes 0b01 and the icon turns to disabled, while 0b01 becomes 0b11 and it turns
     * to enabled.
     */
    private void toggleEmailNotify(int pushFlag, ImageView mailStatusImg, View view, boolean isSubscription) {
        // Mail-only rows keep their bits in emailSubscribeFlags, other notice rows in
        // emailNotifyFlags, and the result is written back to the same field.
        int flags = isSubscription ? user.emailSubscribeFlags : user.emailNotifyFlags;
        boolean isEmailEnabled = (flags & pushFlag) == pushFlag;

        if (!isEmailEnabled) {
            flags |= pushFlag;
        } else {
            flags &= ~pushFlag;
        }

        if (isSubscription) {
            user.emailSubscribeFlags = flags;
        } else {
            user.emailNotifyFlags = flags;
        }

        // Unlike the push flags, the email flags are not written to profileService here; the
        // change is only marked on authManager and on the user.
        authManager.setSettingsChanged(true);
        user.settingsBlockIsChanged = true;

        // The icon is chosen from the new flags, so it always shows the state just stored.
        mailStatusImg.setImageResource( (flags & pushFlag) == pushFlag? R.drawable.ic_settings_mail_enabled : R.drawable.ic_settings_mail_disabled);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // No group has children, so expanding a row never shows any child views.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return groupCount;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions; since the row count is fixed and hasStableIds returns true, each
        // row keeps its id across refreshes.
        return groupPosition;
    }

    /**
     * Opens the cancel-offer dialog for the VIP subscription, marking it with is_vip_subscription
     * set to true.
     */
    private void cancelVipSubscription(View v) {
        analytics.sendEvent("vip_subscription_cancel");

        // The view is disabled while the dialog is opened and re-enabled after 300 ms, which
        // blocks a fast second tap from opening it twice.
        v.setEnabled(false);

        UnsubscribeOfferFragment unsubscribeDialog = new UnsubscribeOfferFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_vip_subscription", true);
        unsubscribeDialog.setArguments(bundle);
        navigator.showFragment(unsubscribeDialog, FragmentTag.SUBSCRIPTION_CANCEL_REQUEST_TAG);

        mainThread.handler.postDelayed(() -> v.setEnabled(true), 300);
    }

    /**
     * Inflates a new view for the row on every call, then gives that row its controls by branching
     * on the row index; rows whose feature is off are returned with visibility GONE.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int typeGroup = groupTypes[groupPosition];

        final boolean isHeader = typeGroup == typeHeader;

        final boolean isExit = typeGroup == typeExit;
        // The notice, mail-only and push-only types all use the notice layout; which icons show is
        // decided further down by the exact type.
        final boolean isNotice = typeGroup == typeNotice || typeGroup == typeMailOnly || typeGroup == typePushOnly;
        final boolean isVideocall = typeGroup == typeVideocall;
        final boolean isInnerNotifications = typeGroup == typeInnerNotifications;
        final boolean isInvisible = typeGroup == typeInvisible;
        final boolean isVip = typeGroup == typeUnsubscribe || typeGroup == typeUnsubscribeVip;
        final boolean isLegalLink = typeGroup == typeLegalLink;
        final boolean isWriteSupport = typeGroup == typeWriteSupport;
        final boolean isPromoCode = typeGroup == typePromoCode;
        final boolean isFeedback = typeGroup == typeFeedback;
        final boolean isDeleteAccount = typeGroup == typeDeleteAccount;

        final boolean isCredentials = typeGroup == typeCredentials;

        final boolean isPremiumBuy = typeGroup == typePremiumBuy;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View groupView;


        // The branches are tested in order, and any type not matched falls through to the common
        // group layout.
        if (isHeader) {
            groupView = inflater.inflate(R.layout.view_profile_settings_group_header, null);
        } else if (isInvisible) {
            groupView = inflater.inflate(R.layout.view_profile_settings_invisible_type, null);
        } else if (isVideocall || isInnerNotifications){
            groupView = inflater.inflate(R.layout.view_profile_settings_switch_type, null);
        } else if (isNotice) {
            groupView = inflater.inflate(R.layout.view_profile_settings_notice_type, null);
        } else if (isVip) {
            groupView = inflater.inflate(R.layout.view_profile_settings_unsubscribe, null);
        } else if (isLegalLink || isWriteSupport || isFeedback || isPremiumBuy) {
            groupView = inflater.inflate(R.layout.view_profile_settings_support_group, null);
        } else if (isDeleteAccount) {
            groupView = inflater.inflate(R.layout.view_profile_settings_delete_account, null);
        } else if (isExit){
            groupView = inflater.inflate(R.layout.view_profile_settings_exit, null);
        } else if (isPromoCode) {
            groupView = inflater.inflate(R.layout.view_profile_settings_promo_code_type, null);
        } else if (isCredentials) {
            groupView = inflater.inflate(R.layout.view_profile_settings_credentials_type, null);
        } else{
            groupView = inflater.inflate(R.layout.view_profile_settings_common_group, null);
        }

        // Touching a header hides the keyboard, and returning true consumes the touch, so headers
        // react to nothing else.
        if (isHeader) {
            // dispatch keyboard hide on group touch:
            groupView.setOnTouchListener((v, m) -> {
                KeyboardUtils.hideKeyboard(UserHomeActivity.getInstance(), 0);
                return true;
            });
        }

        TextView textGroup = groupView.findViewById(R.id.text_group);

        // Not every layout has a text_group view, so the title is set only when one is found.
        if (textGroup != null) {
            textGroup.setText(groupTitles[groupPosition]);
        }

        if (groupPosition == rowMessage || groupPosition == rowSympathy || groupPosition == rowLook
                || groupPosition == rowNewStreamMessage || groupPosition == rowNewFaces || groupPosition ==  rowNews)
        {
            // Each row maps to one bit of pushNotifyFlags, pushSoundFlags and emailNotifyFlags.
            // rowNewFaces and rowNews are email subscriptions: their bits 1 and 2 are in
            // emailSubscribeFlags.
            int pushFlag = 1;

            // Worked example: rowLook uses bit 4, so it reads and writes bit 2 of both push masks;
            // rowNewFaces and rowNews use bits 1 and 2 like rowMessage and rowSympathy, but their
            // mail icon reads emailSubscribeFlags.
            if (groupPosition == rowMessage) {
                pushFlag = 1;
            } else if (groupPosition == rowSympathy) {
                pushFlag = 2;
            } else if (groupPosition == rowLook) {
                pushFlag = 4;
            } else if (groupPosition == rowNewStreamMessage){
                pushFlag = 64;
            } else if (groupPosition == rowNewFaces){
                pushFlag = 1;
            } else if(groupPosition == rowNews) {
                pushFlag = 2;
            } else {
                pushFlag = 0;
            }

            int pushNotifyFlags = user.pushNotifyFlags;
            int pushSoundFlags = user.pushSoundFlags;



            ImageView imgPushStatus = groupView.findViewById(R.id.push_status);

            // Draws the starting push icon from the user's current masks before any click.
            updatePushIcon(imgPushStatus, pushFlag);

            // Copied to a final local so the click lambdas below can capture it.
            final int flagValue = pushFlag;

            imgPushStatus.setContentDescription("push notification " + pushFlag);

            // The stream-message row is hidden when settingsStore reports the streaming feature
            // off.
            if (groupPosition ==rowNewStreamMessage && !settingsStore.isWowsaVideoStreamingEnabled()) {
                groupView.setVisibility(View.GONE);
            }

            imgPushStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Worked example for bit 4 with both masks 0: first click sets push only,
                    // second also sets sound, third clears both; a state with sound but no push
                    // also goes straight to off.
                    int pushFlags = user.pushNotifyFlags;
                    boolean pushEnabled = (pushFlags & flagValue) == flagValue;

                    int soundFlags = user.pushSoundFlags;
                    boolean soundEnabled = (soundFlags & flagValue) == flagValue;

                    // cycle: off -> push only -> push with sound -> off
                    if (soundEnabled) {
                        pushEnabled = soundEnabled = false;
                    } else if (!pushEnabled) {
                        pushEnabled = true;
                    } else {
                        soundEnabled = true;
                    }

                    // Each mask gets the bit set or cleared independently, leaving the other rows'
                    // bits untouched.
                    user.pushNotifyFlags = pushEnabled ? (user.pushNotifyFlags | flagValue)
                            : (user.pushNotifyFlags & ~flagValue);
                    user.pushSoundFlags = soundEnabled ? (user.pushSoundFlags | flagValue)
                            : (user.pushSoundFlags & ~flagValue);
                    // Both masks are stored through profileService and the change is marked, then
                    // the icon is redrawn from the new masks.
                    profileService.setUserPushNotifyFlags(user.pushNotifyFlags);
                    profileService.setUserPushSoundFlags(user.pushSoundFlags);

                    authManager.setSettingsChanged(true);
                    user.settingsBlockIsChanged = true;

                    updatePushIcon(imgPushStatus, flagValue);
                }
            });

            ImageView imgMailStatus = groupView.findViewById(R.id.mail_status);
            imgMailStatus.setContentDescription("mail notification " + pushFlag);
            // Mail-only rows are rowNewFaces and rowNews; for example, rowNews with
            // emailSubscribeFlags 0b10 starts with the mail icon enabled.
            final boolean isSubscription = typeGroup == typeMailOnly;
            imgMailStatus.setImageResource( ((isSubscription ? user.emailSubscribeFlags : user.emailNotifyFlags) & pushFlag) == pushFlag? R.drawable.ic_settings_mail_enabled : R.drawable.ic_settings_mail_disabled);
            imgMailStatus.setOnClickListener(v -> toggleEmailNotify(flagValue, imgMailStatus, v, isSubscription));
            // An empty listener consumes taps on the row body, so only the two icons change
            // anything.
            groupView.setOnClickListener(v -> { });

            // INVISIBLE rather than GONE keeps the hidden icon's space in the layout.
            if (typeGroup == typeMailOnly) {
                ImageView imgSndPush = groupView.findViewById(R.id.push_status);
                imgSndPush.setVisibility(View.INVISIBLE);
            }

            if (typeGroup == typePushOnly) {
                ImageView imgSndMail = groupView.findViewById(R.id.mail_status);
                imgSndMail.setVisibility(View.INVISIBLE);
            }

        } else if (groupPosition == rowInnerNotifications) {
            // The in-app notification switch is stored only through profileService, with no server
            // call; each change also sends an analytics event carrying the new state as a string.
            if (settingsStore.isInnerNotificationEnabled()) {
                SwitchCompat switcher = groupView.findViewById(R.id.toggle_invisible_mode);
                switcher.setChecked(profileService.isInnerIncomeMessageWin());
                switcher.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        profileService.setInnerIncomeMessageWin(isChecked);
                        Bundle bundle = new Bundle();
                        bundle.putString("switch", String.valueOf(isChecked));
                        analytics.sendEventAsync("internal_notification", bundle);
                    }
                });
                View divider = groupView.findViewById(R.id.divider);
                divider.setVisibility(View.VISIBLE);
            } else {
                groupView.setVisibility(View.GONE);
            }
        } else if (groupPosition == rowVideocall) {
            // The video call switch is shown only when settingsStore enables the feature, and
            // starts from session.getUser() rather than the cached user.
            if (settingsStore.isVideoCallEnabled()) {
                SwitchCompat switcher = groupView.findViewById(R.id.toggle_invisible_mode);
                switcher.setChecked(session.getUser().isVideoCallRecieveEnabled);
                switcher.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
                    // Runs on the executor: asks the server to change the setting and updates the
                    // user field only on success.
                    private void applyVideoCall(boolean isChecked, CompoundButton compoundButton) {
                        ApiResult result = session.replyCallOffer(isChecked);

                        if (result.success) {
                            session.getUser().isVideoCallRecieveEnabled = isChecked;
                        }

                        // UI work goes back to the main thread; on failure the switch is set back
                        // with its listener detached, so the revert does not start another
                        // request.
                        mainThread.handler.post(() -> {
                            if (!result.success) {
                                compoundButton.setOnCheckedChangeListener(null);
                                compoundButton.setChecked(!isChecked);
                                // Inside the anonymous class this is the listener itself, so the
                                // lambda reattaches the same listener.
                                compoundButton.setOnCheckedChangeListener(this);
                            }

                            compoundButton.setEnabled(true);
                        });
                    }

                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The switch stays disabled until the server reply has been handled, so a
                        // second toggle cannot start a parallel request.
                        compoundButton.setEnabled(false);

                        executor.execute(() -> applyVideoCall(isChecked, compoundButton));
                    }
                });
            } else {
                groupView.setVisibility(View.GONE);
            }
        } else if (groupPosition == rowInvisible) {
            SwitchCompat switcher = groupView.findViewById(R.id.toggle_invisible_mode);
            switcher.setChecked(session.getUser().isInvisible);
            switcher.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
                // Runs on the executor; on failure, error code 8 opens the elite payment service
                // with its toast and any other code shows a generic error toast.
                private void applyInvisible(boolean isChecked, CompoundButton compoundButton) {
                    ApiResult result = session.setInvisible(isChecked);

                    if (result.success) {
                        session.getUser().isInvisible = isChecked;
                    } else {
                        if (result.errorCode == 8) {
                            paymentRouter.launchService(paymentSource, PaymentService.PAYMENT_SERVICE_ELITE);

                            toaster.showToastResourceWithDuration(R.string.err_elite_required, Toast.LENGTH_LONG);
                        } else {
                            toaster.showToastResourceWithDuration(R.string.err_unknown, Toast.LENGTH_LONG);
                        }
                    }

                    // As with the video call switch, a failed change is reverted with the listener
                    // detached and the switch is re-enabled in every case.
                    mainThread.handler.post(() -> {
                        if (!result.success) {
                            compoundButton.setOnCheckedChangeListener(null);
                            compoundButton.setChecked(!isChecked);
                            compoundButton.setOnCheckedChangeListener(this);
                        }

                        compoundButton.setEnabled(true);
                    });
                }

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    // Users without isStar never reach the server: the tap reports a pay source,
                    // opens the elite payment service and forces the switch back to off.
                    boolean isStar = session.getUser().isStar;

                    if (!isStar) {
                        session.sendPaySourceAsync(PaySource.PREMIUM_TRY_SELECT_INVISIBLE_MODE);

                        paymentRouter.launchService(paymentSource, PaymentService.PAYMENT_SERVICE_ELITE);

                        compoundButton.setOnCheckedChangeListener(null);
                        compoundButton.setChecked(false);
                        compoundButton.setOnCheckedChangeListener(this);
                    } else {
                        compoundButton.setEnabled(false);

                        executor.execute(() -> applyInvisible(isChecked, compoundButton));
                    }
                }
            });
        } else if (groupPosition == rowUserAgreement) {
            // Agreement and privacy rows share openLegalLink, which picks the link from the row
            // index; their divider is hidden.
            View.OnClickListener listener = v -> openLegalLink(groupPosition, v);
            textGroup.setOnClickListener(listener);

            View divider = groupView.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
        } else if (groupPosition == rowWriteSupport) {
            // Tapping write-to-support shows a login reminder; the divider is hidden for star
            // users, whose feedback row follows.
            textGroup.setOnClickListener(this::remindLogin);

            if (user.isStar) {
                View divider = groupView.findViewById(R.id.divider);
                divider.setVisibility(View.GONE);
            }
        } else if (groupPosition == rowFeedback) {
            // The feedback row is shown only to star users.
            if (!user.isStar) {
                groupView.setVisibility(View.GONE);
            } else {
                textGroup.setOnClickListener(v -> onFeedbackClick(textGroup, v));
            }
        } else if (groupPosition == rowExit) {
            // The version and the label plus login are built from string resources; tapping the
            // login copies it.
            TextView textVersion = groupView.findViewById(R.id.version_string);
            textVersion.setText(context.getString(R.string.versionString, "2.99.463"));

            TextView textLogin = groupView.findViewById(R.id.login_string);
            textLogin.setText(context.getString(R.string.str_login_login) + ':' + user.login);

            textLogin.setOnClickListener(v -> copyLogin(textLogin, v));

            View buttonExit = groupView.findViewById(R.id.button_exit);
            buttonExit.setOnClickListener(new View.OnClickListener() {
                // Logout runs only from the dialog's positive button, after an analytics event
                // built from the user's auth type.
                private void onLogoutConfirmed(DialogInterface dialog, int id) {
                    dialog.dismiss();

                    analytics.sendEventAsync("logout_ok", analytics.createFromBundle(authManager.getAuthTypeParams(user.authType)));

                    authManager.logout(UserHomeActivity.getInstance(), UserHomeActivity.getInstance().getProfileRoot());

                }

                private void onLogoutCancelled(DialogInterface dialog, int id) {
                    analytics.sendEvent("logout_cancel");

                    dialog.cancel();
                }

                @Override
                public void onClick(View view) {
                    analytics.sendEvent("logout_request");

                    analytics.sendEventAsync("logout_profile", analytics.createFromBundle(authManager.getAuthTypeParams(user.authType)));

                    AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.getInstance(), R.style.AlertDialogStyle);
                    builder.setMessage(R.string.str_really_exit).setCancelable(false)
                            .setPositiveButton(android.R.string.yes, (dialog, id) -> onLogoutConfirmed(dialog, id))
                            .setNegativeButton(android.R.string.no, (dialog, id) -> onLogoutCancelled(dialog, id));
                    AlertDialog alert = builder.create();

                    // The dialog is shown only while the home activity exists, is not finishing
                    // and is at least RESUMED; otherwise the tap sends its analytics events and
                    // shows nothing.
                    if (UserHomeActivity.getInstance() != null && !UserHomeActivity.getInstance().isFinishing()
                            && UserHomeActivity.getInstance().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        alert.show();
                    }

                }
            });

            if (!authManager.isSocialAuth(user.authType) && profileService.isDeviceIdAuth()) {
                LPApplication.flavor.contains("dev");
            }
        } else if (groupPosition == rowDeleteAccount) {
            // Delete account sends an event and hands the top fragment to userActions, which shows
            // the delete screen.
            groupView.findViewById(R.id.text_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    analytics.sendEvent("delete_profile_request");
                    userActions.showDeleteProfile(navigator.getTopFragment());
                }
            });
            // The divider is hidden under the same check that decides, below, whether the premium
            // buy row is shown.
            if (settingsStore.isAppToWebBannerEnabled(16)) {
                View divider = groupView.findViewById(R.id.divider);
                divider.setVisibility(View.GONE);
            }
        } else if (groupPosition == rowPremiumBuy) {
            // The premium buy row opens a web page; the tapped view is disabled until the
            // background work ends.
            groupView.findViewById(R.id.text_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setEnabled(false);

                    analytics.sendEvent("app_to_web_settings_click");

                    executor.execute(() -> {
                        // The auth key is fetched on the executor, off the main thread, before the
                        // link is built.
                        String key =  session.getKeyAuth().data.optString("key");
                        try {
                            // The link is the WARNING_URL_2 resource filled with the key and the
                            // last notify type; any failure to build or open it is dropped
                            // silently.
                            String warningUrl = view.getContext().getString(R.string.WARNING_URL_2, key, profileService.getLastNotifyType());

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(warningUrl));
                            view.getContext().startActivity(intent);
                        } catch (Exception e) {
                            // ignored
                        }

                        // Re-enabling is posted to the main thread and runs whether or not the
                        // page opened.
                        mainThread.handler.post(() -> view.setEnabled(true));
                    });

                }
            });
            // The row is hidden unless isAppToWebBannerEnabled(16) is true.
            if (!settingsStore.isAppToWebBannerEnabled(16)) {
                groupView.setVisibility(View.GONE);
            }
        } else if (groupPosition == rowUnsubscribePremium || groupPosition == rowUnsubscribeCc) {
            // With isAlwaysAllowed true the rows show cancel details and a cancel action;
            // otherwise they only link to the store's subscription settings.
            if (settingsStore.isAlwaysAllowed(paymentSource)) {
                // Each half binds only its own row: the premium row needs unsubscribeStartDate
                // non-zero and isStar, the VIP row needs unsubscribeVipStartDate non-zero and
                // isVip; a row that fails is hidden.
                if ((user.unsubscribeStartDate != 0 && user.isStar || groupPosition != rowUnsubscribePremium)
                        && (user.unsubscribeVipStartDate != 0 && user.isVip || groupPosition != rowUnsubscribeCc)) {
                    // Start and expiry times are kept in seconds, hence the * 1000 to get
                    // milliseconds; date and calendar use the first locale of the configuration.
                    Calendar calendar = Calendar.getInstance(context.getResources().getConfiguration().getLocales().get(0));
                    calendar.setTimeInMillis((groupPosition == rowUnsubscribePremium ? user.unsubscribeStartDate : user.unsubscribeVipStartDate) * 1000);
                    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, context.getResources().getConfiguration().getLocales().get(0));

                    String period = (groupPosition == rowUnsubscribePremium ? user.unsubscribePeriod : user.unsubscribeVipPeriod);

                    // With no stored period, it is the number of days between start and expiry,
                    // both cut to midnight: start at 18:00 and expiry at 09:00 thirty days later
                    // gives 30, not the 29 that full 24-hour spans would give.
                    if (TextUtils.isEmpty(period)) {
                        long subStartDate = (groupPosition == rowUnsubscribePremium ? user.unsubscribeStartDate : user.unsubscribeVipStartDate);
                        subStartDate *= 1000;

                        org.joda.time.DateTime subStarted = new org.joda.time.DateTime(subStartDate).withTimeAtStartOfDay();

                        long expirationDate = (groupPosition == rowUnsubscribePremium ? user.eliteExpireTime : user.vipExpireTime);
                        expirationDate *= 1000;

                        org.joda.time.DateTime subEnds = new org.joda.time.DateTime(expirationDate).withTimeAtStartOfDay();


                        int daysLeft = Days.daysBetween(subStarted, subEnds).getDays();

                        period = String.valueOf(daysLeft);
                    }

                    TextView unsubscribeTextView = groupView.findViewById(R.id.unsubscribe_text);
                    // The text is filled with the short start date, the period and the card mask
                    // of the row's own subscription.
                    unsubscribeTextView.setText(context.getString((groupPosition == rowUnsubscribePremium? R.string.str_my_profile_system_row_names_unsubscribe_premium_from_cc : R.string.str_my_profile_system_row_names_unsubscribe_vip_status_from_cc),
                            dateFormat.format(calendar.getTime()), period, (groupPosition == rowUnsubscribePremium? user.unsubscribeCardMask : user.unsubscribeVipCardMask)));

                    // The row title is replaced only when the user has both statuses; otherwise
                    // the layout's own title stays.
                    if (user.isStar && user.isVip) {
                        ((TextView)groupView.findViewById(R.id.unsubscribe_title)).setText(groupView.getContext().getString((groupPosition == rowUnsubscribePremium
                                ? R.string.str_premium_screen_title :  R.string.str_vip_status_title)));
                    }

                    // Three routes: the cancel-offer dialog for premium when long cancelling is on
                    // and the offer has not yet been shown, the VIP cancel dialog when upsale is
                    // on, otherwise a direct server cancel.
                    if (groupPosition == rowUnsubscribePremium && user.isStar && settingsStore.isLongSubscrCancelation() && !profileService.isUnsubscribeOfferShown()) {
                        groupView.findViewById(R.id.text_group).setOnClickListener(v -> cancelPremiumSubscription(v));
                    } else if (groupPosition == rowUnsubscribeCc && user.isVip && settingsStore.isVipStatusUpsaleEnabled()) {
                        // The VIP route also renames the button to the cancel-subscription string.
                        TextView cancelVipBtn = groupView.findViewById(R.id.text_group);
                        cancelVipBtn.setText(R.string.str_buy_vip_cancel_subscription);

                        groupView.findViewById(R.id.text_group).setOnClickListener(v -> cancelVipSubscription(v));
                    } else {
                        groupView.findViewById(R.id.text_group).setOnClickListener(v -> requestSubscriptionCancel(groupPosition, groupView, v));
                    }
                } else {
                    groupView.setVisibility(View.GONE);
                }
            } else {
                // Without isAlwaysAllowed a row is hidden unless the user holds that row's status:
                // isStar for the premium row, isVip for the VIP row.
                if ( (!user.isStar && !user.isVip) || (!user.isStar && groupPosition == rowUnsubscribePremium) || (!user.isVip && groupPosition == rowUnsubscribeCc)) {
                    groupView.setVisibility(View.GONE);
                } else {
                    // The title becomes the screen title for the status held, the detail text is
                    // hidden, and the button opens the subscription settings page.
                    TextView unsubscribeTextView = groupView.findViewById(R.id.unsubscribe_title);
                    String title = "";

                    if(user.isStar && groupPosition == rowUnsubscribePremium) {
                        title += groupView.getContext().getString(R.string.str_premium_screen_title);
                    }

                    if (user.isVip && groupPosition == rowUnsubscribeCc) {
                        title += groupView.getContext().getString(R.string.str_vip_status_title);
                    }

                    unsubscribeTextView.setText(title);

                    TextView groupText = groupView.findViewById(R.id.unsubscribe_text);
                    groupText.setVisibility(View.GONE);

                    TextView groupHeader = groupView.findViewById(R.id.text_group);
                    groupHeader.setText(groupView.getContext().getString(R.string.str_manage_gp_subs));
                    groupHeader.setOnClickListener(v -> openSubscriptionSettings(groupHeader, v));
                }
            }
        } else if (groupPosition == rowPromocodeError) {
            // The promo row is hidden when promo codes are off, isAlwaysAllowed is false, the user
            // is a star or a code is already applied; its listeners are still attached.
            if (!settingsStore.isPromoCodeEnabled() || !settingsStore.isAlwaysAllowed(paymentSource) || user.isStar || user.isPromoCodeApplied()) {
                groupView.setVisibility(View.GONE);
            }

            EditText promocode = groupView.findViewById(R.id.promo_code);
            Button button = groupView.findViewById(R.id.apply_promocode_btn);

            // started is kept per text watcher, so apply_promocode_start is sent once per row
            // view, on the first non-blank text.
            promocode.addTextChangedListener(new SingleShotTextWatcher() {
                boolean started = false;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The button stays enabled either way; blank text only dims it to half alpha
                    // and non-blank text restores full alpha.
                    if (s.toString().trim().length() < 1) {
                        button.setEnabled(true);
                        button.setAlpha(0.5f);
                    } else {
                        if (!started) {
                            analytics.sendEvent("apply_promocode_start");
                            started = true;
                        }

                        button.setEnabled(true);
                        button.setAlpha(1f);
                    }
                }
            });

            // Focusing the field clears the red error styling and hides text_group, whose title
            // for this row is the promo error string.
            promocode.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    promocode.setTextColor(0xff384047);
                    promocode.setBackgroundResource(R.drawable.rounded_grey_bg);

                    textGroup.setVisibility(View.GONE);
                }
            });

            // The click hands the field, button, row and error text to submitPromocode, which
            // locks them and sends the code.
            button.setOnClickListener(v ->{ submitPromocode(promocode, button, groupView, textGroup, v); });
        } else if (groupPosition == rowCredentialsDesc) {
            // For a social login the title comes from the auth type and the description text is
            // hidden; the password part shows only for a non-social account that has an email.
            boolean isLinked = authManager.isSocialAuth(user.authType);
            String email = user.email;
            boolean isEmailRequired = isLinked;
            boolean isPasswordVisible = !TextUtils.isEmpty(email) && !isLinked;

            TextView titleTv = groupView.findViewById(R.id.email_title);
            titleTv.setText(isLinked? authManager.getAuthTypeTitle(user.authType) : R.string.str_settings_credentials_email_title);

            TextView emailTv = groupView.findViewById(R.id.change_email_btn);
            emailTv.setOnClickListener(v -> openChangeEmail(v));

            // An empty email shows the hint string in place of the address.
            emailTv.setText(TextUtils.isEmpty(user.email) ? emailTv.getContext().getString(R.string.str_settings_credentials_email_hint) : user.email);

            TextView passwordTv = groupView.findViewById(R.id.change_password_btn);
            passwordTv.setOnClickListener(v -> openChangePassword(v));

            groupView.findViewById(R.id.password_container).setVisibility(isPasswordVisible ? View.VISIBLE : View.GONE);
            textGroup.setVisibility(isEmailRequired? View.GONE : View.VISIBLE);
        } else if (groupPosition == rowPrivacyPolicy) {
            View.OnClickListener policyClick = v -> openLegalLink(groupPosition, v);
            textGroup.setOnClickListener(policyClick);

            View divider = groupView.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
        }


        return groupView;
    }

    /**
     * Runs on the executor: rowUnsubscribeCc cancels the VIP subscription, any other row cancels
     * elite, and success refreshes the current user.
     */
    private void finishSubscriptionCancel(int groupPosition, View v, View clicked) {
        ApiResult result = (groupPosition == rowUnsubscribeCc ? session.unsubscribeVip() : session.unsubscribeElite());

        if (result.success) {
            session.refreshCurrentUser();

            analytics.sendEvent("subscription_cancel_ok");

            toaster.showToastResourceWithDuration(R.string.str_my_profile_system_row_names_unsubscribe_premium_from_cc_success, Toast.LENGTH_LONG);
        } else {
            analytics.sendEventAsync("subscription_cancel_error", analytics.buildErrorBundle(result));

            toaster.showToastWithDuration(result.message, Toast.LENGTH_LONG);
        }

        // On success the whole row is hidden; in every case the tapped view gets full alpha back
        // and is re-enabled.
        mainThread.handler.post(() -> {
            if (result.success) {
                v.setVisibility(View.GONE);
            }

            clicked.setAlpha(1f);
            clicked.setEnabled(true);
        });
    }

    /**
     * Dims and disables the tapped view first, so it cannot be tapped again while the server call
     * runs.
     */
    private void requestSubscriptionCancel(int groupPosition, View v, View clicked) {
        analytics.sendEvent("subscription_cancel");

        clicked.setAlpha(0.5f);
        clicked.setEnabled(false);

        executor.execute(() -> finishSubscriptionCancel(groupPosition, v, clicked));

    }

    /**
     * Opens the subscription settings page built from a string resource, a package name and a
     * product id; any exception is printed and nothing opens.
     */
    private void openSubscriptionSettings(TextView textGroup, View v) {
        analytics.sendEvent("subscription_cancel");

        String url;
        try {
            Purchase purchase = null;
            // The saved purchase JSON is parsed only when the user holds exactly one of the two
            // statuses; with both or none the product part is empty.
            if ((user.isStar && !user.isVip || !user.isStar && user.isVip) && profileService.getPurchaseJson() != null) {
                String managePurchase = profileService.getPurchaseJson();

                purchase = new Purchase(managePurchase, "");
            }

            // The first product of the purchase goes into the link, or an empty string when there
            // is no purchase.
            url = textGroup.getContext().getString(R.string.str_google_subscription_settings_url,
                    "com.example.app", purchase != null ? purchase.getProducts().get(0) : "");

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            UserHomeActivity.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the promo row and shows the code-applied screen over the top fragment; called on the
     * main thread.
     */
    private void hideAfterPromo(View v) {
        v.setVisibility(View.GONE);

        userActions.showPromoCodeApplied(navigator.getTopFragment());
    }

    /**
     * Runs on the executor and sends the trimmed code to the server.
     */
    private void applyPromocode(EditText promocode, View v, TextView textGroup, Button button) {
        ApiResult result = session.applyPromoCode(promocode.getText().toString().trim());

        if (result.success) {
            analytics.sendEvent("apply_promocode_success");

            // The discount text comes from the response's param field, falling back to the one
            // already stored when the field is absent.
            String description = result.data.optString("param", profileService.getPromoCodeDiscount());

            profileService.setPromoCodeDiscount(description);

            // The user is refreshed and payment services fetched again after a code is applied.
            session.refreshCurrentUser();
            dictionaryManager.fetchPaymentServices();

            mainThread.handler.post(() -> hideAfterPromo(v));
        } else {
            analytics.sendEvent("apply_promocode_failed");

            // On failure the field and button are unlocked, the field is styled red and the error
            // text is shown again.
            mainThread.handler.post(() -> {
                promocode.setEnabled(true);
                promocode.setTextColor(0xfff5585c);
                promocode.setBackgroundResource(R.drawable.rouded_red_stroke_bg);

                textGroup.setVisibility(View.VISIBLE);

                button.setEnabled(true);
                button.setAlpha(1f);

            });
        }
    }

    /**
     * Locks the field and button, sends a click event, then runs applyPromocode on the executor.
     */
    private void submitPromocode(EditText promocode, Button button, View v, TextView textGroup, View clicked) {
        // Focus is cleared and the keyboard hidden before the field is disabled.
        promocode.clearFocus();
        KeyboardUtils.hideKeyboardForView(UserHomeActivity.getInstance(), 0, promocode);

        promocode.setEnabled(false);
        button.setEnabled(false);
        button.setAlpha(0.5f);

        analytics.sendEvent("apply_promocode_click");

        executor.execute(() -> applyPromocode(promocode, v, textGroup, button));
    }

    /**
     * Both credential actions open a screen through the navigator and send an event built from the
     * user's auth type.
     */
    private void openChangeEmail(View v) {
        navigator.showFragment(new PasswordHostFragment(), FragmentTag.CHANGE_EMAIL_TAG);

        analytics.sendEventAsync("add_email_click", analytics.createFromBundle(authManager.getAuthTypeParams(user.authType)));
    }

    private void openChangePassword(View v) {
        navigator.showFragment(new ResetPasswordFragment(), FragmentTag.CHANGE_PASSWORD_TAG);

        analytics.sendEventAsync("reset_password_click", analytics.createFromBundle(authManager.getAuthTypeParams(user.authType)));
    }

    /**
     * The user agreement row opens the agreement link; any other row passed here opens the privacy
     * policy link, and failures to open are ignored.
     */
    private void openLegalLink(int pos, View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(pos == rowUserAgreement ? R.string.str_user_agreement_link : R.string.str_privacy_policy_link)));
            UserHomeActivity.getInstance().startActivity(intent);
        } catch (Exception e) {
            // ignored
        }
    }

    private void remindLogin(View v){
        stringUtils.showLoginReminder(UserHomeActivity.getInstance(), user.login);
    }

    /**
     * Bolds the feedback title, sends an event and shows the feedback screen over the top
     * fragment.
     */
    private void onFeedbackClick(TextView textGroup, View v) {
        textGroup.setTypeface(null, Typeface.BOLD);
        textGroup.requestLayout();

        analytics.sendEvent("click_feedback");

        userActions.showFeedback(navigator.getTopFragment());
    }

    /**
     * Puts the login on the clipboard under the reminder label and confirms with a short toast.
     */
    private void copyLogin(TextView textLogin, View view) {
        ClipboardManager clipboard = (ClipboardManager)textLogin.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(textLogin.getContext().getString(R.string.str_reminder_login), user.login);
        clipboard.setPrimaryClip(clip);

        toaster.showToastWithDuration(textLogin.getContext().getString(R.string.str_login_copied_to_clipboard), Toast.LENGTH_SHORT);
    }

    /**
     * Opens the cancel-offer dialog for premium with is_vip_subscription false; the 300 ms
     * re-enable blocks a double tap.
     */
    private void cancelPremiumSubscription(View v) {
        analytics.sendEvent("subscription_cancel");
        v.setEnabled(false);

        UnsubscribeOfferFragment unsubscribeDialog = new UnsubscribeOfferFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_vip_subscription", false);
        unsubscribeDialog.setArguments(bundle);
        navigator.showFragment(unsubscribeDialog, FragmentTag.SUBSCRIPTION_CANCEL_REQUEST_TAG);

        mainThread.handler.postDelayed(() -> v.setEnabled(true), 300);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Picks one of three push icons from the two masks; worked example for bit 4: no bits gives
     * disabled, push only gives partial, and sound set gives full even when push is clear.
     */
    private void updatePushIcon(ImageView imgPushStatus, int flagValue) {
        boolean isPushEnabled = (user.pushNotifyFlags & flagValue) == flagValue;
        boolean isSoundEnabled = (user.pushSoundFlags & flagValue) == flagValue;

        int resId;

        if (!isPushEnabled && !isSoundEnabled) { // both disabled
            resId = R.drawable.ic_settings_push_disabled;
        } else if (!isSoundEnabled) { // enabled push without sound
            resId = R.drawable.ic_settings_push_enabled_partially;
        } else { // push with sound
            resId = R.drawable.ic_settings_push_enabled_full;
        }

        imgPushStatus.setImageResource(resId);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is reported selectable, though no group has children.
        return true;
    }

    /**
     * Drops the user and both row tables; any getGroupView call after this fails when it reads
     * them.
     */
    public void release(){
        user = null;
        groupTitles = null;
        groupTypes = null;
    }

    /**
     * Registers a header view to be handled by updateGroupIndicators.
     */
    public void addHeader(View header) {
        headerViews.add(header);
    }

    /**
     * For each header, the view just before it in listView gets the indicator image and the header
     * itself is hidden; a header at index 5, for example, marks the child at index 4.
     */
    public void updateGroupIndicators(ViewGroup listView) {
        // set indicator image + hide the header views
        for (Object viewObj : headerViews) {
            View view = (View) viewObj;
            int index = listView.indexOfChild(view);
            // A header at index 0, or not in listView (index -1), is skipped and stays visible.
            if (index - 1 >= 0) {
                View groupView = listView.getChildAt(index - 1);
                ImageView indicator = groupView.findViewById(R.id.group_indicator);
                indicator.setImageResource(R.drawable.img_group_indicator);
                view.setVisibility(View.GONE);
            }
        }
    }


}
