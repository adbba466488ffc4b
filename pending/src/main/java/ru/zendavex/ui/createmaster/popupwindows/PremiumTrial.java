/*
 * Shows a full-screen premium offer with three purchase cards, and preselects the middle card's
 * SKU. The constructor reads remote-config modes and the current user, then sets an
 * onConfigurationChanged callback that does all view work. Each time it runs, that callback forces
 * portrait, sizes the cards, fills prices from cached SKU details and attaches click handlers.
 * Card clicks and the refusal panel's yes button write the shared selectedSKU and the global
 * LPApplication.lastBuyType, which the continue button reads to start the purchase. The dismiss
 * listener restores sensor orientation, clears the global popup fields and may chain to the
 * photo-upload screen.
 */
package ru.zendavex.ui.createmaster.popupwindows;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.SkuDetails;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.LPPopupWindow;
import app.analytics.PaySource;

public class PremiumTrial extends LPPopupWindow {

    /**
     * Fetched once at construction; sexId picks the background and description text, and avatarURL
     * is checked on dismiss.
     */
    private User user;
    /**
     * Null until the configuration callback first runs; the continue handler dereferences it, so
     * purchases depend on that callback having run.
     */
    private SkuDetails selectedSKU;
    /**
     * Read once; 0 or 2 shows the middle card's price and the left close button, and any other
     * value hides that price and uses the right close button.
     */
    private int firstScreenMode;
    /**
     * Read once; 3 makes the close button dismiss at once, 0 or 2 selects the first set of
     * refusal-panel views, and any other value selects the "_2" set.
     */
    private int secondScreenMode;

    public PremiumTrial(final AppCompatActivity context, final ArrayList<NameValuePair> initParams) {
        super(context);

        this.context = context;
        viewGroupId = R.id.screen_popup;
        layoutId = R.layout.popup_premium_trial;
        windowType = 0;

        // Both modes are fixed for this instance, so a remote-config change takes effect only on
        // the next popup.
        firstScreenMode = FireBaseRemoteConfigHelper.getTrialFirstScreenMode();
        secondScreenMode = FireBaseRemoteConfigHelper.getTrialSecondScreenMode();

        user = LPApplication.getInstance().getAccountService().getUser();

        // Requires the home activity singleton to exist already, or this line throws.
        UserHomeActivity.getInstance().trialIsVisible = true;

        setClosable(false);
        setAnimStyle(0);

        // Logged once per popup instance, not once per layout pass.
        AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "trial_show", null);

        // nextInt(80000) yields 0..79999, so the shown count falls in 80000..159999; it is drawn
        // once, so the text stays the same across configuration changes.
        int partsNumber = new Random().nextInt(80000) + 80000;

        final String randomCount = String.valueOf(partsNumber);

        // Views are looked up again on every run, and each setOnClickListener call replaces the
        // previous listener, so repeated runs do not stack handlers.
        onConfigurationChangedListener = new onConfigurationChanged() {

            @Override
            public void onConfigurationChanged() {
                // The popup is laid out for portrait only; the dismiss listener lifts this lock.
                UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);

                // Any exception while setting the background is swallowed so that the texts, sizes
                // and listeners below still get set.
                try {
                    ((ImageView)getContentView().findViewById(R.id.trial_background)).setImageResource(user.sexId == 1 ? R.drawable.trial_background_m : R.drawable.trial_background_w);
                } catch (Exception ex) { }

                ((TextView)getContentView().findViewById(R.id.trial_gender_desc)).setText(user.sexId == 1 ? R.string.str_buy_trial_desc_w : R.string.str_buy_trial_desc_m);

                ((TextView)getContentView().findViewById(R.id.random_count)).setText(randomCount);

                // Screen width minus 15dp on each side and 5dp on each side; e.g. 1080px at
                // density 3 gives 1080 - 90 - 30 = 960.
                int paddingFreeWidth = (LPApplication.displayMetrics.widthPixels - LPApplication.getInstance().convertDPtoPX(15) * 2) - LPApplication.getInstance().convertDPtoPX(5) * 2;

                // With 960 this gives 320: cards 1 and 3 are 320 wide, card 2 gets 320 + 30 = 350,
                // and all are 320 + 60 = 380 high, so the three widths sum to 990, the width minus
                // the outer margins.
                int cardWidth = paddingFreeWidth / 3;

                (getContentView().findViewById(R.id.trial_card_1)).getLayoutParams().height = cardWidth + LPApplication.getInstance().convertDPtoPX(20);
                (getContentView().findViewById(R.id.trial_card_1)).getLayoutParams().width = cardWidth;
                (getContentView().findViewById(R.id.trial_card_2)).getLayoutParams().height = cardWidth + LPApplication.getInstance().convertDPtoPX(20);
                (getContentView().findViewById(R.id.trial_card_2)).getLayoutParams().width = cardWidth + LPApplication.getInstance().convertDPtoPX(5) * 2;
                (getContentView().findViewById(R.id.trial_card_3)).getLayoutParams().height = cardWidth + LPApplication.getInstance().convertDPtoPX(20);
                (getContentView().findViewById(R.id.trial_card_3)).getLayoutParams().width = cardWidth;

                // All three SKUs must already be in skuDetailsList; each is dereferenced below
                // with no null check.
                final SkuDetails sdDet3 = LPApplication.getInstance().skuDetailsList.get(LPApplication.getInstance().getString(R.string.premium_account_for_month));
                final SkuDetails sdDet6 = LPApplication.getInstance().skuDetailsList.get(LPApplication.getInstance().getString(R.string.premium_account_for_three_months));
                final SkuDetails sdDet3T = LPApplication.getInstance().skuDetailsList.get(LPApplication.getInstance().getString(R.string.one_month_premium_access_with_7_days_trial_1299));

                // The middle, trial SKU is the default on every pass, matching the card
                // highlighted and the lastBuyType set at the end of this setup.
                selectedSKU = sdDet3T;

                ((TextView)getContentView().findViewById(R.id.trial_card_price_1)).setText(LPApplication.getInstance().getString(R.string.str_buy_trial_prive_per_week, getWeekPrice(4, sdDet3.getPriceCurrencyCode(), sdDet3.getOriginalPriceAmountMicros())));
                ((TextView)getContentView().findViewById(R.id.trial_card_price_3)).setText(LPApplication.getInstance().getString(R.string.str_buy_trial_prive_per_week, getWeekPrice(12, sdDet6.getPriceCurrencyCode(), sdDet6.getOriginalPriceAmountMicros())));

                // The middle card shows a per-week price computed from 0 micros, e.g. "$0.0";
                // otherwise that price is hidden and its upper block is centered in its frame.
                if (firstScreenMode == 0 || firstScreenMode == 2) {
                    ((TextView)getContentView().findViewById(R.id.trial_card_price_2)).setText(LPApplication.getInstance().getString(R.string.str_buy_trial_prive_per_week, getWeekPrice(1, sdDet3T.getPriceCurrencyCode(), 0)));
                } else {
                    ((TextView)getContentView().findViewById(R.id.trial_card_price_2)).setVisibility(View.GONE);
                    ((LinearLayout)getContentView().findViewById(R.id.trial_card_price_upper)).setGravity(Gravity.CENTER);
                    ((FrameLayout.LayoutParams)getContentView().findViewById(R.id.trial_card_price_upper).getLayoutParams()).gravity = Gravity.CENTER;
                }

                ((TextView)getContentView().findViewById(R.id.buy_premium_trial_desc)).setText(LPApplication.getInstance().getString(R.string.str_buy_trial_desc, getWeekPrice(4, sdDet3T.getPriceCurrencyCode(), sdDet3T.getOriginalPriceAmountMicros())));
                ((TextView)getContentView().findViewById(R.id.buy_premium_trial_note)).setText(LPApplication.getInstance().getString(R.string.str_buy_trial_notes, getWeekPrice(1, sdDet3T.getPriceCurrencyCode(), sdDet3T.getOriginalPriceAmountMicros())));
                ((TextView)getContentView().findViewById(R.id.buy_premium_trial_note_2)).setText(LPApplication.getInstance().getString(R.string.str_buy_trial_dialog_price, getWeekPrice(1, sdDet3T.getPriceCurrencyCode(), sdDet3T.getOriginalPriceAmountMicros())));

                // The visual selection, selectedSKU and lastBuyType must stay in step; each card
                // handler below sets all three together.
                setItemSelected(getContentView(), R.id.trial_card_2);
                LPApplication.lastBuyType = "trial_week";

                // Card 1 uses sdDet3, whose price above is spread over 4 weeks.
                getContentView().findViewById(R.id.trial_card_1).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selectedSKU = sdDet3;
                        LPApplication.lastBuyType = "nottrial_1month";
                        setItemSelected(getContentView(), R.id.trial_card_1);
                    }
                });

                getContentView().findViewById(R.id.trial_card_2).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selectedSKU = sdDet3T;
                        LPApplication.lastBuyType = "trial_week";
                        setItemSelected(getContentView(), R.id.trial_card_2);
                    }
                });

                // Card 3 uses sdDet6, whose price above is spread over 12 weeks.
                getContentView().findViewById(R.id.trial_card_3).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selectedSKU = sdDet6;
                        LPApplication.lastBuyType = "nottrial_3month";
                        setItemSelected(getContentView(), R.id.trial_card_3);
                    }
                });

                // Only the chosen close button is made visible; the other keeps its layout
                // visibility and gets no listener.
                final View btnCloseTrial =
                        getContentView().findViewById(firstScreenMode == 0 || firstScreenMode == 2 ? R.id.btn_close_trial_left : R.id.btn_close_trial_right);
                btnCloseTrial.setVisibility(View.VISIBLE);

                btnCloseTrial.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // In mode 3 no refusal events are sent and trialRefused is left unchanged.
                        if (secondScreenMode == 3) {
                            dismiss();
                            return;
                        }


                        // Stays true unless the refusal panel's own close button resets it.
                        LPApplication.trialRefused = true;

                        // Event names and the pay source differ by whether the user has just
                        // registered; all three are sent before the refusal panel shows.
                        LPApplication.sendFireBasePaySourceEvent(
                                LPApplication.justRegistered ? "reg_trial_after_refusal" : "trial_after_refusal",
                                null, null, null);

                        LPApplication.getInstance().getAccountService().sendPaySource(
                                LPApplication.justRegistered ? PaySource.TRIAL_PROMO_AFTER_REGISTRATION_PHASE_2 : PaySource.TRIAL_PROMO_PHASE_2);

                        LPApplication.sendFireBasePaySourceEvent(
                                LPApplication.justRegistered ? "scr_reg_trial_after_refusal" : "scr_trial_after_refusal",
                                null, null, null);

                        // Captured as final so the warn-close handler below can hide the same
                        // panel it was shown with.
                        final View trialRefusedContainer =
                                getContentView().findViewById(secondScreenMode == 0 || secondScreenMode == 2 ? R.id.trial_refused_container : R.id.trial_refused_container_2);
                        trialRefusedContainer.setVisibility(View.VISIBLE);

                        // Swallow clicks so they don't reach the views underneath
                        trialRefusedContainer.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { } });

                        // Yes reselects the trial SKU and reuses the continue handler through
                        // performClick, so it follows the same analytics and purchase path; the
                        // card highlight is not updated.
                        getContentView().findViewById(secondScreenMode == 0 || secondScreenMode == 2 ? R.id.btn_trial_yes : R.id.btn_trial_yes_2).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                LPApplication.lastBuyType = "trial_week";

                                selectedSKU = sdDet3T;

                                getContentView().findViewById(R.id.btn_continue).performClick();
                            }
                        });

                        // No logs a cancel event and closes the whole popup, which runs the
                        // dismiss listener.
                        getContentView().findViewById(secondScreenMode == 0 || secondScreenMode == 2 ? R.id.btn_trial_no : R.id.btn_trial_no_2).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                LPApplication.sendFireBasePaySourceEvent(
                                        LPApplication.justRegistered ? "reg_trial_after_refusal_buy_cancel" : "trial_after_refusal_buy_cancel",
                                        null, null, null);

                                dismiss();
                            }
                        });

                        // Closing the warning hides only the panel, returning to the card screen,
                        // and clears trialRefused.
                        getContentView().findViewById(secondScreenMode == 0 || secondScreenMode == 2 ? R.id.btn_close_trial_warn : R.id.btn_close_trial_warn_2).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                LPApplication.sendFireBasePaySourceEvent(
                                        LPApplication.justRegistered ? "reg_trial_after_refusal_close" : "trial_after_refusal_close",
                                        null, null, null);

                                LPApplication.trialRefused = false;

                                trialRefusedContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                });

                // The SKU bought is whatever selectedSKU holds at click time.
                getContentView().findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // Sent before the purchase starts, with whatever lastScreenType and
                        // lastBuyType hold then.
                        LPApplication.sendFireBasePaySourceEvent(LPApplication.getFireBaseEventName(initParams, 0),
                                LPApplication.lastScreenType, LPApplication.lastBuyType, null);

                        // These pairs are appended to the list passed to the constructor, so every
                        // click adds another value and type entry to it.
                        initParams.add(new BasicNameValuePair("value", selectedSKU.getSku()));

                        initParams.add(new BasicNameValuePair("type", "gp"));

                        LPApplication.getInstance().getAccountService().runBuyPlayGoogleSKUSequence(selectedSKU, "elite", initParams);
                    }
                });
            }

            // First resets every card to transparent with white text across the whole container,
            // then paints only the chosen card white with dark text; this order lets one pass
            // clear the previous selection. The badge becomes INVISIBLE rather than GONE, so its
            // space is kept when cards 1 or 3 are picked.
            private void setItemSelected(View contentView, int viewToKeepId) {
                ((CardView)contentView.findViewById(R.id.trial_card_1)).setCardBackgroundColor(Color.TRANSPARENT);
                ((CardView)contentView.findViewById(R.id.trial_card_2)).setCardBackgroundColor(Color.TRANSPARENT);
                ((CardView)contentView.findViewById(R.id.trial_card_3)).setCardBackgroundColor(Color.TRANSPARENT);

                setTextViewColor(contentView.findViewById(R.id.trial_card_container), Color.WHITE);

                ((CardView)contentView.findViewById(viewToKeepId)).setCardBackgroundColor(Color.WHITE);

                setTextViewColor(contentView.findViewById(viewToKeepId), 0xFF383838);

                contentView.findViewById(R.id.trial_popular_badge).setVisibility(viewToKeepId == R.id.trial_card_2 ? View.VISIBLE : View.INVISIBLE);
            }

            // Walks the view tree depth-first and recolors untagged TextViews; a TextView with any
            // tag keeps its own color.
            private void setTextViewColor(View view, int color) {
                // A leaf view passed in directly is ignored; only children of a group are
                // recolored.
                if (!(view instanceof ViewGroup))
                    return;

                ViewGroup containerView = (ViewGroup) view;

                for (int i = 0; i < containerView.getChildCount(); i++) {
                    View childView = containerView.getChildAt(i);

                    if (childView instanceof TextView && childView.getTag() == null) {
                        ((TextView) childView).setTextColor(color);
                    }
                    else if (childView instanceof ViewGroup) {
                        setTextViewColor(childView, color);
                    }
                }
            }

            // Converts a price in micros to a per-week price rounded to two decimals
            public String getWeekPrice(int weeksCount, String priceCurrencyCode, long priceAmountMicros) {
                // Micros / 10000 / 100 gives whole units, which are divided by weeks and rounded
                // to cents; e.g. 12,990,000 micros over 4 weeks: 12.99 / 4 = 3.2475, times 100
                // rounds to 325, then 3.25. The result shows as "$3.25" only when the code is
                // exactly "$", and as "3.25 CODE" otherwise; Double.toString drops trailing zeros,
                // so 3.0 prints as "3.0".
                return (priceCurrencyCode.equals("$") ? "$" : "") + ((double)Math.round((double)(float)priceAmountMicros / 10000.0 / 100.0 / (float)weeksCount * 100.0)) / 100.0 + (priceCurrencyCode.equals("$") ? "" : (" " + priceCurrencyCode));
            }
        };

        // Runs on every dismissal, whether from a close button or the refusal panel's no button.
        setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the portrait lock set in the configuration callback.
                UserHomeActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, false);
                LPApplication.popupWindowInProgress = false;
                LPApplication.currentPopupWindow = null;
                UserHomeActivity.getInstance().trialIsVisible = true;
                // A just-registered user without an avatar goes on to the photo upload with
                // justRegistered left true; with an avatar, the flag is cleared instead.
                if (LPApplication.justRegistered) {
                    if (user.avatarURL == null || user.avatarURL.length() == 0) {
                        UserHomeActivity.getInstance().showUploadPhoto();
                    } else {
                        LPApplication.justRegistered = false;
                    }
                }
                Log.v("TEST", "premiumScreenPopup:onDismiss:" + LPApplication.justRegistered);
            }
        });

        setReduceWindowSize(false);
    }
}
