/*
 * Runs a wallet top-up panel inside a root view supplied by the caller. It shows one payment page
 * at a time and builds price rows for in-app store products, pay-from-phone lots and card lots.
 * Tapping a row starts the matching purchase flow. switchWalletPage hides every page, shows the
 * requested one, sends a page event and then calls updateUI, which fills the current page from the
 * shared constant dictionary or from bundled JSON defaults. Rows are created once and later found
 * again by view tag, so each refresh reuses them. setWalletMode sets the mode, service name and
 * init params, which drive the titles, the card service list and purchase tagging.
 */
package ru.zendavex.utill;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.listener.IPurchaseCallback;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.UserHomeActivity;
import app.analytics.PaySource;

public class WalletHelper {

  /**
   * Keys of arrays inside the "service" object of the constant dictionary, or inside its bundled
   * default. updateUI picks the card key variant "purse_up_card" only when serviceName is "up".
   */
  private static final String BUY_CREDIT_CARD_SERVICE_NAME = "purse_card";
  private static final String UP_BY_CREDIT_CARD_SERVICE_NAME = "purse_up_card"; // buying up by credit card
  private static final String BUY_FROM_PHONE_SERVICE_NAME = "purse_mcp";

  /**
   * Page view ids. switchWalletPage hides all seven of them and shows the one requested, and
   * updateUI switches on the current one to decide how to fill it.
   */
  public static final int SELECT_PAYMENT_METHOD = R.id.wallet_page_select_payment_method;
  public static final int PAYMENT_METHOD_PAY_CREDIT_CARD = R.id.wallet_page_payment_method_pay_credit_card;
  public static final int PAYMENT_METHOD_PLAY_GOOGLE = R.id.wallet_page_payment_method_google_play;
  /**
   * Page holding the card input and the web view used for the card verification step. It is opened
   * only from a card row's click handler, which is why this id stays private.
   */
  private static final int PAYMENT_PAY_CREDIT_CARD_PROCESS = R.id.wallet_credit_card_fondy_payment_page;
  public static final int PAYMENT_METHOD_PAY_FROM_PHONE = R.id.wallet_page_payment_method_pay_from_phone;
  public static final int PAYMENT_ENTER_PHONE_NUMBER = R.id.wallet_page_enter_phone_number;
  public static final int PAYMENT_CONFIRM_PAYMENT = R.id.wallet_page_confirm_payment;

  private Activity mActivity;
  public View root;
  private User user;
  /**
   * Both are looked up again on every card row click, because updateUI can replay that click. The
   * web view is handed to the Cloudipsp client when a payment starts.
   */
  private CardInputView fondyCardInput;
  private CloudipspWebView fondy3DSecureWebView;
  /**
   * These three come from the first successful bill request. While billId is non-empty, later Pay
   * taps skip the server request and reuse all three values.
   */
  private String merchantId;
  private String callBackURL;
  private String billId;
  private Cloudipsp fondyCloudPsp;
  /**
   * Dismissed after a successful card payment. When it is null, the activity is cast to
   * UserHomeActivity and sent back instead.
   */
  private PopupWindow currentPopup;
  /**
   * In normal mode the title shows the user's balance. In buy-service mode it shows the service
   * name and price, store purchases are tagged with serviceName instead of "wallet", and the
   * action bar title changes.
   */
  public static final int WALLET_MODE_NORMAL = 0;
  public static final int WALLET_MODE_BUY_SERVICE_AFTER_PAYMENT = 1;
  public int walletMode;
  public String serviceName = null;
  /**
   * Starts on the payment-method selection page. It is changed only by switchWalletPage.
   */
  public int currentPageId = SELECT_PAYMENT_METHOD;
  public IPurchaseCallback buyPurchaseCallback;
  /**
   * Passed through to purchase requests, handed to the home activity after a successful payment,
   * and used to derive the event name for success and failure events.
   */
  public ArrayList<NameValuePair> initParams;
  public String servicePrice = null;

  /**
   * Shared by all instances. It maps an index in the dictionary's "purse" array to {sku, title,
   * description, store price}. Indexes whose SKU has no store details are skipped, so the keys may
   * have gaps. The cache is rebuilt on each initItems call while it is null or empty.
   */
  private static Map<Integer, String[]> buyWalletGooglePlayArrayString;

  /**
   * Recomputed on every switchWalletPage. It stays "scr_purse" unless the last pay source is one
   * of the two lanravo sources.
   */
  private String eventName = "scr_purse";
  private String suffix;

  /**
   * The card row listener that opened the card process page. updateUI replays it with a null view
   * to rebuild that page after a refresh.
   */
  private View.OnClickListener lastClickedListener;

  /**
   * Leaves root null, so switchWalletPage, updateUI and the row builders all return at once for an
   * instance made this way.
   */
  WalletHelper() {
  }

  /**
   * Stores the collaborators and then tries to build the store item cache right away, so the store
   * page can be filled on the first refresh when SKU details are already loaded.
   */
  public WalletHelper(Activity activity, View root, User user, PopupWindow popup) {
    this.mActivity = activity;
    this.root = root;
    this.user = user;
    this.currentPopup = popup;
    initItems();
  }

  /**
   * Builds the shared store cache only when store SKU details exist. Otherwise it asks the
   * application to set up store billing and leaves the cache untouched, so a later call (updateUI
   * makes one on every refresh) tries again.
   */
  private void initItems() {
    if (buyWalletGooglePlayArrayString == null || buyWalletGooglePlayArrayString.size() == 0) {
      if (LPApplication.getInstance().skuDetailsList != null) {

        buyWalletGooglePlayArrayString = new HashMap<Integer, String[]>();
        try {

          // load purse items from the constant dictionary
          JSONArray purseItems = LPApplication.constantDictionary.getJSONArray("purse");
          // If the dictionary is null or has no "purse" array, an exception is thrown here and
          // caught below. The map then stays empty, so the next call retries.
          for (int i=0; i<purseItems.length(); i++) {
            JSONObject purseObject = purseItems.getJSONObject(i);
            // Java evaluates the fallback argument even when "prod" is present, so every index
            // must be inside GOOGLE_SKU_LIST. An index out of range throws, the catch ends the
            // loop, and the entries already added are kept.
            String label = purseObject.optString("prod", LPApplication.GOOGLE_SKU_LIST[i]);

            // Items the store returned no details for are skipped. Their index key is then simply
            // absent from the cache.
            if (!LPApplication.getInstance().skuDetailsList.containsKey(label)) {
              continue;
            }

            String price = LPApplication.getInstance().skuDetailsList.get(label).getPrice();
            // Fields are stored in the order sku, title, description, price. The title defaults to
            // the store description cut at the first "(": for example "Coins (bonus)" gives "Coins
            // ". The description defaults to empty.
            String[] items = new String[] {label, purseObject.optString("title", LPApplication.getInstance().skuDetailsList.get(label).getDescription().split("\\(")[0]), purseObject.optString("desc", ""), price};
            buyWalletGooglePlayArrayString.put(i, items);
          }

        } catch(Exception ex) {
          ex.printStackTrace();
        }
      } else {
        LPApplication.getInstance().setupGoogleVending();
      }
    }
  }

  /**
   * The precondition is that pageId is one of the seven page ids. Any other id makes findViewById
   * return null and setVisibility throw. After showing the page, this method records it, sends a
   * page event and refreshes the page through updateUI.
   */
  public void switchWalletPage(final int pageId) {
    if (root == null) {
      return;
    }
    root.findViewById(SELECT_PAYMENT_METHOD).setVisibility(View.GONE);
    root.findViewById(PAYMENT_METHOD_PLAY_GOOGLE).setVisibility(View.GONE);
    root.findViewById(PAYMENT_METHOD_PAY_FROM_PHONE).setVisibility(View.GONE);
    root.findViewById(PAYMENT_ENTER_PHONE_NUMBER).setVisibility(View.GONE);
    root.findViewById(PAYMENT_CONFIRM_PAYMENT).setVisibility(View.GONE);
    root.findViewById(PAYMENT_METHOD_PAY_CREDIT_CARD).setVisibility(View.GONE);
    root.findViewById(PAYMENT_PAY_CREDIT_CARD_PROCESS).setVisibility(View.GONE);

    root.findViewById(pageId).setVisibility(View.VISIBLE);
    currentPageId = pageId;

    // Resetting here keeps the lanravo prefix from a previous call when the current pay source is
    // a different one.
    eventName = "scr_purse";
    suffix = "";
    // For the lanravo pay sources the suffix is prefixed to the page name, e.g. "purse_500" + "gp"
    // gives "purse_500gp".
    if (LPApplication.lastPaysource != null && (LPApplication.lastPaysource == PaySource.PURSE_FROM_LANRAVO_500_KARMA ||
        LPApplication.lastPaysource == PaySource.PURSE_FROM_LANRAVO_1000_KARMA)) {
      eventName = "scr_lanravo";
      suffix = LPApplication.lastPaysource == PaySource.PURSE_FROM_LANRAVO_500_KARMA ? "purse_500" : "purse_1000";
    }

    // Only the selection page, the phone page and the store page send an event here. The card,
    // phone entry and confirmation pages send none from this method.
    String sender_str = null;
    switch (currentPageId) {
      case SELECT_PAYMENT_METHOD:
        sender_str = "pay_way";
        break;
      case PAYMENT_METHOD_PAY_FROM_PHONE:
        sender_str = "phone";
        break;
      case PAYMENT_METHOD_PLAY_GOOGLE:
        sender_str = "gp";
        break;
      default:
        break;
    }

    if ( sender_str != null) {
      LPApplication.sendFireBasePaySourceEvent(eventName, suffix+sender_str, null, null);
    }

    updateUI();
  }

  /**
   * Synchronized so that overlapping refreshes of the same helper run one at a time. Each refresh
   * rebuilds the current page's rows, binds their listeners and then redraws the title.
   */
  public synchronized void updateUI() {
    if (root == null) {
      return;
    }

    // Retries the store cache in case SKU details arrived since the last refresh.
    initItems();

    // Only starts an async load. This pass still continues with a null dictionary, so the
    // dictionary lookups below throw and are caught, leaving the rows as they were until a later
    // refresh.
    if (LPApplication.constantDictionary == null) {
      LPApplication.getInstance().getAccountService().getConstantDictionaryAsync();
    }

    switch (currentPageId) {
      // Only card row clicks set lastClickedListener. On these two pages the refresh therefore
      // reruns the last card row's click handler with a null view, which rebinds the card form.
      case PAYMENT_PAY_CREDIT_CARD_PROCESS:
      case PAYMENT_ENTER_PHONE_NUMBER:
        // repeat the last clicked item to restore the page state
        if (lastClickedListener != null) {
          lastClickedListener.onClick(null);
        }
        break;
      case PAYMENT_METHOD_PAY_CREDIT_CARD:
        try {
          // A missing "service" object falls back to bundled JSON. A missing key or malformed JSON
          // is caught, and the page keeps whatever rows it already had.
          JSONObject csrvObject = LPApplication.constantDictionary.optJSONObject("service");
          if (csrvObject == null) {
            // get default
            csrvObject = new JSONObject(LPApplication.getInstance().getString(R.string.str_buy_premium_credit_card_data));
          }
          // The "up" service reads the "purse_up_card" array. Every other service name, including
          // null, reads "purse_card".
          JSONArray purseCardItems = csrvObject.getJSONArray("up".equals(serviceName) ? UP_BY_CREDIT_CARD_SERVICE_NAME : BUY_CREDIT_CARD_SERVICE_NAME);
          // Each array element becomes one row. The index only decides that the first row gets the
          // green background.
          for (int i=0; i<purseCardItems.length(); i++) {
            setPriceRowCreditCardText(i, purseCardItems.getJSONObject(i));
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        break;
      case PAYMENT_METHOD_PAY_FROM_PHONE:
        LPApplication.sendFireBasePaySourceEvent(eventName, suffix+"phone", null, null);
        try {
          JSONObject srvObject = LPApplication.constantDictionary.optJSONObject("service");
          if (srvObject == null) {
            // get default
            srvObject = new JSONObject(LPApplication.getInstance().getString(R.string.str_pay_from_phone_data));
          }
          JSONArray phonePayArray = srvObject.getJSONArray(BUY_FROM_PHONE_SERVICE_NAME);
          for (int i=0; i<phonePayArray.length(); i++) {
            setPriceRowFromPhoneText(i, phonePayArray.getJSONObject(i));
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        break;
      case PAYMENT_METHOD_PLAY_GOOGLE:
        LPApplication.sendFireBasePaySourceEvent(eventName, suffix+"gp", null, null);
        // Iterates over the length of the SKU list rather than the cache. An index with no cache
        // entry throws inside setPriceRowGooglePlayText, which catches it and skips that row.
        for (int i=0; i < LPApplication.GOOGLE_SKU_LIST.length; i++) {
          setPriceRowGooglePlayText(i);
        }
        break;
      case SELECT_PAYMENT_METHOD:
        LPApplication.sendFireBasePaySourceEvent(eventName, suffix+"pay_way", null, null);
        // The three method buttons are rebound on each refresh of the selection page.
        // setOnClickListener replaces the previous listener, so taps do not stack.
        root.findViewById(R.id.method_google_play_btn).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            switchWalletPage(PAYMENT_METHOD_PLAY_GOOGLE);
          }
        });

        root.findViewById(R.id.method_pay_from_phone_btn).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            switchWalletPage(PAYMENT_METHOD_PAY_FROM_PHONE);
          }
        });

        root.findViewById(R.id.method_pay_credit_card_btn).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            switchWalletPage(PAYMENT_METHOD_PAY_CREDIT_CARD);
          }
        });
        break;

      default:
        break;
    }

    root.invalidate();

    // Builds three spans: a grey caption, the amount in bold black between newlines, and the units
    // word in grey. For example, in normal mode with a balance of 120 the middle line reads "120".
    // In service mode, a null or empty servicePrice falls back to a generic price string.
    final SpannableStringBuilder str = new SpannableStringBuilder();
    str.append(walletMode == WALLET_MODE_NORMAL ? mActivity.getString(R.string.str_units_in_wallet) : mActivity.getString(R.string.str_units_for_service, getServiceName(serviceName)));
    str.setSpan(new ForegroundColorSpan(0xFF777777), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    int start = str.length();
    str.append("\n" + (walletMode == WALLET_MODE_NORMAL ? String.valueOf(user.balance) : (servicePrice != null && !servicePrice.isEmpty() ? servicePrice : mActivity.getString(R.string.str_units_for_service_price))) + "\n");
    str.setSpan(new ForegroundColorSpan(0xFF000000), start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    start = str.length();
    str.append(mActivity.getString(R.string.str_wallet_units));
    str.setSpan(new ForegroundColorSpan(0xFF777777), start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ((TextView)root.findViewById(R.id.wallet_title)).setText(str);


    // Only buy-service mode changes the action bar title, and only when the layout has that view.
    TextView actionbar = (TextView)root.findViewById(R.id.actionbar_title);
    if (walletMode == WALLET_MODE_BUY_SERVICE_AFTER_PAYMENT && actionbar != null) {
      actionbar.setText(mActivity.getString(R.string.str_wallet_adding_funds));
    }
  }

  /**
   * Maps a service code to its display string. "donate" reuses the gift string.
   */
  private String getServiceName(final String serviceName) {
    int resService = 0;
    if ("up".equals(serviceName)) {
      resService = R.string.str_units_for_service_up;
    } else if ("gift".equals(serviceName)) {
      resService = R.string.str_units_for_service_gift;
    } else if ("crgchat".equals(serviceName)) {
      resService = R.string.str_units_for_service_geo_chat;
    } else if ("sticks".equals(serviceName)) {
      resService = R.string.str_units_for_service_stickers;
    } else if ("karma".equals(serviceName)) {
      resService = R.string.str_units_for_service_karma;
    } else if ("donate".equals(serviceName)) {
      resService = R.string.str_units_for_service_gift;
    }
    return mActivity.getString(resService);
  }

  /**
   * Creates or refreshes the button and caption for one cached store item. It returns true when
   * both are set up, and false when root is null or any step throws, for example for an index
   * absent from the cache.
   */
  private boolean setPriceRowGooglePlayText(final int itemIndex) {
    if (root == null) {
      return false;
    }

    try {
      // The SKU is the button's tag, so later refreshes find and reuse the same button instead of
      // adding another one.
      Button txt = (Button) root.findViewWithTag(buyWalletGooglePlayArrayString.get(itemIndex)[0]);
      if (txt == null) {
        txt = new Button(mActivity);
        txt.setTag(buyWalletGooglePlayArrayString.get(itemIndex)[0]);
        txt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mActivity.getResources().getDimensionPixelSize(R.dimen.default_elements_height)));
        ((LinearLayout.LayoutParams) txt.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        ((LinearLayout.LayoutParams) txt.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        // Style and layout are applied only when the button is created. On later calls only the
        // text and listener change.
        txt.setBackgroundDrawable(mActivity.getResources().getDrawable(itemIndex == 0 ? R.drawable.rounded_green_button : R.drawable.rounded_blue_button));
        txt.setTextColor(mActivity.getResources().getColor(R.color.white));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        ((LinearLayout) root.findViewById(R.id.wallet_items)).addView(txt);
      }

      txt.setText(buyWalletGooglePlayArrayString.get(itemIndex)[1]);

      final PopupWindow popup = currentPopup;
      final String sku = (String) buyWalletGooglePlayArrayString.get(itemIndex)[0];
      final String price = (String) buyWalletGooglePlayArrayString.get(itemIndex)[3];
      txt.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
          // A purchase starts only when billing is ready, a billing client exists and product
          // details are loaded. Otherwise the tap just asks the application to set up billing
          // again.
          if (LPApplication.isGoogleVendingReady && LPApplication.getInstance().billingClient != null && LPApplication.isSKUInappDetailsReady) {
            // While another purchase request is running, the tap does nothing, so a second buy
            // flow cannot start.
            if (LPApplication.purchaseRequestInProgress) {
              return;
            }

            String purchaseEvent = null;
            // The event parameter depends only on the row index. Indexes above 3 send a null
            // parameter.
            switch (itemIndex) {
              case 0:
                purchaseEvent = "400_units";
                break;
              case 1:
                purchaseEvent = "80_units";
                break;
              case 2:
                purchaseEvent = "1600_units";
                break;
              case 3:
                purchaseEvent = "8000_units";
                break;
            }
            LPApplication.sendFireBasePaySourceEvent(eventName, LPApplication.lastScreenType, purchaseEvent, null);

            // In buy-service mode the purchase is tagged with serviceName, otherwise with
            // "wallet". The init params travel with it.
            LPApplication.getInstance().getAccountService().runBuyPlayGoogleSKUSequence(LPApplication.getInstance().skuDetailsList.get(sku), walletMode == WALLET_MODE_BUY_SERVICE_AFTER_PAYMENT ? serviceName : "wallet", initParams);

          } else {
            LPApplication.getInstance().setupGoogleVending();
          }
        }
      });

      // The caption shows the description in black when it is non-empty, then " <total price
      // label> <store price>" in grey.
      final SpannableStringBuilder str = new SpannableStringBuilder();
      if (!((String) buyWalletGooglePlayArrayString.get(itemIndex)[2]).isEmpty()) {
        str.append((String) buyWalletGooglePlayArrayString.get(itemIndex)[2]);
        str.setSpan(new ForegroundColorSpan(0xFF000000), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      int start = str.length();
      str.append(" " + mActivity.getString(R.string.str_wallet_total_price) + " " + (String) buyWalletGooglePlayArrayString.get(itemIndex)[3]);
      str.setSpan(new ForegroundColorSpan(0xFF777777), start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


      // The caption is found by the price string plus "_tv", so it is reused across refreshes in
      // the same way as the button.
      TextView signature = (TextView) root.findViewWithTag(price + "_tv");
      if (signature == null) {
        signature = new TextView(mActivity);
        signature.setTag(price + "_tv");
        signature.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) signature.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        ((LinearLayout.LayoutParams) signature.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        ((LinearLayout.LayoutParams) signature.getLayoutParams()).bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin_large);
        signature.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        signature.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ((LinearLayout) root.findViewById(R.id.wallet_items)).addView(signature);
      }

      signature.setText(str);

      return true;
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return false;
  }

  /**
   * Builds one pay-from-phone row from a JSON item that needs "label", "amount" and "currency" and
   * may also have "prod", "service", "lotid" and "desc". It returns false when root is null or a
   * required key is missing.
   */
  private boolean setPriceRowFromPhoneText(final int itemIndex, final JSONObject walletItem) {
    if (root == null) {
      return false;
    }

    try {
      // The label is both the button tag and its text, so rows with the same label map to one
      // button.
      Button txt = (Button) root.findViewWithTag(walletItem.getString("label"));
      if (txt == null) {
        txt = new Button(mActivity);
        txt.setTag(walletItem.getString("label"));
        txt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mActivity.getResources().getDimensionPixelSize(R.dimen.default_elements_height)));
        ((LinearLayout.LayoutParams) txt.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        ((LinearLayout.LayoutParams) txt.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        txt.setBackgroundDrawable(mActivity.getResources().getDrawable(itemIndex == 0 ? R.drawable.rounded_green_button : R.drawable.rounded_blue_button));
        txt.setTextColor(mActivity.getResources().getColor(R.color.white));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        ((LinearLayout) root.findViewById(R.id.wallet_items_phone)).addView(txt);
      }

      txt.setText(walletItem.getString("label"));

      final PopupWindow popup = currentPopup;
      final String sku = walletItem.optString("prod");
      // "amount" must be integer text. A non-integer value throws here, after the button was added
      // but before it gets a listener, and the method returns false.
      final int price = Integer.parseInt(walletItem.getString("amount"));
      // Shadows the field: the phone payment uses this row's own "service" value, which can be
      // null.
      final String serviceName = walletItem.optString("service", null);
      txt.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
          String purchaseEventParam = null;
          // A missing "lotid" reads as 0 and sends a null event parameter. Lots 1 to 3 each map to
          // their own parameter.
          int lotid = walletItem.optInt("lotid", 0);
          switch (lotid) {
            case 1:
              purchaseEventParam = "230_units";
              break;
            case 2:
              purchaseEventParam = "480_units";
              break;
            case 3:
              purchaseEventParam = "750_units";
              break;
            default:
              break;
          }
          LPApplication.sendFireBasePaySourceEvent(eventName, LPApplication.lastScreenType, purchaseEventParam, null);

          // The last number used is stored per user login in the "phoneNumber" preferences. The
          // default is an empty string.
          final String phoneNumber = LPApplication.getInstance().getSharedPreferences("phoneNumber", 0).getString(user.login + "_phoneNumber", "");

          switchWalletPage(PAYMENT_ENTER_PHONE_NUMBER);
          LPApplication.showSoftKeyboard(UserHomeActivity.getInstance(), InputMethodManager.SHOW_FORCED, 0);
          // Tapping outside the field hides the keyboard, and hides it again 300 ms later in case
          // it reappears.
          root.findViewById(R.id.wallet_root).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
              LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), 0);
              new Handler().postDelayed(new Runnable() {
                                          public void run() {
                                            LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), 0);
                                          }
                                        },
                  300);
            }
          });
          final EditText phone_number = (EditText) root.findViewById(R.id.user_phone_number);
          phone_number.setText(phoneNumber);
          phone_number.requestFocus();
          // The send button is enabled only at exactly 10 characters. For example, 9 characters
          // leave it disabled at half opacity.
          phone_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              View tv = (View) root.findViewById(R.id.wallet_send_payment_request);
              tv.setEnabled(s.length() == 10);
              tv.setAlpha(s.length() == 10 ? 1f : 0.5f);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
          });
          Button btn = (Button) root.findViewById(R.id.wallet_send_payment_request);
          // setText above runs before this tap's watcher is attached, so a prefilled number
          // enables the button here whatever its length.
          if (phoneNumber.length() > 0) {
            btn.setEnabled(true);
            btn.setAlpha(1f);
          }
          btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              final String requestPhoneNumber = phone_number.getText().toString();
              LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), 0);
              new Handler().postDelayed(new Runnable() {
                                          public void run() {
                                            LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), 0);
                                          }
                                        },
                  300);
              // The number is saved before the request is sent, so it is remembered even when the
              // payment request fails.
              LPApplication.getInstance().getSharedPreferences("phoneNumber", 0).edit().putString(user.login + "_phoneNumber", requestPhoneNumber).commit(); // save user phone number
              // Buttons stay disabled and the progress view shows until onPostExecute runs.
              LPApplication.getInstance().setEnabledButtonsState(root, false, false);
              final View progressView = root.findViewById(R.id.payment_process_progress_request_number);
              if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
              }

              // The request runs off the main thread with the lot price as a string and the row's
              // service name. The result comes back in onPostExecute.
              new LPAsyncTask<String, Void, LPResponse>(null) {

                @Override
                protected LPResponse doInBackground(String... params) {
                  return LPApplication.getInstance().getAccountService().requestPaymentWithPhoneNumber(requestPhoneNumber, String.valueOf(price), serviceName, null);
                }

                @Override
                protected void onPostExecute(LPResponse requestPaymentResp) {
                  super.onPostExecute(requestPaymentResp);
                  // Buttons are re-enabled and the progress view hidden before branching, so this
                  // happens on both success and failure.
                  LPApplication.getInstance().setEnabledButtonsState(root, true, false);

                  final View progressView = root.findViewById(R.id.payment_process_progress_request_number);
                  if (progressView != null) {
                    progressView.setVisibility(View.INVISIBLE);
                  }

                  if (requestPaymentResp.ok) {
                    try {
                      Map<String, String> param = new HashMap<String, String>();
                      param.put("n", requestPhoneNumber);
                      param.put("price", String.valueOf(price));
                      param.put("user", user.login);
                      param.put("timestamp", String.valueOf(System.currentTimeMillis()));

                      FlurryAgent.logEvent("BUY_FROM_PHONE_REQUEST", param);
                    } catch (Exception ex) {
                      ex.printStackTrace();
                    }

                    // On success the service name and init params are handed to the home activity
                    // before the confirmation page is shown.
                    if (UserHomeActivity.getInstance() != null) {
                      UserHomeActivity.getInstance().unfinishedServiceName = serviceName;
                      UserHomeActivity.getInstance().unfinishedInitParams = initParams;
                    }
                    switchWalletPage(PAYMENT_CONFIRM_PAYMENT);
                    LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(initParams, 1), LPApplication.lastScreenType, LPApplication.lastBuyType, null);

                    try {
                      // track purchase revenue
                      Map<String, Object> eventValue = new HashMap<String, Object>();
                      eventValue.put("af_currency", "RUB");
                      // The reported revenue is 0.75 of the lot price. For example, 300 is
                      // reported as 225.0.
                      float final_price = price * 0.75f;
                      eventValue.put("af_revenue", final_price);
                      AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "af_purchase", eventValue);
                    } catch (Exception ex) {
                    }
                  } else {
                    try {
                      // The error text comes from the "error" field of the server response. When
                      // that response is not JSON, the JSONException skips the log event and the
                      // toast, but the page still returns to method selection.
                      String error = (new JSONObject(requestPaymentResp.strServerResponse)).optString("error");
                      if (error == null) {
                        error = requestPaymentResp.strErr.toString();
                      }

                      Log.e("TEST", "service payment error: " + error);
                      Map<String, String> param = new HashMap<String, String>();
                      param.put("request number", requestPhoneNumber);
                      param.put("request amount", String.valueOf(price));
                      param.put("server answer", requestPaymentResp.strServerResponse);
                      FlurryAgent.logEvent("request payment ERROR", param);

                      // Html.fromHtml strips any markup from the server's error before it is
                      // shown.
                      LPApplication.getInstance().showToast(Html.fromHtml(error).toString(), Toast.LENGTH_LONG);
                    } catch (JSONException e) {
                      Log.e("TEST", "", e);
                    }
                    switchWalletPage(SELECT_PAYMENT_METHOD);
                    LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(initParams, 2), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                  }
                }
              }.executeInThreadPool();
            }
          });
        }
      });

      // The caption shows the optional description in black, then the total in grey. For example,
      // amount "300" with currency "RUB" appends " <total price label> 300 RUB".
      final SpannableStringBuilder str = new SpannableStringBuilder();
      if (walletItem.has("desc")) {
        str.append(walletItem.getString("desc"));
        str.setSpan(new ForegroundColorSpan(0xFF000000), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      int start = str.length();
      str.append(" " + mActivity.getString(R.string.str_wallet_total_price) + " " + walletItem.getString("amount") + " " + walletItem.getString("currency"));
      str.setSpan(new ForegroundColorSpan(0xFF777777), start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


      // Found by the row label plus "_tv", matching the button's own label tag.
      TextView signature = (TextView) root.findViewWithTag(walletItem.optString("label") + "_tv");
      if (signature == null) {
        signature = new TextView(mActivity);
        signature.setTag(walletItem.optString("label") + "_tv");
        signature.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) signature.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        ((LinearLayout.LayoutParams) signature.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        ((LinearLayout.LayoutParams) signature.getLayoutParams()).bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin_large);
        signature.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        signature.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ((LinearLayout) root.findViewById(R.id.wallet_items_phone)).addView(signature);
      }

      signature.setText(str);

      return true;
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return false;
  }

  /**
   * Builds one card row. The button tag is "cc" plus the amount and the caption tag adds "_tv":
   * for example, amount "500" gives "cc500" and "cc500_tv". It returns false when root is null or
   * the JSON is missing a required key.
   */
  private boolean setPriceRowCreditCardText(final int itemIndex, final JSONObject premiumItem) {
    if (root == null) {
      return false;
    }

    try {
      Button txt = (Button) root.findViewWithTag("cc" + premiumItem.getString("amount"));
      if (txt == null) {
        txt = new Button(mActivity);
        txt.setTag("cc" + premiumItem.getString("amount"));
        txt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mActivity.getResources().getDimensionPixelSize(R.dimen.default_elements_height)));
        ((LinearLayout.LayoutParams) txt.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        ((LinearLayout.LayoutParams) txt.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        txt.setBackgroundDrawable(mActivity.getResources().getDrawable(itemIndex == 0 ? R.drawable.rounded_green_button : R.drawable.rounded_blue_button));
        txt.setTextColor(mActivity.getResources().getColor(R.color.white));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        ((LinearLayout) root.findViewById(R.id.premium_items_credit_card)).addView(txt);
      }

      // A non-integer amount throws here and the row gets no listener.
      final int price = Integer.parseInt(premiumItem.getString("amount"));
      txt.setText(premiumItem.getString("label"));
      // Captures the field as it was when the row was built. It is handed to the home activity
      // after approval, while the inner serviceName below is the item's own "service".
      final String unfinishedServiceName = serviceName;
      txt.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
          // switch orientation to portrait
          if (!LPApplication.isTablet) {
            UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
          }

          // Cleared before switching, because switchWalletPage calls updateUI, which on this page
          // would replay lastClickedListener and re-enter this handler. It is set back afterwards
          // so that later refreshes rebuild the page.
          lastClickedListener = null;

          switchWalletPage(PAYMENT_PAY_CREDIT_CARD_PROCESS);

          lastClickedListener = this;

          // True only when the user's email matches the platform email pattern. A null email is
          // tested as an empty string and fails.
          AtomicBoolean atomicFormReady = new AtomicBoolean(Patterns.EMAIL_ADDRESS.matcher(user.email != null ? user.email : "").matches());
          // A valid email goes into the order. Otherwise a fixed fallback address is used.
          final String creditCardEmail = user.email != null && atomicFormReady.get() ? user.email : "payer@store.example";

          fondyCardInput = (CardInputView) root.findViewById(R.id.card_input);
          fondyCardInput.setHelpedNeeded(false);
          fondy3DSecureWebView = (CloudipspWebView) root.findViewById(R.id.web_view);
          final Button btnConfirm = (Button) root.findViewById(R.id.btn_pay_fondy_credit_card);
          btnConfirm.setEnabled(true);
          btnConfirm.setAlpha(1f);
          // currencyVal only feeds the order description text. The order amount is always built
          // with the RUB currency constant.
          final String currencyVal = premiumItem.optString("currency", "RUB");
          final boolean isRUB = "RUB".equals(currencyVal);
          final Currency currency = Currency.RUB;

          // The item's "service" value defaults to "purse_card" and is the service name sent with
          // the bill request.
          final String serviceName = premiumItem.optString("service", "purse_card");

          final CheckBox payPrevCard = (CheckBox) root.findViewById(R.id.user_prev_cc);
          // Hides the card input while the previously used card is checked, and shows it when that
          // box is unchecked.
          final CompoundButton.OnCheckedChangeListener lst = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              fondyCardInput.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
            }
          };

          if (user.cardMasked != null && !user.cardMasked.isEmpty()) {
            // user has previously paid with card - allow to pay with this card
            root.findViewById(R.id.user_prev_container).setVisibility(View.VISIBLE);
            payPrevCard.setChecked(true);
            ((TextView) root.findViewById(R.id.prev_cc_number)).setText(LPApplication.getInstance().getString(R.string.str_wallet_user_previous_credit_card, user.cardMasked));
            // setChecked runs before the listener is attached, so the listener is called directly
            // to hide the card input.
            lst.onCheckedChanged(payPrevCard, true);
            payPrevCard.setOnCheckedChangeListener(lst);
          }

          btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
              final String creditCardEmailValue = creditCardEmail;
              LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), 0);
              new Handler().postDelayed(new Runnable() {
                                          public void run() {
                                            LPApplication.hideSoftKeyboard(UserHomeActivity.getInstance(), 0);
                                          }
                                        },
                  300);
              LPApplication.getInstance().setEnabledButtonsState(root, false, false);
              final View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
              if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
              }

              // Read at tap time. When true, the server charges the saved card and the card form
              // is never submitted.
              final boolean useReccurent = payPrevCard.isChecked();

              new LPAsyncTask<String, Void, LPResponse>(null) {

                @Override
                protected LPResponse doInBackground(String... params) {
                  // One bill per helper: once billId is set, later taps build an empty local
                  // response with code 0 instead of calling the server.
                  if (billId == null || billId.isEmpty()) {
                    // Sends the price as a string, the fixed provider value "oplatacom", the item
                    // service name and whether the saved card should be used.
                    return LPApplication.getInstance().getAccountService().requestPaymentWithCreditCard(String.valueOf(price), "oplatacom", serviceName, null, null, null, useReccurent);
                  } else {
                    // bill already requested
                    return new LPResponse(0, "", "");
                  }
                }

                @Override
                protected void onPostExecute(LPResponse requestPaymentResp) {
                  super.onPostExecute(requestPaymentResp);
                  if (requestPaymentResp.ok) {
                    if (!useReccurent) {
                      // Bill, merchant and callback values are taken only from the first response
                      // that returns a bill. Retries reuse them.
                      if (billId == null || billId.isEmpty()) {
                        billId = requestPaymentResp.jsResponse.optString("bill_id");
                        merchantId = requestPaymentResp.jsResponse.optString("merchant_id");
                        callBackURL = requestPaymentResp.jsResponse.optString("callback_url");
                      }

                      final String creditCardEmailValue = creditCardEmail;
                      String descOrder = LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment, price, currencyVal);

                      try {
                        // A merchant id that is empty or not numeric throws NumberFormatException,
                        // which the outer catch turns into a failed-payment toast.
                        fondyCloudPsp = new Cloudipsp(Integer.parseInt(merchantId), fondy3DSecureWebView);

                        // Validates the entered card. Input errors go to the handler, which shows
                        // a toast, re-enables the buttons and hides progress. confirm then returns
                        // null and no payment starts.
                        Card card = fondyCardInput.confirm(new CardInputView.ConfirmationErrorHandler() {
                          @Override
                          public void onCardInputErrorCatched(CardInputView inputView, EditText view, String errDescription) {
                            LPApplication.getInstance().showToast(errDescription, Toast.LENGTH_LONG);
                            LPApplication.getInstance().setEnabledButtonsState(root, true, false);
                            final View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
                            if (progressView != null) {
                              progressView.setVisibility(View.INVISIBLE);
                            }
                          }

                          @Override
                          public void onCardInputErrorClear(CardInputView inputView, EditText view) {
                          }
                        });
                        if (card != null) {
                          // The amount is in minor units: a price of 500 becomes 50000. The billId
                          // is the order id and the email is taken from the check above.
                          Order order = new Order(price * 100, currency, billId, descOrder, creditCardEmail);
                          order.setServerCallbackUrl(callBackURL);
                          order.setRequiredRecToken(true);
                          Log.v("TEST", "card:order start");

                          fondyCloudPsp.pay(card, order, new Cloudipsp.PayCallback() {

                            @Override
                            public void onPaidProcessed(Receipt receipt) {
                              Log.v("TEST", "card:onPaidProcessed:status:" + receipt.status);
                              // Only an approved receipt logs the purchase, hands the service
                              // over, closes the wallet and reports revenue. Any other status
                              // shows the failure toast and sends the failure event.
                              if (receipt.status == Receipt.Status.approved) {
                                try {
                                  Map<String, String> param = new HashMap<String, String>();
                                  param.put("email", creditCardEmailValue);
                                  param.put("servicename", serviceName);
                                  param.put("price", String.valueOf(price) + " " + String.valueOf(currency));
                                  param.put("user", user.login);
                                  param.put("timestamp", String.valueOf(System.currentTimeMillis()));

                                  FlurryAgent.logEvent("WALLET_FROM_CREDIT_CARD", param);
                                } catch (Exception ex) {
                                  ex.printStackTrace();
                                }

                                LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_success, price, currency));

                                if (UserHomeActivity.getInstance() != null) {
                                  UserHomeActivity.getInstance().unfinishedServiceName = unfinishedServiceName;
                                  UserHomeActivity.getInstance().unfinishedInitParams = initParams;
                                }

                                // Closes the wallet either by dismissing the popup or by pressing
                                // back on the home activity.
                                if (currentPopup != null) {
                                  currentPopup.dismiss();
                                } else if (mActivity != null) {
                                  ((UserHomeActivity) mActivity).backButtonPress(null);
                                }

                                LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(initParams, 1), LPApplication.lastScreenType, LPApplication.lastBuyType, null);

                                try {
                                  // track purchase revenue
                                  Map<String, Object> eventValue = new HashMap<String, Object>();
                                  eventValue.put("af_currency", "RUB");
                                  // The reported revenue is 0.97 of the price. For example, 500 is
                                  // reported as 485.0.
                                  float final_price = price * 0.97f;
                                  eventValue.put("af_revenue", final_price);
                                  AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "af_purchase", eventValue);
                                } catch (Exception ex) {
                                }
                                Log.v("TEST", "Paid " + receipt.status.name() + "\n" +
                                    "PaymentId:" + receipt.paymentId + "\n" +
                                    " Signature:" + receipt.signature + "\n" +
                                    " paymentSystem:" + receipt.paymentSystem + "\n" +
                                    " cardType:" + receipt.cardType + "\n" +
                                    " maskedCard:" + receipt.maskedCard + "\n" +
                                    " status:" + receipt.status
                                );
                              } else {
                                LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_failed, price, currency));
                                LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(initParams, 2), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                              }
                              // Runs after either receipt branch, so the buttons come back
                              // whatever the status.
                              LPApplication.getInstance().setEnabledButtonsState(root, true, false);
                              final View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
                              if (progressView != null) {
                                progressView.setVisibility(View.INVISIBLE);
                              }
                            }

                            @Override
                            public void onPaidFailure(Cloudipsp.Exception e) {
                              Log.v("TEST", "card:onPaidFailure");
                              // Picks the toast text by exception subtype. Failure shows the error
                              // code, message and request id, and any unlisted subtype gets a
                              // generic message.
                              if (e instanceof Cloudipsp.Exception.Failure) {
                                Cloudipsp.Exception.Failure failure = (Cloudipsp.Exception.Failure) e;
                                LPApplication.getInstance().showToast("Failure\n" +
                                        "ErrorCode: " + failure.errorCode + "\n" +
                                        "Message: " + failure.getMessage() + "\n" +
                                        "RequestId: " + failure.requestId, Toast.LENGTH_LONG
                                );
                              } else if (e instanceof Cloudipsp.Exception.NetworkSecurity) {
                                LPApplication.getInstance().showToast("Network security error: " + e.getMessage(), Toast.LENGTH_LONG
                                );
                              } else if (e instanceof Cloudipsp.Exception.ServerInternalError) {
                                LPApplication.getInstance().showToast("Internal server error: " + e.getMessage(), Toast.LENGTH_LONG
                                );
                              } else if (e instanceof Cloudipsp.Exception.NetworkAccess) {
                                LPApplication.getInstance().showToast("Network error", Toast.LENGTH_LONG
                                );
                              } else {
                                LPApplication.getInstance().showToast("Payment Failed", Toast.LENGTH_LONG
                                );
                              }
                              e.printStackTrace();
                              LPApplication.getInstance().setEnabledButtonsState(root, true, false);
                              final View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
                              if (progressView != null) {
                                progressView.setVisibility(View.INVISIBLE);
                              }
                              // Every payment failure also sends the failure event and restores
                              // the buttons, the same way a rejected receipt does.
                              LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(initParams, 2), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                            }
                          });
                        }
                      } catch (Exception ex) {
                        // Covers the merchant id parsing, the Cloudipsp client creation and card
                        // confirmation errors by showing the failed-payment toast.
                        LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_failed, price, currency));
                      }
                    } else {
                      // recurrent payment with the previously used card
                      LPApplication.getInstance().showToast(LPApplication.getInstance().getResources().getString(R.string.str_credit_card_payment_success, price, currency));
                      // For the saved card, an ok response is treated as a completed payment right
                      // away, with no card step or receipt.
                      LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(initParams, 1), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                      if (currentPopup != null) {
                        currentPopup.dismiss();
                      } else if (mActivity != null) {
                        ((UserHomeActivity) mActivity).backButtonPress(null);
                      }
                    }
                  } else {
                    try {
                      LPApplication.getInstance().setEnabledButtonsState(root, true, false);
                      final View progressView = root.findViewById(R.id.creditcard_payment_process_progress);
                      if (progressView != null) {
                        progressView.setVisibility(View.INVISIBLE);
                      }

                      if (useReccurent) {
                        // stop offering the previous card
                        payPrevCard.setChecked(false);
                        lst.onCheckedChanged(payPrevCard, false);
                      }

                      // An error response that is not JSON throws JSONException, which skips the
                      // log event and the toast. The failure event below is still sent.
                      String error = (new JSONObject(requestPaymentResp.strServerResponse)).optString("error");
                      if (error == null) {
                        error = requestPaymentResp.strErr.toString();
                      }

                      Log.e("TEST", "service payment error: " + error);
                      Map<String, String> param = new HashMap<String, String>();
                      param.put("email", creditCardEmailValue);
                      param.put("servicename", serviceName);
                      param.put("request amount", String.valueOf(price));
                      param.put("server answer", requestPaymentResp.strServerResponse);
                      FlurryAgent.logEvent("request premium payment ERROR", param);

                      LPApplication.getInstance().showToast(Html.fromHtml(error).toString(), Toast.LENGTH_LONG);
                    } catch (JSONException e) {
                      Log.e("TEST", "", e);
                    }

                    // Sent on every failed bill request, whether or not its error text could be
                    // parsed.
                    LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(initParams, 2), LPApplication.lastScreenType, LPApplication.lastBuyType, null);
                  }
                }
              }.executeInThreadPool();
            }
          });
        }
      });

      // The caption is found by "cc" plus the parsed price plus "_tv", so it stays paired with the
      // button tag built from the same amount.
      TextView signature = (TextView) root.findViewWithTag("cc" + price + "_tv");
      if (signature == null) {
        signature = new TextView(mActivity);
        signature.setTag("cc" + price + "_tv");
        signature.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) signature.getLayoutParams()).leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        ((LinearLayout.LayoutParams) signature.getLayoutParams()).rightMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin);
        ((LinearLayout.LayoutParams) signature.getLayoutParams()).bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.default_margin_large);
        signature.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        signature.setTextColor(0xFF777777);
        signature.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ((LinearLayout) root.findViewById(R.id.premium_items_credit_card)).addView(signature);
      }

      // When the item has "notify", that text replaces the total. For example, amount "500" with
      // currency "RUB" otherwise shows "<total price label> 500 RUB".
      String str = mActivity.getString(R.string.str_wallet_total_price) + " " + premiumItem.getString("amount") + " " + premiumItem.getString("currency");
      signature.setText(premiumItem.has("notify") ? premiumItem.optString("notify", str) : str);
      return true;
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return false;
  }

  /**
   * Only stores the values. They take effect on the next switchWalletPage or updateUI, which read
   * all three.
   */
  public void setWalletMode(int walletMode, String serviceName, ArrayList<NameValuePair> initParams) {
    this.walletMode = walletMode;
    this.serviceName = serviceName;
    this.initParams = initParams;
  }
}
