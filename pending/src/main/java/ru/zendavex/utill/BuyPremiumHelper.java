/*
 * Runs the premium purchase screen inside a given root view. It shows one of eight page containers
 * at a time and fills the tariff pages with rows built from Google Play SKU details, or from the
 * server constant dictionary with bundled JSON strings as a fallback. switchBuyPremiumPage hides
 * the other pages, records currentPageId, may send a screen event and then calls updateUI.
 * updateUI rebuilds the rows for the page, or on a sub-page replays the last tariff click kept in
 * lastClickedListener. Tariff clicks lead to Google Play billing, a phone payment request, or a
 * card payment through the QuasaVia flow (CPCard cryptogram plus an optional 3-D Secure dialog) or
 * the Fondy flow (Cloudipsp), chosen by remote config. Results go to several analytics services,
 * and statParams, the cached bill fields and isRecurrent are state shared by every click handled
 * by the same helper.
 */
package ru.zendavex.utill;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.cloudipsp.android.Card;
import com.cloudipsp.android.CardInputView;
import com.cloudipsp.android.Cloudipsp;
import com.cloudipsp.android.CloudipspWebView;
import com.cloudipsp.android.Currency;
import com.cloudipsp.android.Order;
import com.cloudipsp.android.Receipt;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quasavia.sdk.cp_card.CPCard;
import ru.quasavia.sdk.three_ds.ThreeDsDialogFragment;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.listener.ThreeDSDialogListenerInner;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.UserHomeActivity;
import app.analytics.PaySource;

/**
 * Each instance keeps the state of one purchase screen between clicks: the current page, the last
 * tariff handler, the cached bill and the saved-card flag. The Google Play price cache is static,
 * so it is filled once and then shared by every later instance.
 */
public class BuyPremiumHelper {

    /**
     * View ids of the page containers inside root. switchBuyPremiumPage hides all eight and shows
     * the requested one, and updateUI switches on the same ids to decide what to rebuild. The
     * public ones can be passed to switchBuyPremiumPage from outside this class.
     */
    public static final int SELECT_BUY_PREMIUM_METHOD = R.id.buy_premium_page_select_payment_method;
    public static final int BUY_PREMIUM_METHOD_GOOGLE_PLAY = R.id.buy_premium_page_payment_method_google_play;
    public static final int BUY_PREMIUM_METHOD_PAY_FROM_PHONE = R.id.buy_premium_page_payment_method_pay_from_phone;
    private static final int BUY_PREMIUM_ENTER_PHONE_NUMBER = R.id.buy_premium_page_enter_phone_number;
    private static final int BUY_PREMIUM_CONFIRM_PAYMENT = R.id.buy_premium_page_confirm_payment;
    public static final int BUY_PREMIUM_METHOD_PAY_CREDIT_CARD = R.id.buy_premium_page_payment_method_pay_credit_card;
    /**
     * The two card payment pages. Which one opens is decided at click time from the remote-config
     * payment system, not when the rows are built.
     */
    private static final int BUY_PREMIUM_PAY_CC_FONDY_PROCESS = R.id.wallet_credit_card_fondy_payment_page;
    private static final int BUY_PREMIUM_PAY_CC_CLOUD_PAY_PROCESS = R.id.wallet_credit_card_cloud_pay_payment_page;

    /**
     * Default service names sent with card or phone requests when a tariff object has no "service"
     * key. The same strings are the keys of the tariff arrays inside the service dictionary read
     * by updateUI.
     */
    private static final String BUY_PREMIUM_CC_CLOUD_PAY_SERVICE_NAME = "elite_card_cloud";
    private static final String BUY_PREMIUM_CC_FONDY_SERVICE_NAME = "elite_card";
    private static final String BUY_PREMIUM_FROM_PHONE_SERVICE_NAME = "elite_mcp";

    /**
     * Static cache from row index 0..2 to {formatted price, description up to the first '(', SKU
     * list index as text}. initItems fills it from the billing SKU details. Once it is non-empty,
     * every later helper reads it without checking the SKU details again.
     */
    private static Map<Integer, String[]> buyPremiumGooglePlayArrayString;
    private Activity mActivity;
    /**
     * Click handler of the last chosen phone or card tariff. updateUI calls it again to rebuild
     * the sub-page after a refresh. The handlers clear it around their own switchBuyPremiumPage
     * call so that the refresh inside the switch does not call a handler again.
     */
    private View.OnClickListener lastClickedListener;
    private User user;
    /**
     * Popup that hosts the screen, or null. On a successful card payment it is dismissed. Without
     * it, the card flows call backButtonPress on mActivity, which then has to be a
     * UserHomeActivity for the cast to succeed.
     */
    private PopupWindow currentPopup;
    /**
     * Page now shown. It starts at method selection and changes only through switchBuyPremiumPage,
     * which also decides which branch updateUI takes.
     */
    public int currentPageId = SELECT_BUY_PREMIUM_METHOD;
    public View root;
    /**
     * The caller's statistics list, used by reference. Purchase handlers read its "track" entry as
     * the transaction id and append "value" and "type" pairs to it before reporting.
     */
    private ArrayList<NameValuePair> statParams = new ArrayList<>();
    /**
     * Screen name for analytics events. switchBuyPremiumPage resets it to scr_premium or
     * scr_lanravo on every page switch, and the tariff clicks report under it.
     */
    private String eventName = "scr_premium";
    /**
     * Fondy card entry widget. It is looked up again on each Fondy tariff click and is read when
     * Pay is pressed.
     */
    private CardInputView fondyCardInput;
    /**
     * Web view handed to Cloudipsp, which uses it for the card verification step of a payment.
     */
    private CloudipspWebView fondy3DSecureWebView;
    /**
     * Cloudipsp instance created anew for each Fondy payment from the numeric merchant id.
     */
    private Cloudipsp fondyCloudPsp;
    /**
     * Bill data from the first successful Fondy request. Once billId is non-empty, later Fondy
     * payments from this helper reuse billId, merchantId and callBackURL instead of asking the
     * server again.
     */
    private String merchantId;
    private String billId;
    private String callBackURL;
    /**
     * Prefix for the page event name: empty, or prem_ in the lanravo flow.
     */
    private String suffix;

    /**
     * Leaves root null, so switchBuyPremiumPage, updateUI and the row builders return at once
     * without touching any view.
     */
    BuyPremiumHelper() {}

    /**
     * Stores the screen's views and context. ppv may be null; the card success paths then fall
     * back to activity.backButtonPress. statParams is kept as the same list, so the caller sees
     * the pairs appended later.
     */
    public BuyPremiumHelper(Activity activity, View root, User user, PopupWindow ppv, ArrayList<NameValuePair> statParams) {
        mActivity = activity;
        this.root = root;
        this.user = user;
        currentPopup = ppv;
        this.statParams = statParams;
    }

    /**
     * Makes sure the static price cache is filled. It returns true if the cache already has
     * entries or was filled now. Otherwise it starts billing setup, schedules itself again in 500
     * ms and returns false. After filling it calls updateUI, and the nested initItems call then
     * returns at the first check, which ends the recursion.
     */
    private boolean initItems() {

        // Пары SKU - Цена уже инициализированы
        if (buyPremiumGooglePlayArrayString != null && buyPremiumGooglePlayArrayString.size() != 0) {
            return true;
        }

        if (LPApplication.getInstance().skuDetailsList.size() > 0) {

            // Инициализируем пэры SKU - Цена
            buyPremiumGooglePlayArrayString = new HashMap<>();

            // Tariffs 0, 1 and 2 use SKU list entries 5, 6 and 7. A missing SKU restarts billing
            // setup and schedules another call in 500 ms, leaving this pass without a UI update.
            for (int i = 0; i < 3; i++) {
                String sku = LPApplication.GOOGLE_SKU_SUBS_LIST[5 + i];
                if (!LPApplication.getInstance().skuDetailsList.containsKey(sku)) {
                    LPApplication.getInstance().setupGoogleVending();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initItems();
                        }
                    }, 500);
                    return false;
                }
                // Description text is cut at the first '(' and the rest dropped, e.g. "Week
                // (plan)" becomes "Week ". The SKU index is stored as text, e.g. "6" for i = 1,
                // and the Google Play click parses it back.
                String[] method = {LPApplication.getInstance().skuDetailsList.get(sku).getPrice(), LPApplication.getInstance().skuDetailsList.get(sku).getDescription().split("\\(")[0], String.valueOf((5 + i))};
                buyPremiumGooglePlayArrayString.put(i, method);
            }
            // Redraws the current page now that the prices are cached.
            updateUI();
            return true;
        } else {
            // No SKU details have arrived yet, so billing setup is started and the fill is tried
            // again in 500 ms.
            LPApplication.getInstance().setupGoogleVending();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initItems();
                }
            }, 500);
            return false;
        }
    }


    /**
     * Shows the requested page and rebuilds it. Every container is hidden first, so only the
     * requested one stays visible and no earlier page stays on screen. The new id is stored before
     * updateUI runs because updateUI switches on currentPageId.
     */
    public void switchBuyPremiumPage(int pageId) {
        if (root == null) return;

        root.findViewById(SELECT_BUY_PREMIUM_METHOD).setVisibility(View.GONE);
        root.findViewById(BUY_PREMIUM_METHOD_GOOGLE_PLAY).setVisibility(View.GONE);
        root.findViewById(BUY_PREMIUM_METHOD_PAY_FROM_PHONE).setVisibility(View.GONE);
        root.findViewById(BUY_PREMIUM_ENTER_PHONE_NUMBER).setVisibility(View.GONE);
        root.findViewById(BUY_PREMIUM_CONFIRM_PAYMENT).setVisibility(View.GONE);
        root.findViewById(BUY_PREMIUM_METHOD_PAY_CREDIT_CARD).setVisibility(View.GONE);
        root.findViewById(BUY_PREMIUM_PAY_CC_FONDY_PROCESS).setVisibility(View.GONE);
        root.findViewById(BUY_PREMIUM_PAY_CC_CLOUD_PAY_PROCESS).setVisibility(View.GONE);

        root.findViewById(pageId).setVisibility(View.VISIBLE);

        currentPageId = pageId;

        // Loads the constant dictionary in the background if it has not been loaded yet, because
        // the phone and card pages read their tariff lists from its service object.
        if (LPApplication.constantDictionary == null) {
            LPApplication.getInstance().getAccountService().getConstantDictionaryAsync();
        }

        eventName = "scr_premium";
        suffix = "";

        // When the purchase came from the lanravo flow, events go under a different screen name
        // with a "prem_" prefix, e.g. "prem_gp" instead of "gp".
        if (LPApplication.lastPaysource != null && LPApplication.lastPaysource.ordinal() == PaySource.PREMIUM_FROM_LANRAVO_COMMON.ordinal()) {
            eventName = "scr_lanravo";
            suffix = "prem_";
        }

        // Only method selection, Google Play and phone pages set buyType. The card, phone-entry,
        // confirm and payment pages leave it null and send no page event. For example, the Google
        // Play page in the lanravo flow sends scr_lanravo with prem_gp.
        String buyType = null;

        switch (currentPageId) {
            case SELECT_BUY_PREMIUM_METHOD:
                buyType = "pay_way"; break;
            case BUY_PREMIUM_METHOD_GOOGLE_PLAY:
                buyType = "gp"; break;
            case BUY_PREMIUM_METHOD_PAY_FROM_PHONE:
                buyType = "phone"; break;
        }

        if (buyType != null) {
            LPApplication.sendFireBasePaySourceEvent(eventName, suffix + buyType, null, null);
        }

        // Rebuilds the content of the page that was just made visible.
        updateUI();
    }

    /**
     * Rebuilds the current page: it makes sure prices are cached, then wires or refreshes the
     * page's views. It is synchronized on the helper, and the nested call that initItems makes
     * re-enters the same lock on the same thread because Java monitors are reentrant.
     */
    public synchronized void updateUI() {
        if (root == null) return;

        initItems();

        switch (currentPageId) {
            case SELECT_BUY_PREMIUM_METHOD:
                // Method selection only wires its three buttons to open the matching tariff page.
                // Each page switch then rebuilds that page through this same method.
                root.findViewById(R.id.method_google_play_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchBuyPremiumPage(BUY_PREMIUM_METHOD_GOOGLE_PLAY);
                    }
                });

                root.findViewById(R.id.method_pay_from_phone_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchBuyPremiumPage(BUY_PREMIUM_METHOD_PAY_FROM_PHONE);
                    }
                });

                root.findViewById(R.id.method_pay_credit_card_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchBuyPremiumPage(BUY_PREMIUM_METHOD_PAY_CREDIT_CARD);
                    }
                });
                break;
            case BUY_PREMIUM_METHOD_GOOGLE_PLAY:
                // One row per cached Google Play tariff. Each row call catches its own exception,
                // e.g. while the cache is still empty, and returns false without stopping the
                // others.
                for (int i = 0; i < 3; i++) {
                    setPriceRowGooglePlayText(i);
                }
                break;
            case BUY_PREMIUM_METHOD_PAY_FROM_PHONE:
                try {
                    // Phone tariffs come from the dictionary's service object, or from the bundled
                    // JSON string resource when that object is missing. The elite_mcp array gives
                    // one row per element, in order, with element 0 drawn green.
                    JSONObject srvData = LPApplication.constantDictionary.optJSONObject("service");
                    if (srvData == null) {
                        srvData = new JSONObject(LPApplication.getInstance().getString(R.string.str_buy_premium_from_phone_data));
                    }

                    JSONArray jsGoogleCasData = srvData.getJSONArray(BUY_PREMIUM_FROM_PHONE_SERVICE_NAME);
                    for (int i = 0; i < jsGoogleCasData.length(); i++) {
                        setPriceRowFromPhoneText(i, jsGoogleCasData.getJSONObject(i));
                    }
                } catch (Exception e) {
                    // Any exception, such as a missing array or a malformed element, is printed,
                    // and the page keeps whatever rows it already has.
                    e.printStackTrace();
                }
                break;
            case BUY_PREMIUM_METHOD_PAY_CREDIT_CARD:
                try {
                    JSONObject srvData = LPApplication.constantDictionary.optJSONObject("service");
                    if (srvData == null) {
                        srvData = new JSONObject(LPApplication.getInstance().getString(R.string.str_buy_premium_credit_card_data));
                    }

                    // "oplatacom" selects the Fondy tariff list. Any other value, including null,
                    // selects the QuasaVia list.
                    String paysysCode = "oplatacom".equals(FireBaseRemoteConfigHelper.getDefaultCreditCardPaysys()) ? BUY_PREMIUM_CC_FONDY_SERVICE_NAME : BUY_PREMIUM_CC_CLOUD_PAY_SERVICE_NAME;
                    // One row per tariff in the chosen array. setPriceRowCreditCardText tags these
                    // rows with a cc prefix, so amounts shared with phone tariffs do not clash.
                    JSONArray jsGoogleCasData = srvData.getJSONArray(paysysCode);
                    for (int i = 0; i < jsGoogleCasData.length(); i++) {
                        setPriceRowCreditCardText(i, jsGoogleCasData.getJSONObject(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case BUY_PREMIUM_ENTER_PHONE_NUMBER:
            case BUY_PREMIUM_PAY_CC_CLOUD_PAY_PROCESS:
            case BUY_PREMIUM_PAY_CC_FONDY_PROCESS:
                // Повторно открываем страницу последнего выбранного тарифа
                if (lastClickedListener != null) {
                    // Passing null is accepted because the tariff click handlers never read their
                    // view argument; the call re-creates the sub-page wiring for the last tariff.
                    lastClickedListener.onClick(null);
                }
                break;
        }

        // Requests a redraw of the whole screen after the rows have changed.
        root.invalidate();
    }

    /**
     * Creates or updates the button and price caption for one cached tariff. Views are found by
     * tag (the price text for the button, price plus _tv for the caption), so repeated updateUI
     * calls reuse them instead of adding duplicates. A view with no tag is a new one: it gets its
     * layout and is appended to premium_items_google. Returns false when root is null or anything
     * throws.
     */
    private boolean setPriceRowGooglePlayText(final int index) {
        if (root == null) return false;

        try {
            Button tvRow = (Button) root.findViewWithTag(buyPremiumGooglePlayArrayString.get(index)[0]);

            if (tvRow == null) {
                tvRow = new Button(mActivity);
            }

            if (tvRow.getTag() == null) {
                tvRow.setTag(buyPremiumGooglePlayArrayString.get(index)[0]);
                tvRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mActivity.getResources().getDimensionPixelSize(R.dimen.default_elements_height)));
                ((LinearLayout.LayoutParams) tvRow.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                ((LinearLayout.LayoutParams) tvRow.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                // The first tariff gets the green background and the others blue. A reused button
                // keeps the style it was given when it was created.
                tvRow.setBackgroundDrawable(mActivity.getResources().getDrawable(index == 0 ? R.drawable.rounded_green_button : R.drawable.rounded_blue_button));
                tvRow.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvRow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((LinearLayout) root.findViewById(R.id.premium_items_google)).addView(tvRow);
            }

            final String price = buyPremiumGooglePlayArrayString.get(index)[0];
            final int itemIndex = index;

            ((Button) tvRow).setText(buyPremiumGooglePlayArrayString.get(index)[1]);
            (tvRow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Maps the stored SKU index to the analytics lot id: 5 week, 6 1month, 7
                    // 3month. For example, the second row (index 6) buys GOOGLE_SKU_SUBS_LIST[6]
                    // and reports 1month.
                    int buyItemIndex = Integer.parseInt(buyPremiumGooglePlayArrayString.get(itemIndex)[2]);

                    String lotId = null;

                    switch (buyItemIndex) {
                        case 5:
                            lotId = "week";
                            break;
                        case 6:
                            lotId = "1month";
                            break;
                        case 7:
                            lotId = "3month";
                            break;
                    }

                    LPApplication.sendFireBasePaySourceEvent(eventName, LPApplication.lastScreenType, lotId, null);
                    // The chosen SKU and type gp are appended before the billing sequence starts,
                    // and the sequence receives the same list.
                    statParams.add(new BasicNameValuePair("value", LPApplication.GOOGLE_SKU_SUBS_LIST[buyItemIndex]));
                    statParams.add(new BasicNameValuePair("type", "gp"));
                    LPApplication.getInstance().getAccountService().runBuyPlayGoogleSKUSequence(LPApplication.getInstance().skuDetailsList.get(LPApplication.GOOGLE_SKU_SUBS_LIST[buyItemIndex]), "elite", statParams);
                }
            });

            // The caption is the price alone, in gray 0xFF777777. The span runs from 0 to the
            // price length because the builder starts empty.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int startIndexOfLink = ssb.length();
            ssb.append(price);
            ssb.setSpan(new ForegroundColorSpan(0xFF777777), startIndexOfLink, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView tvRowNotify = (TextView) root.findViewWithTag(price + "_tv");
            if (tvRowNotify == null) {
                tvRowNotify = new TextView(mActivity);
            }

            if (tvRowNotify.getTag() == null) {
                tvRowNotify.setTag(price + "_tv");
                tvRowNotify.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ((LinearLayout.LayoutParams) tvRowNotify.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                ((LinearLayout.LayoutParams) tvRowNotify.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                ((LinearLayout.LayoutParams) tvRowNotify.getLayoutParams()).bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin_large);
                tvRowNotify.setGravity(Gravity.CENTER);
                tvRowNotify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                ((LinearLayout) root.findViewById(R.id.premium_items_google)).addView(tvRowNotify);
            }
            tvRowNotify.setText(ssb);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // Заполняем всплывадку заполнения телефона
    private boolean setPriceRowFromPhoneText(final int index, final JSONObject data) {
        // Builds one phone tariff row from a JSON object with amount, label and notify. amount is
        // the button tag and, parsed as an integer, the price sent to the server. A non-numeric
        // amount throws, and the catch turns that into false. The click opens the phone-entry page
        // and wires its field and send button for this tariff.
        if (root == null) return false;

        try {
            Button tvRow = (Button) root.findViewWithTag(data.getString("amount"));

            if (tvRow == null) {
                tvRow = new Button(mActivity);
            }

            if (tvRow.getTag() == null) {
                tvRow.setTag(data.getString("amount"));
                tvRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mActivity.getResources().getDimensionPixelSize(R.dimen.default_elements_height)));
                ((LinearLayout.LayoutParams) tvRow.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                ((LinearLayout.LayoutParams) tvRow.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                tvRow.setBackgroundDrawable(mActivity.getResources().getDrawable(index == 0 ? R.drawable.rounded_green_button : R.drawable.rounded_blue_button));
                tvRow.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvRow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((LinearLayout) root.findViewById(R.id.premium_items_phone)).addView(tvRow);
            }

            final int price = Integer.parseInt(data.getString("amount"));

            ((Button) tvRow).setText(data.getString("label"));
            (tvRow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String lotId = null;

                    // lotid 1, 2 and 3 map to week, 1month and 3month. A missing or other value
                    // sends a null lot id.
                    switch (data.optInt("lotid", 0)) {
                        case 1:
                            lotId = "week";
                            break;
                        case 2:
                            lotId = "1month";
                            break;
                        case 3:
                            lotId = "3month";
                            break;
                    }

                    LPApplication.sendFireBasePaySourceEvent(eventName, LPApplication.lastScreenType, lotId, null);

                    // The handler is cleared so that the updateUI inside the switch does not call
                    // a handler again. It is then set to this handler so that later refreshes
                    // rebuild this tariff's entry page.
                    lastClickedListener = null;
                    switchBuyPremiumPage(BUY_PREMIUM_ENTER_PHONE_NUMBER);
                    lastClickedListener = this;
                    // The last typed number is kept per user login in the phoneNumber preferences
                    // and used to pre-fill the field.
                    SharedPreferences prefs = LPApplication.getInstance().getSharedPreferences("phoneNumber", Context.MODE_PRIVATE);
                    String phone_number_cash = prefs.getString(user.login + "_phoneNumber", "");

                    LPApplication.showSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.SHOW_IMPLICIT, 0);

                    // Tapping the page background hides the keyboard, and hides it again after 300
                    // ms in case it is shown again in between.
                    root.findViewById(R.id.buy_premium_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                                }
                            }, 300);
                        }
                    });

                    final Button btn = (Button) root.findViewById(R.id.buy_premium_send_payment_request);
                    // Send is enabled only at exactly 10 characters. For example, a stored
                    // 9-character number gives a disabled button at half opacity.
                    btn.setEnabled(phone_number_cash.length() == 10);
                    btn.setAlpha(phone_number_cash.length() == 10 ? 1.f : 0.5f);

                    final EditText phone_number = (EditText) root.findViewById(R.id.user_phone_number);

                    phone_number.setText(phone_number_cash);
                    phone_number.requestFocus();

                    // Every change checks the length again and stores the text with a blocking
                    // commit, so the pre-fill on the next visit sees the latest input.
                    phone_number.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            btn.setEnabled(s.length() == 10);
                            btn.setAlpha(s.length() == 10 ? 1.f : 0.5f);
                            SharedPreferences prefs = LPApplication.getInstance().getSharedPreferences("phoneNumber", Context.MODE_PRIVATE);
                            prefs.edit().putString(user.login + "_phoneNumber", s.toString()).commit();
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    final Button btn_payment_request = (Button) root.findViewById(R.id.buy_premium_send_payment_request);
                    // The tariff's own service name is used, or elite_mcp if the object has none.
                    final String serviceName = data.optString("service", BUY_PREMIUM_FROM_PHONE_SERVICE_NAME);
                    btn_payment_request.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The number is read when Send is pressed, from the field, not from
                            // the saved preference.
                            final String requestPhoneNumber = phone_number.getText().toString();

                            LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                                }
                            }, 300);

                            // Buttons under root are disabled while the request runs and are
                            // enabled again in onPostExecute, whatever the outcome.
                            LPApplication.getInstance().setEnabledButtonsState(root, false, false);

                            // Показываем, что идет операция
                            final View progressView = root.findViewById(R.id.payment_process_progress_request_number);
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            new LPAsyncTask<String, Void, LPResponse>(null) {

                                @Override
                                protected LPResponse doInBackground(String... params) {
                                    // The statParams "track" entry serves as the transaction id.
                                    // The amount is sent as text, e.g. 300 as "300".
                                    String TID = LPApplication.getValueFromNVP(statParams, "track");
                                    LPResponse result = LPApplication.getInstance().getAccountService().requestPaymentWithPhoneNumber(requestPhoneNumber, String.valueOf(price), serviceName, TID);
                                    return result;
                                }

                                @Override
                                protected void onPostExecute(LPResponse lpResponse) {
                                    super.onPostExecute(lpResponse);

                                    LPApplication.getInstance().setEnabledButtonsState(root, true, false);

                                    View progressView = root.findViewById(R.id.payment_process_progress_request_number);
                                    if (progressView != null) {
                                        progressView.setVisibility(View.INVISIBLE);
                                    }

                                    // On success the screen moves to the confirm page, "value" and
                                    // type mk are appended to statParams, and the purchase is
                                    // reported to the statistics service and analytics.
                                    if (lpResponse.ok) {
                                        try {
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("n", requestPhoneNumber);
                                            params.put("price", String.valueOf(price));
                                            params.put("user", user.login);
                                            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
                                            FlurryAgent.logEvent("BUY_PREMIUM_FROM_PHONE_REQUEST", params);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        switchBuyPremiumPage(BUY_PREMIUM_CONFIRM_PAYMENT);
                                        // Отправляем статистику
                                        statParams.add(new BasicNameValuePair("value", String.valueOf(price)));
                                        statParams.add(new BasicNameValuePair("type", "mk"));
                                        LPApplication.getInstance().getAccountService().addPremiumStatistic(statParams);
                                        // getFireBaseEventName with 1 is used here for success and
                                        // with 2 in the failure branch below.
                                        LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(statParams, 1), LPApplication.lastScreenType, LPApplication.lastBuyType,  null);
                                        try {
                                            Map<String, Object> eventValue = new HashMap<String, Object>();
                                            eventValue.put("af_currency", "RUB");
                                            // Reported revenue is 0.75 of the price; for example,
                                            // a price of 300 gives 225.0.
                                            eventValue.put("af_revenue", price * 0.75f);
                                            AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "af_purchase", eventValue);
                                        } catch (Exception ignored) {
                                        }
                                        AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "subscription_mk_ok", null);
                                    } else {
                                        try {
                                            // On failure the raw server text is parsed as JSON to
                                            // read its error field. If parsing throws, only the
                                            // log line is written, so no toast is shown.
                                            JSONObject jsError = new JSONObject(lpResponse.strServerResponse);
                                            String errMsg = jsError.optString("error");
                                            if (errMsg == null) {
                                                errMsg = lpResponse.strErr.toString();
                                            }
                                            Log.e("TEST", "service payment error: " +  errMsg);

                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("request number", requestPhoneNumber);
                                            params.put("request amount", String.valueOf(price));
                                            params.put("server answer", lpResponse.strServerResponse);
                                            FlurryAgent.logEvent("request premium payment ERROR", params);
                                            // The error text may contain HTML, which Html.fromHtml
                                            // turns into plain text for the toast.
                                            LPApplication.getInstance().showToast(Html.fromHtml(errMsg).toString(), Toast.LENGTH_LONG);
                                        } catch (JSONException e) {
                                            Log.e("TEST", "", e);
                                        }

                                        // After a failed request the user is sent back to method
                                        // selection.
                                        switchBuyPremiumPage(SELECT_BUY_PREMIUM_METHOD);
                                        LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(statParams, 2), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                                    }
                                }
                            }.executeInThreadPool();
                        }
                    });
                }
            });

            // The caption tag is the parsed amount plus _tv, e.g. amount "300" gives 300_tv.
            TextView tvRowNotify = (TextView) root.findViewWithTag(price + "_tv");
            if (tvRowNotify == null) {
                tvRowNotify = new TextView(mActivity);
            }

            if (tvRowNotify.getTag() == null) {
                tvRowNotify.setTag(price + "_tv");
                tvRowNotify.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ((LinearLayout.LayoutParams) tvRowNotify.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                ((LinearLayout.LayoutParams) tvRowNotify.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                ((LinearLayout.LayoutParams) tvRowNotify.getLayoutParams()).bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin_large);
                tvRowNotify.setGravity(Gravity.CENTER);
                tvRowNotify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                ((LinearLayout) root.findViewById(R.id.premium_items_phone)).addView(tvRowNotify);
            }
            tvRowNotify.setText(data.getString("notify"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Builds one credit-card row, tagged "cc" plus amount so it cannot collide with a phone row of
     * the same amount. The click runs the QuasaVia or Fondy flow depending on remote config.
     */
    private boolean setPriceRowCreditCardText(int index, final JSONObject data) {
        if (root == null) return false;

        try {
            Button tvRow = (Button) root.findViewWithTag("cc" + data.getString("amount"));

            if (tvRow == null) {
                tvRow = new Button(mActivity);
            }

            if (tvRow.getTag() == null) {
                tvRow.setTag("cc" + data.getString("amount"));
                tvRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mActivity.getResources().getDimensionPixelSize(R.dimen.default_elements_height)));
                ((LinearLayout.LayoutParams) tvRow.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                ((LinearLayout.LayoutParams) tvRow.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                tvRow.setBackgroundDrawable(mActivity.getResources().getDrawable(index == 0 ? R.drawable.rounded_green_button : R.drawable.rounded_blue_button));
                tvRow.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvRow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((LinearLayout) root.findViewById(R.id.premium_items_credit_card)).addView(tvRow);
            }

            // The amount is parsed before the click handler is set, so a non-numeric value ends
            // the method in the catch with false.
            final int price = Integer.parseInt(data.getString("amount"));

            ((Button) tvRow).setText(data.getString("label"));
            (tvRow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // Phones are locked to portrait, and the window pans rather than resizes for
                    // the keyboard while card details are typed.
                    if (!LPApplication.isTablet) {
                        UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
                    }
                    UserHomeActivity.getInstance().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                    // The payment system is read on every click, so a remote-config change applies
                    // from the next tariff click on.
                    final String paysysName = FireBaseRemoteConfigHelper.getDefaultCreditCardPaysys();

                    if ("cloudpay".equals(paysysName)) { // QuasaVia

                        // Показываем процесс оплаты
                        lastClickedListener = null;
                        // The handler is cleared during this switch so its updateUI does not call
                        // a handler again; it is set to this right after.
                        switchBuyPremiumPage(BUY_PREMIUM_PAY_CC_CLOUD_PAY_PROCESS);
                        lastClickedListener = this;

                        final CheckBox payPrevCard = ((CheckBox)root.findViewById(R.id.user_prev_cc_cloud));
                        // Checking the box hides the card form container and sets isRecurrent, so
                        // the saved card is charged. Unchecking shows the form again and clears
                        // the flag.
                        final CompoundButton.OnCheckedChangeListener lst = new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                root.findViewById(R.id.cloud_pay_container).setVisibility(isChecked ? View.GONE : View.VISIBLE);
                                isRecurrent = isChecked;
                            }
                        };

                        // The saved card is offered only when its masked number is present and it
                        // was stored under the QuasaVia system.
                        if (user.cardMasked != null && !user.cardMasked.isEmpty() && "cloudpay".equals(user.cardPaysys)) {
                            root.findViewById(R.id.user_prev_container_cloud).setVisibility(View.VISIBLE);
                            payPrevCard.setChecked(true);
                            ((TextView)root.findViewById(R.id.prev_cc_number_cloud)).setText(LPApplication.getInstance().getString(R.string.str_wallet_user_previous_credit_card, user.cardMasked));
                            // Called directly because setChecked ran before the listener was
                            // attached. isRecurrent is then set again explicitly.
                            lst.onCheckedChanged(payPrevCard, true);
                            isRecurrent = true;
                            payPrevCard.setOnCheckedChangeListener(lst);
                        }

                        final Button payButton = (Button) root.findViewById(R.id.btn_pay_cloud_credit_card);

                        final EditText cardNumberEt = (EditText) root.findViewById(R.id.edit_card_number_cloud);
                        final EditText cardMMet = (EditText) root.findViewById(R.id.edit_mm_cloud);
                        final EditText cardYYet = (EditText) root.findViewById(R.id.edit_yy_cloud);
                        final EditText cardCVVet = (EditText) root.findViewById(R.id.edit_cvv_cloud);
                        final EditText cardHolderEt = (EditText) root.findViewById(R.id.edit_card_holder_cloud);

                        // When remote config turns off holder input, the field's parent is hidden,
                        // and the default holder name from config is sent instead.
                        if (!FireBaseRemoteConfigHelper.isCardHolderNameInputEnabled()) {
                            ((View) cardHolderEt.getParent()).setVisibility(View.GONE);
                        }

                        payButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final String cardNumber = cardNumberEt.getText().toString().trim();
                                // Month and year text are joined without a separator; two-digit
                                // fields give four characters, which CPCard then checks.
                                final String expDate = cardMMet.getText().toString().trim() + cardYYet.getText().toString().trim();
                                final String cvv = cardCVVet.getText().toString().trim();
                                final String cardHolder = FireBaseRemoteConfigHelper.isCardHolderNameInputEnabled() ? cardHolderEt.getText().toString().trim() : FireBaseRemoteConfigHelper.getDefaultCardHolderName();

                                // The checks run in order and stop at the first failure with its
                                // toast. Number, date and an empty CVV are skipped for a saved
                                // card. A CVV with non-digits is rejected in both cases.
                                if (!isRecurrent && !CPCard.isValidNumber(cardNumber)) {
                                    LPApplication.getInstance().showToast(R.string.e_invalid_card_number);
                                    return;
                                }

                                if (!isRecurrent && !CPCard.isValidExpDate(expDate)) {
                                    LPApplication.getInstance().showToast(R.string.e_invalid_date);
                                    return;
                                }

                                if ((!isRecurrent && cvv.isEmpty()) || !TextUtils.isDigitsOnly(cvv)) {

                                    LPApplication.getInstance().showToast(R.string.e_invalid_cvv);
                                    return;
                                }

                                // The holder is checked only when input is enabled and a new card
                                // is used. It must be non-empty and made of Latin letters and
                                // spaces.
                                if (FireBaseRemoteConfigHelper.isCardHolderNameInputEnabled() && ((!isRecurrent && cardHolder.isEmpty()) || !isRecurrent && !cardHolder.matches("[A-Za-z\\s]+"))) {
                                    LPApplication.getInstance().showToast(R.string.str_use_credit_card_holder_wrong_name);
                                    return;
                                }

                                try {
                                    // A cryptogram is made only for a new card, using the merchant
                                    // id string resource. Any exception in this block ends in the
                                    // invalid-number toast below.
                                    if (!isRecurrent) {
                                        final CPCard card = new CPCard(cardNumber, expDate, cvv);

                                        Log.v("TEST", "card type:" + card.getType());

                                        crypto = card.cardCryptogram(LPApplication.getInstance().getString(R.string.CLOUD_MERCHANT_ID));
                                    }

                                    final String serviceName = data.optString("service", BUY_PREMIUM_CC_CLOUD_PAY_SERVICE_NAME);

                                    LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                                        }
                                    }, 300);
                                    LPApplication.getInstance().setEnabledButtonsState(root, false, false);

                                    // Показываем, что идет операция
                                    final View progressView = root.findViewById(R.id.creditcard_payment_process_progress_cloud);
                                    if (progressView != null) {
                                        progressView.setVisibility(View.VISIBLE);
                                    }

                                    // The saved-card choice is captured when Pay is pressed, and
                                    // it decides the 3-D Secure branch in onPostExecute.
                                    final boolean useReccurent = payPrevCard.isChecked();

                                    new LPAsyncTask<String, Void, LPResponse>(null) {
                                        @Override
                                        protected LPResponse doInBackground(String... params) {
                                            String TID = LPApplication.getValueFromNVP(statParams, "track");
                                            String srvName = serviceName;
                                            // The service name switches to elite_card when
                                            // isRecurrent is set and the saved card's system is
                                            // oplatacom.
                                            if (isRecurrent && user.cardPaysys.equals("oplatacom")) {
                                                srvName = BUY_PREMIUM_CC_FONDY_SERVICE_NAME;
                                            }
                                            // The system argument is cloudpay. crypto, the holder
                                            // and the captured saved-card flag go with the
                                            // request.
                                            LPResponse result = LPApplication.getInstance().getAccountService().requestPaymentWithCreditCard(String.valueOf(price), "cloudpay", srvName, crypto, cardHolder, TID, useReccurent);
                                            return result;
                                        }

                                        @Override
                                        protected void onPostExecute(final LPResponse lpResponse) {
                                            super.onPostExecute(lpResponse);

                                            // success and failed are built first, so that a direct
                                            // answer, a 3-D Secure confirmation and a dialog
                                            // failure all end in the same handling.
                                            final Runnable success = new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Map<String, String> params = new HashMap<String, String>();
                                                        params.put("servicename", serviceName);
                                                        params.put("price", String.valueOf(price));
                                                        params.put("user", user.login);
                                                        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
                                                        FlurryAgent.logEvent("BUY_PREMIUM_FROM_CREDIT_CARD_CLOUD", params);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    // Отправляем статистику
                                                    statParams.add(new BasicNameValuePair("value", String.valueOf(price)));
                                                    statParams.add(new BasicNameValuePair("type", "cc"));
                                                    LPApplication.getInstance().getAccountService().addPremiumStatistic(statParams);

                                                    // The success toast is formatted with the integer
                                                    // price and RUB.
                                                    LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_success, price, "RUB"));
                                                    if (currentPopup != null) {
                                                        currentPopup.dismiss();
                                                    }
                                                    LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(statParams, 1), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                                                    AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "subscription_card_ok", null);
                                                    try {
                                                        Map<String, Object> eventValue = new HashMap<String, Object>();
                                                        eventValue.put("af_currency", "RUB");
                                                        // Reported revenue is 0.98 of the price; for
                                                        // example, 500 gives 490.0.
                                                        eventValue.put("af_revenue", price * 0.98f);
                                                        AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "af_purchase", eventValue);
                                                    } catch (Exception ignored) {
                                                    }

                                                    LPApplication.getInstance().setEnabledButtonsState(root, true, false);

                                                    View progressView = root.findViewById(R.id.creditcard_payment_process_progress_cloud);
                                                    if (progressView != null) {
                                                        progressView.setVisibility(View.INVISIBLE);
                                                    }

                                                    if (currentPopup != null) {
                                                        // Если вызван из всплывашки, то закрываем попап
                                                        currentPopup.dismiss();
                                                    } else if (mActivity != null) {
                                                        ((UserHomeActivity)mActivity).backButtonPress(null);
                                                    }

                                                    // Marks the account service's current user as
                                                    // premium, so the rest of the app sees the upgrade
                                                    // without reloading.
                                                    LPApplication.getInstance().getAccountService().getUser().isStar = true;

                                                    // Устанавливаем свойство для аналитики, что это платный аккаунт
                                                    LPApplication.firebaseAnalytics.setUserProperty("premium", String.valueOf(user.isStar));
                                                }
                                            };

                                            final Runnable failed = new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        LPApplication.getInstance().setEnabledButtonsState(root, true, false);

                                                        View progressView = root.findViewById(R.id.creditcard_payment_process_progress_cloud);
                                                        if (progressView != null) {
                                                            progressView.setVisibility(View.INVISIBLE);
                                                        }

                                                        // If the saved card was used, the box is unchecked
                                                        // and the card form shown, so the next attempt takes
                                                        // a new card.
                                                        if (useReccurent) {
                                                            payPrevCard.setChecked(false);
                                                            lst.onCheckedChanged(payPrevCard, false);
                                                        }

                                                        Map<String, String> params = new HashMap<String, String>();
                                                        params.put("servicename", serviceName);
                                                        params.put("request amount", String.valueOf(price));
                                                        params.put("server answer", lpResponse.strServerResponse);
                                                        FlurryAgent.logEvent("request premium payment ERROR CLOUD", params);

                                                        LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(statParams, 2), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                                                    } catch (Exception e) {
                                                        Log.e("TEST", "", e);
                                                    }

                                                    // The failure toast is shown 3 seconds later, after
                                                    // the other failure steps have run.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_failed, price, "RUB"));
                                                        }
                                                    }, 3000);
                                                }
                                            };

                                            // Three outcomes. A new card whose response has
                                            // non-empty AcsUrl, TransactionId and PaReq needs 3-D
                                            // Secure. A new card missing any of them, or a saved
                                            // card, counts as paid. A failed answer runs failed
                                            // and shows the server error.
                                            if (lpResponse.ok) {
                                                if (!useReccurent) {
                                                    final String AcsUrl = lpResponse.jsResponse.optString("AcsUrl", "");
                                                    final String TransactionId = lpResponse.jsResponse.optString("TransactionId", "");
                                                    final String PaReq = lpResponse.jsResponse.optString("PaReq", "");

                                                    if (!AcsUrl.isEmpty() && !TransactionId.isEmpty() && !PaReq.isEmpty()) {
                                                        // The listener is stored on UserHomeActivity.
                                                        // onAuthorizationCompleted sends md and paRes to
                                                        // confirmCloudPayment3DS and then posts success or
                                                        // failed. onAuthorizationFailed posts failed.
                                                        UserHomeActivity.getInstance().threeDSDialogListenerInner = new ThreeDSDialogListenerInner() {
                                                            @Override
                                                            public void onAuthorizationCompleted(final String md, final String paRes) {
                                                                new LPAsyncTask<String, Void, LPResponse>(null) {
                                                                    @Override
                                                                    protected LPResponse doInBackground(String... params) {
                                                                        return LPApplication.getInstance().getAccountService().confirmCloudPayment3DS(md, paRes);
                                                                    }

                                                                    @Override
                                                                    protected void onPostExecute(LPResponse response) {
                                                                        super.onPostExecute(response);
                                                                        if (response.ok) {
                                                                            new Handler().post(success);
                                                                        } else {
                                                                            new Handler().post(failed);
                                                                            final String errMsg = Html.fromHtml(response.strErr.toString()).toString();
                                                                            LPApplication.getInstance().showToast(errMsg, Toast.LENGTH_LONG);
                                                                        }
                                                                    }
                                                                }.executeInThreadPool();
                                                            }

                                                            @Override
                                                            public void onAuthorizationFailed(String s) {
                                                                new Handler().post(failed);
                                                            }
                                                        };

                                                        // Progress is cleared and buttons are enabled again
                                                        // before the dialog opens, since the confirmation
                                                        // may take a while.
                                                        LPApplication.getInstance().setEnabledButtonsState(root, true, false);
                                                        View progressView = root.findViewById(R.id.creditcard_payment_process_progress_cloud);
                                                        if (progressView != null) {
                                                            progressView.setVisibility(View.INVISIBLE);
                                                        }

                                                        // The dialog gets the ACS address, transaction id
                                                        // and PaReq from the payment response and is shown
                                                        // under the tag 3DS.
                                                        ThreeDsDialogFragment tdsFragment = ThreeDsDialogFragment.newInstance(AcsUrl, TransactionId, PaReq);
                                                        tdsFragment.show(UserHomeActivity.getInstance().getSupportFragmentManager(), "3DS");
                                                    } else {
                                                        new Handler().post(success);
                                                    }
                                                } else {
                                                    new Handler().post(success);
                                                }
                                            } else {
                                                new Handler().post(failed);
                                                final String errMsg = Html.fromHtml(lpResponse.strErr.toString()).toString();
                                                LPApplication.getInstance().showToast(errMsg, Toast.LENGTH_LONG);
                                            }
                                        }
                                    }.executeInThreadPool();
                                } catch (Exception e) {
                                    LPApplication.getInstance().showToast(R.string.e_invalid_card_number);
                                }
                            }
                        });

                    } else { // Fondy

                        // Показываем процесс оплаты
                        lastClickedListener = null;
                        switchBuyPremiumPage(BUY_PREMIUM_PAY_CC_FONDY_PROCESS);
                        lastClickedListener = this;

                        user.email = null;
                        // The address is checked against the platform email pattern, and a null
                        // email is tested as an empty string, which fails.
                        AtomicBoolean emailIsValid = new AtomicBoolean(Patterns.EMAIL_ADDRESS.matcher(user.email != null ? user.email : "").matches());
                        final String creditCardEmail = (user.email != null && emailIsValid.get() ? user.email : "payer@mail.example"); // Если email неверный, то отправляем email-заглушку

                        // Инициализация плагина Fondy
                        fondyCardInput = (CardInputView) root.findViewById(R.id.card_input);
                        fondyCardInput.setHelpedNeeded(false);

                        fondy3DSecureWebView = (CloudipspWebView) root.findViewById(R.id.web_view);

                        final Button payButton = (Button) root.findViewById(R.id.btn_pay_fondy_credit_card);
                        // Pay is enabled again on every tariff click, in case an earlier attempt
                        // left it disabled.
                        payButton.setEnabled(true);
                        payButton.setAlpha(1.0f);

                        final CheckBox payPrevCard = ((CheckBox)root.findViewById(R.id.user_prev_cc));
                        // Checking the box hides the Fondy card input. Unlike the QuasaVia
                        // listener, it does not change isRecurrent.
                        final CompoundButton.OnCheckedChangeListener lst = new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                fondyCardInput.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                            }
                        };

                        // The saved card is offered here only when its system is oplatacom and its
                        // masked number is non-empty.
                        if (user.cardMasked != null && !user.cardMasked.isEmpty() && "oplatacom".equals(user.cardPaysys)) {
                            root.findViewById(R.id.user_prev_container).setVisibility(View.VISIBLE);
                            payPrevCard.setChecked(true);
                            ((TextView)root.findViewById(R.id.prev_cc_number)).setText(LPApplication.getInstance().getString(R.string.str_wallet_user_previous_credit_card, user.cardMasked));
                            lst.onCheckedChanged(payPrevCard, true);
                            payPrevCard.setOnCheckedChangeListener(lst);
                        }

                        // currencyVal only feeds the payment description; the Order itself is
                        // always created in RUB.
                        final String currencyVal = data.optString("currency", "RUB");
                        final Currency currency = Currency.RUB;
                        final String serviceName = data.optString("service", BUY_PREMIUM_CC_FONDY_SERVICE_NAME);

                        payButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                final String creditCardEmailValue = creditCardEmail;
                                Order order;

                                LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                                    }
                                }, 300);
                                LPApplication.getInstance().setEnabledButtonsState(root, false, false);

                                // Показываем, что идет операция
                                final View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
                                if (progressView != null) {
                                    progressView.setVisibility(View.VISIBLE);
                                }

                                // Captured when Pay is pressed, so toggling the box during the
                                // request has no effect on this payment.
                                final boolean useReccurent = payPrevCard.isChecked();

                                new LPAsyncTask<String, Void, LPResponse>(null) {

                                    @Override
                                    protected LPResponse doInBackground(String... params) {

                                        // A new bill is requested only when no billId is cached.
                                        // Otherwise the cached one is reused and a placeholder
                                        // LPResponse(0, "", "") is passed to onPostExecute.
                                        if (billId == null || billId.isEmpty()) {

                                            final String TID = LPApplication.getValueFromNVP(statParams, "track");
                                            String srvName = serviceName;
                                            // When isRecurrent (the QuasaVia page flag) is set and
                                            // the saved card's system is cloudpay, the
                                            // elite_card_cloud service name is sent.
                                            if (isRecurrent && user.cardPaysys.equals("cloudpay")) {
                                                srvName = BUY_PREMIUM_CC_CLOUD_PAY_SERVICE_NAME;
                                            }

                                            // The system argument is oplatacom, with no cryptogram
                                            // or holder, because the card details are entered
                                            // later through Cloudipsp.
                                            LPResponse result = LPApplication.getInstance().getAccountService().requestPaymentWithCreditCard(String.valueOf(price), "oplatacom", srvName, null, null, TID, useReccurent);
                                            return result;
                                        }

                                        return new LPResponse(0, "", "");
                                    }

                                    @Override
                                    protected void onPostExecute(final LPResponse lpResponse) {
                                        super.onPostExecute(lpResponse);

                                        // For a new card, the bill id, merchant id and callback
                                        // URL are taken from the first response and kept for later
                                        // attempts from this helper.
                                        if (lpResponse.ok) {
                                            if (!useReccurent) {
                                                if (billId == null || billId.isEmpty()) {
                                                    billId = lpResponse.jsResponse.optString("bill_id");
                                                    merchantId = lpResponse.jsResponse.optString("merchant_id");
                                                    callBackURL = lpResponse.jsResponse.optString("callback_url");
                                                }

                                                String email = creditCardEmail;
                                                final String desc = LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment, price, currencyVal);

                                                try {
                                                    // merchant_id must be numeric. A parse failure, like
                                                    // any other exception here, lands in the catch and
                                                    // shows the failure toast.
                                                    fondyCloudPsp = new Cloudipsp(Integer.parseInt(merchantId), fondy3DSecureWebView);
                                                    // confirm checks the card input, and errors go to
                                                    // the handler, which shows the message and restores
                                                    // buttons and progress. Payment starts only when a
                                                    // non-null card comes back.
                                                    Card c = fondyCardInput.confirm(new CardInputView.ConfirmationErrorHandler() {
                                                        @Override
                                                        public void onCardInputErrorCatched(CardInputView sender, EditText field, String message) {
                                                            LPApplication.getInstance().showToast(message, Toast.LENGTH_LONG);
                                                            LPApplication.getInstance().setEnabledButtonsState(root, true, false);
                                                            View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
                                                            if (progressView != null) {
                                                                progressView.setVisibility(View.INVISIBLE);
                                                            }
                                                        }

                                                        @Override
                                                        public void onCardInputErrorClear(CardInputView sender, EditText field) {

                                                        }
                                                    });
                                                    if (c != null) {
                                                        // The Order amount is the price times 100, e.g. 299
                                                        // becomes 29900. A recurring token is requested, and
                                                        // the callback URL from the bill is attached.
                                                        Order order = new Order(price * 100, currency, billId, desc, email);
                                                        order.setServerCallbackUrl(callBackURL);
                                                        order.setRequiredRecToken(true);
                                                        Log.v("TEST", "card:order start");
                                                        fondyCloudPsp.pay(c, order, new Cloudipsp.PayCallback() {

                                                            @Override
                                                            public void onPaidProcessed(Receipt receipt) {
                                                                Log.v("TEST", "card:onPaidProcessed:status:" + receipt.status);
                                                                // Only the approved status counts as paid. Any other
                                                                // status shows the failure toast and sends the
                                                                // failure event.
                                                                if (receipt.status == Receipt.Status.approved) {

                                                                    try {
                                                                        Map<String, String> params = new HashMap<String, String>();
                                                                        params.put("email", creditCardEmailValue);
                                                                        params.put("servicename", serviceName);
                                                                        params.put("price", String.valueOf(price) + " " + String.valueOf(currency));
                                                                        params.put("user", user.login);
                                                                        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
                                                                        FlurryAgent.logEvent("BUY_PREMIUM_FROM_CREDIT_CARD", params);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    // Отправляем статистику
                                                                    statParams.add(new BasicNameValuePair("value", String.valueOf(price)));
                                                                    statParams.add(new BasicNameValuePair("type", "cc"));
                                                                    LPApplication.getInstance().getAccountService().addPremiumStatistic(statParams);

                                                                    LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_success, price, currency));
                                                                    if (currentPopup != null) {
                                                                        currentPopup.dismiss();
                                                                    }
                                                                    // Success is reported here with sendFireBaseEvent
                                                                    // rather than the pay-source variant used in the
                                                                    // other paths.
                                                                    LPApplication.sendFireBaseEvent(LPApplication.getFireBaseEventName(statParams, 1), null);
                                                                    Log.v("TEST", "Paid " + receipt.status.name() +
                                                                            "\nPaymentId:" + receipt.paymentId +
                                                                            "\n Signature:" + receipt.signature +
                                                                            "\n paymentSystem:" + receipt.paymentSystem +
                                                                            "\n cardType:" + receipt.cardType +
                                                                            "\n maskedCard:" + receipt.maskedCard +
                                                                            "\n status:" + receipt.status);

                                                                    AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "subscription_card_ok", null);
                                                                    try {
                                                                        Map<String, Object> eventValue = new HashMap<String, Object>();
                                                                        eventValue.put("af_currency", "RUB");
                                                                        eventValue.put("af_revenue", price * 0.98f);
                                                                        AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "af_purchase", eventValue);
                                                                    } catch (Exception ignored) {
                                                                    }
                                                                } else {
                                                                    LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_failed, price, currency));
                                                                    LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(statParams, 2), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                                                                }

                                                                // Buttons and progress are restored after both the
                                                                // approved and the other outcomes.
                                                                LPApplication.getInstance().setEnabledButtonsState(root, true, false);

                                                                View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
                                                                if (progressView != null) {
                                                                    progressView.setVisibility(View.INVISIBLE);
                                                                }
                                                            }

                                                            @Override
                                                            public void onPaidFailure(Cloudipsp.Exception e) {
                                                                Log.v("TEST", "card:onPaidFailure");
                                                                // The toast text depends on the Cloudipsp exception
                                                                // type. A Failure shows its error code, message and
                                                                // request id.
                                                                if (e instanceof Cloudipsp.Exception.Failure) {
                                                                    Cloudipsp.Exception.Failure f = (Cloudipsp.Exception.Failure) e;
                                                                    LPApplication.getInstance().showToast("Failure" +
                                                                            "\nErrorCode: " + f.errorCode +
                                                                            "\nMessage: " + f.getMessage() +
                                                                            "\nRequestId: " + f.requestId, Toast.LENGTH_LONG);
                                                                } else if (e instanceof Cloudipsp.Exception.NetworkSecurity) {
                                                                    LPApplication.getInstance().showToast("Network security error: " + e.getMessage(), Toast.LENGTH_LONG);
                                                                } else if (e instanceof Cloudipsp.Exception.ServerInternalError) {
                                                                    LPApplication.getInstance().showToast("Internal server error: " + e.getMessage(), Toast.LENGTH_LONG);
                                                                } else if (e instanceof Cloudipsp.Exception.NetworkAccess) {
                                                                    LPApplication.getInstance().showToast("Network error", Toast.LENGTH_LONG);
                                                                } else {
                                                                    LPApplication.getInstance().showToast("Payment Failed", Toast.LENGTH_LONG);
                                                                }
                                                                e.printStackTrace();

                                                                LPApplication.getInstance().setEnabledButtonsState(root, true, false);

                                                                View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
                                                                if (progressView != null) {
                                                                    progressView.setVisibility(View.INVISIBLE);
                                                                }
                                                                LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(statParams, 2), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                                                            }
                                                        });
                                                    }
                                                } catch (Exception e) {
                                                    LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_failed, price, currency));
                                                }
                                            } else {
                                                // Saved-card payment: the server answer alone
                                                // completes it, with no Cloudipsp step and no
                                                // addPremiumStatistic call.
                                                LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_success, price, currency));
                                                LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(statParams, 1), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                                                AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "subscription_card_ok", null);

                                                try {
                                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                                    eventValue.put("af_currency", "RUB");
                                                    // Reported revenue is 0.97 of the price; for
                                                    // example, 100 gives 97.0.
                                                    eventValue.put("af_revenue", price * 0.97f);
                                                    AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "af_purchase", eventValue);
                                                } catch (Exception ignored) {
                                                }

                                                if (currentPopup != null) {
                                                    // Если вызван из всплывашки, то закрываем попап
                                                    currentPopup.dismiss();
                                                } else if (mActivity != null) {
                                                    ((UserHomeActivity)mActivity).backButtonPress(null);
                                                }
                                            }
                                        } else {
                                            try {

                                                LPApplication.getInstance().setEnabledButtonsState(root, true, false);

                                                View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
                                                if (progressView != null) {
                                                    progressView.setVisibility(View.INVISIBLE);
                                                }

                                                // If the saved card was used, the box is unchecked
                                                // and the Fondy card input shown, so the next
                                                // attempt takes a new card.
                                                if (useReccurent) {
                                                    payPrevCard.setChecked(false);
                                                    lst.onCheckedChanged(payPrevCard, false);
                                                }

                                                // The error text comes from the response JSON's
                                                // error field and is logged, sent to Flurry with the
                                                // raw server answer, and shown as plain text.
                                                String errMsg = lpResponse.jsResponse.optString("error");
                                                if (errMsg == null) {
                                                    errMsg = lpResponse.strErr.toString();
                                                }
                                                Log.e("TEST", "service payment error: " +  errMsg);

                                                Map<String, String> params = new HashMap<String, String>();
                                                params.put("email", creditCardEmailValue);
                                                params.put("servicename", serviceName);
                                                params.put("request amount", String.valueOf(price));
                                                params.put("server answer", lpResponse.strServerResponse);
                                                FlurryAgent.logEvent("request premium payment ERROR", params);
                                                LPApplication.getInstance().showToast(Html.fromHtml(errMsg).toString(), Toast.LENGTH_LONG);
                                            } catch (Exception e) {
                                                Log.e("TEST", "", e);
                                            }
                                            // The failure event is sent after the try block, so it
                                            // goes out even when that block throws.
                                            LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(statParams, 2), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                                        }
                                    }
                                }.executeInThreadPool();
                            }
                        });
                    }
                }
            });


            // The caption tag is cc plus the amount plus _tv, which keeps it apart from the phone
            // caption for the same amount.
            TextView tvRowNotify = (TextView) root.findViewWithTag("cc" + price + "_tv");
            if (tvRowNotify == null) {
                tvRowNotify = new TextView(mActivity);
            }

            if (tvRowNotify.getTag() == null) {
                tvRowNotify.setTag("cc" + price + "_tv");
                tvRowNotify.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ((LinearLayout.LayoutParams) tvRowNotify.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                ((LinearLayout.LayoutParams) tvRowNotify.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
                ((LinearLayout.LayoutParams) tvRowNotify.getLayoutParams()).bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin_large);
                tvRowNotify.setGravity(Gravity.CENTER);
                tvRowNotify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                ((LinearLayout) root.findViewById(R.id.premium_items_credit_card)).addView(tvRowNotify);
            }
            tvRowNotify.setText(data.getString("notify"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Set by the saved-card checkbox listener on the QuasaVia page and read later inside
     * background tasks. It is shared by every tariff row of this helper, so the last toggle wins.
     */
    boolean isRecurrent = false;
    /**
     * Card cryptogram that CPCard builds on the QuasaVia page. It is set only when a new card is
     * entered, and it is passed to requestPaymentWithCreditCard.
     */
    String crypto = null;
}
