/*
 * Shows the pop-ups of the home activity: a staged app-rating flow, the Play in-app rating prompt,
 * an elite-trial payment promo, a weekly trend promo and the stream rules agreement. The show
 * paths wait for a resumed activity, either by retrying on the main handler or by deferring
 * through the activity's lifecycle observer; the Play prompt only needs the app in the foreground.
 * The rating flow runs as a chain of nested classes, and each one keeps an outer link to the
 * object that created it. Following those outer chains reaches the task's shared bundle and test
 * flag, and then this controller's injected fields. PopupHelper.isShowing and currentPopup are the
 * static state that keeps popups from overlapping. ratingSettings stores the vote status,
 * first-login time and counter that decide when the rating dialog comes back.
 */
package app.rating;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.livestream.StreamListFragment;

import app.data.PaymentController;
import app.data.BillingHelper;
import app.data.PaymentService;

import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.textwatch.StringUtils;
import app.textwatch.MainHandler;
import app.net.ApiClient;
import app.catalog.RemoteConfigManager;
import app.catalog.AppPreferences;
import app.injection.ComplainCallbacks;
import app.notify.PhotoActionCallback;
import app.notify.PopupHelper;
import app.notify.ToastHelper;
import app.notify.DimensionUtils;
import app.notify.KeyboardUtils;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.PopupView;

import timber.log.Timber;

/*
 Попапы главного экрана UserHomeActivity: оценка приложения, промо оплаты,
 промо трендов и правила видеостримов.
 */


public class HomePopupController {


    /**
     * Only checkPaymentPromo and showEliteTrialPromo read or write this; zero lets the next
     * background check pass the five-minute gate at once.
     */
    private long lastTrendPromoTime = 0; // Время последней проверки промо оплаты

    /**
     * Re-enters showTrendPromo, so every gate is evaluated again rather than showing the promo
     * directly.
     */
    private void retryTrendPopup(UserHomeActivity activity) {
        showTrendPromo(activity);
    }

    /**
     * Agree handler: records that the current user accepted the stream rules, keyed by their
     * login, closes the registered popup if one is still set, then opens the stream list in mode
     * 2.
     */
    private void onStreamAgreeClicked(View v) {
        ratingSettings.updateNotice(true, prefs.getUser().login);

        StreamListFragment frag = new StreamListFragment();
        frag.setMode(2);
        if (PopupHelper.currentPopup != null) {
            PopupHelper.currentPopup.dismiss();
        }

        popupManager.showFragment(frag, FragmentTag.VIDEO_STREAMING_LIST_TAG);
    }

    /**
     * Builds the rules popup and registers it as PopupHelper.currentPopup, which
     * showStreamAgreementWhenReady checks before opening another copy.
     */
    private void showStreamAgreement(UserHomeActivity activity) {
        PopupView popup = PopupHelper.showPopupWithView(activity,
                R.id.stream_agreement_root,
                R.layout.popup_stream_agreement,
                null,
                this::dismissStreamAgreement);
        PopupHelper.currentPopup = popup;

        // The listener reads currentPopup rather than the local, so it acts on whatever popup is
        // registered when the show happens; ADJUST_NOTHING keeps the window from resizing for the
        // keyboard.
        popup.setOnShowListener(() -> PopupHelper.currentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING));
        popup.setClickListener(R.id.btn_stream_rules_agree, this::onStreamAgreeClicked);
        // Disagree only dismisses and saves no notice, so the agreement can be offered again.
        popup.setClickListener(R.id.btn_stream_rules_disagree, v -> {
            popup.dismiss();
        });
        popup.show();
    }

    /**
     * Clears the shared popup state so later popups are not blocked.
     */
    private void dismissStreamAgreement() {
        // Both must be cleared: the rating task stops while isShowing is true, and
        // showStreamAgreementWhenReady stops while currentPopup is set.
        PopupHelper.isShowing = false;
        PopupHelper.currentPopup = null;
    }

    /**
     * Retry entry for showEliteTrialPromo; passing eraseInterval as true skips both the
     * five-minute gate and the in-app rating branch of checkPaymentPromo.
     */
    private void runPaymentPromoNow(User user, boolean checkPopup) {
        HomePopupController.this.checkPaymentPromo(user, checkPopup, true);
    }

    /**
     * Launches the elite-trial payment flow once the user qualifies (premium, or always allowed by
     * config) and the home screen is resumed with no fragment on top; otherwise it resets
     * lastTrendPromoTime and retries for as long as any of these conditions holds.
     */
    private void showEliteTrialPromo(User user, boolean checkPopups) {
        if ((!userState.isPremium() && !appSettings.isAlwaysAllowed(userState))
                || popupManager.isCurrentFragmentActive()
                || UserHomeActivity.getInstance() == null
                || !UserHomeActivity.getInstance().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
        ) {
            // Повторяем попытку позже
            lastTrendPromoTime = 0;
            // The retry goes back through checkPaymentPromo, which stamps lastTrendPromoTime again
            // and posts this method anew after 0 or 2000 ms depending on checkPopups, so one cycle
            // takes 1 s plus that delay; a star user ends the cycle there.
            handlers.handler.postDelayed(() -> HomePopupController.this.runPaymentPromoNow(user, checkPopups), 1000L);
            return;
        }
        // The refusal flag is cleared before the launch; the star check below repeats the one
        // already made in checkPaymentPromo.
        analytics.setRefusalFlag(false);

        if (!user.isStar) {
            paymentManager.launchService(userState, PaymentService.PAYMENT_SERVICE_ELITE_TRIAL);
        }
    }

    /**
     * Shows the trend promo dialog over the top fragment at most once a week, and only when the
     * click counter is a multiple of 15. If the activity is resumed but a fragment is on top, it
     * retries after 2 s; in every other blocked case the request is dropped.
     */
    public void showTrendPromo(final UserHomeActivity activity) {

        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) || UserHomeActivity.getInstance() == null || popupManager.isCurrentFragmentActive()) {
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && popupManager.isCurrentFragmentActive()) {
                handlers.handler.postDelayed(() -> HomePopupController.this.retryTrendPopup(activity), 2000);
            }
            return;
        }

        // Не чаще раза в 7 дней и только на каждом 15-м значении счётчика кликов
        if (System.currentTimeMillis() > ratingSettings.getLastGarnoVikMiniPromoTime() + DateUtils.WEEK_IN_MILLIS // 7 дней
         && (ratingSettings.getPageCount("go_trend_promo_popup_click_count") % 15) == 0)
        {
            // Example: the last show was eight days ago and the counter is 30, so 30 % 15 == 0
            // passes and the dialog shows. A counter of 31, or a last show three days ago, skips
            // it. A counter of 0 also passes.
            featureFlags.showTrendPromoDialog(popupManager.getTopFragment());

            // The time is saved only after a show, so skipped calls never move the week window
            // forward.
            ratingSettings.saveLastGarnoVikMiniPromoTime();
        }
    }


    /**
     * Starts the Play rating prompt only while the app is in the foreground, the config enables it
     * after registration and an activity is given. The event is logged before the request, so it
     * counts attempts rather than prompts actually shown.
     */
    public void requestInAppReview(UserHomeActivity activity) {
        if (LPApplication.isForeground) {
            if (appSettings.isInAppReviewAfterReg() && activity != null) {

                analytics.sendEvent("show_google_in_app_review");

                final ReviewManager manager = ReviewManagerFactory.create(activity);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                // Both steps are asynchronous, and launchReviewFlow needs the ReviewInfo from a
                // successful request, so it is chained inside this listener; a failed request and
                // the launch outcome are both ignored.
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                        flow.addOnCompleteListener(task1 -> {
                            // Результат оценки не сообщается, продолжаем без него
                        });
                    }
                });
            }
        }
    }


    /**
     * Does nothing while any popup is registered; otherwise the agreement is shown once the
     * activity reaches resumed, through its lifecycle observer.
     */
    public void showStreamAgreementWhenReady(UserHomeActivity activity) {
        if (PopupHelper.currentPopup == null && activity != null) {
            activity.lifecycleObserver.runWhenResumed(
                    () -> showStreamAgreement(activity));
        }
    }

    /**
     * One attempt to show the rating dialog, run by the lifecycle observer when the activity
     * resumes. It owns the event bundle and the test-group flag, which every later screen of the
     * flow reaches through its outer chain.
     */
    static class RateAppTask implements Runnable {

        /**
         * Path back to the controller's injected fields; the nested classes reach it as
         * outer.outer and deeper.
         */
        final HomePopupController outer;

        final UserHomeActivity activity;

        /**
         * Set in run from the counter and read by the final market screen.
         */
        boolean testGroup;

        RateAppTask(HomePopupController outer, UserHomeActivity activity) {
            this.outer = outer;
            this.activity = activity;
            // One bundle per task; it gets from here and value later, and it is sent with each
            // analytics event of this flow.
            eventParams = new Bundle();
        }

        @Override
        public void run() {
            // The inner rating must be on and the rate-promo flag off; with no live home activity
            // the task does nothing and does not retry.
            if (!outer.appSettings.isInnerAppRateEnabled() || outer.appSettings.isRatePromoEnabled()
                    || UserHomeActivity.getInstance() == null) {
                return;
            }

            // Not resumed, or a fragment on top: showRatePromo is called again after 2 s, which
            // creates a fresh task that waits for resume again.
            if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
            || outer.popupManager.isCurrentFragmentActive()) {
                // Повторяем попытку позже
                outer.handlers.handler.postDelayed(()-> outer.showRatePromo(activity), 2000);
                return;
            }

            // The first run stores the current time as the first-login time; the one-day window
            // below is measured from it.
            long firstTime = outer.ratingSettings.getAppVoteFirstLoginTime();
            if (firstTime == 0) {
                outer.ratingSettings.saveAppVoteFirstLoginTimeNow();
            }

            if (activity.isFinishing()) {
                return;
            }

            // Another popup holds the shared flag, so this attempt is dropped without a retry.
            if (PopupHelper.isShowing) {
                return;
            }

            // Only an unknown vote goes on; once STATE_OFF or STATE_ON is stored, this task
            // returns here.
            int status = outer.ratingSettings.getAppVote();
            if (status != AppPreferences.STATE_UNKNOWN) {
                return;
            }

            // Через сутки после первого входа показываем всегда, раньше — только при значении счётчика 10
            long now = System.currentTimeMillis();
            // The counter is incremented only within the first day, because || and &&
            // short-circuit: after a day the first test passes and the increment is skipped.
            // Example: first login at T; at T+2h the call passes only if the increment returns 10;
            // at T+25h it passes outright.
            if (!(now > outer.ratingSettings.getAppVoteFirstLoginTime() + 1000 * 60 * 60 * 24
                    || now < outer.ratingSettings.getAppVoteFirstLoginTime() + 1000 * 60 * 60 * 24
                    && outer.ratingSettings.incrementVoteGoActiveCounter() == 10)) {
                return;
            }

            // Taken before the dialog is built, so other tasks and popups see the flow as busy;
            // the refuse and later buttons and the popup callbacks below clear it again.
            PopupHelper.isShowing = true;
            // A second increment; a result of 50 000 or more puts this run in the test group,
            // which tags events with from=test_contacts, skips the store on the final screen and
            // relabels its button.
            testGroup = outer.ratingSettings.incrementVoteGoActiveCounter() >= 50_000;
            eventParams.putString("from", testGroup ? "test_contacts" :  "system");

            final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogStyle).create();

            alertDialog.setTitle(activity.getString(R.string.str_action_bar_vote));
            alertDialog.setMessage(activity.getString(R.string.str_action_bar_vote_msg, activity.getString(R.string.app_name)));
            // Never: stores STATE_OFF, which stops later tasks at the vote check, and frees the
            // shared flag.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.str_action_btn_vote_never),
                    (dialog, which) -> {
                        outer.ratingSettings.setAppVote(AppPreferences.STATE_OFF);
                        alertDialog.dismiss();
                        PopupHelper.isShowing = false;
                        outer.analytics.sendEventAsync("rate_app_refusal", eventParams);
                    });
            // Later: keeps the vote unknown, but sets the counter to 1000 and restarts the
            // first-login time, so the one-day wait starts again from now.
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.str_action_btn_vote_later),
                    (dialog, which) -> {
                        alertDialog.dismiss();
                        PopupHelper.isShowing = false;
                        outer.ratingSettings.setVoteGoActiveCounter(1000);
                        outer.ratingSettings.saveAppVoteFirstLoginTimeNow();
                        outer.analytics.sendEventAsync("rate_app_later", eventParams);
                    });
            // Rate is handled by RateAppDialogListener, which picks between the store and the
            // in-app star screens.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.str_action_btn_vote), new RateAppDialogListener(this, alertDialog));

            // The activity can change state while the dialog is built; if it is finishing or no
            // longer resumed, the dialog is not shown, but the screen event below is still sent.
            if (!activity.isFinishing() && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                alertDialog.show();
            }
            outer.analytics.sendEventAsync("scr_rate_app", eventParams);
        }

        /**
         * Positive-button handler of the rating dialog. With a rate mode other than 1, it opens
         * the store and records STATE_ON at once; with mode 1, it queues the star popup for the
         * next resume and then dismisses the dialog.
         */
        static class RateAppDialogListener implements DialogInterface.OnClickListener {

            /**
             * outer.outer is the controller; outer.activity and outer.eventParams come from the
             * task.
             */
            final RateAppTask outer;
            final AlertDialog dialog;

            RateAppDialogListener(RateAppTask outer, AlertDialog dialog) {
                this.outer = outer;
                this.dialog = dialog;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // В режиме, отличном от 1, сразу отправляем в маркет
                if (outer.outer.appSettings.getInnerAppRateMode() != 1) {
                    outer.outer.reviewHelper.openMarket(outer.activity);
                    outer.outer.analytics.sendEventAsync("rate_app_on_GP", outer.eventParams);

                    outer.outer.ratingSettings.setVoteGoActiveCounter(1000);
                    outer.outer.ratingSettings.saveAppVoteFirstLoginTimeNow();
                    outer.outer.ratingSettings.setAppVote(AppPreferences.STATE_ON);
                    return;
                }
                // Queued before the dismiss, and run only while the activity is resumed.
                outer.activity.lifecycleObserver.runWhenResumed(new VoteOneRunnable(this));

                this.dialog.dismiss();
            }

            /**
             * Shows the star screen on the current home instance; resetVoteOneState is passed to
             * showPopup as its callback.
             */
            static class VoteOneRunnable implements Runnable {
                final RateAppDialogListener outer;

                VoteOneRunnable(RateAppDialogListener outer) {
                    this.outer = outer;
                }

                @Override
                public void run() {
                    PopupView popup = PopupHelper.showPopup(UserHomeActivity.getInstance(),
                            R.id.screen_popup,
                            R.layout.popup_vote_1,
                                    this::resetVoteOneState);

                    // The star and close buttons are wired in the show listener rather than here.
                    popup.setOnShowListener(new VoteOneShownListener(this, popup));
                    popup.show();
                }

                /**
                 * Clears the shared popup state and restarts the one-day wait, the same counter
                 * and time reset as the later button.
                 */
                private void resetVoteOneState() {
                    PopupHelper.isShowing = false;
                    PopupHelper.currentPopup = null;
                    outer.outer.outer.ratingSettings.setVoteGoActiveCounter(1000);
                    outer.outer.outer.ratingSettings.saveAppVoteFirstLoginTimeNow();
                }

                /**
                 * Wires each child of vote_buttons as a star, and the close button, once the star
                 * screen shows. Each child is cast to Button, so vote_buttons may hold only
                 * buttons.
                 */
                static class VoteOneShownListener implements PopupView.OnShowListener {

                    /**
                     * outer.outer.outer is the task; one more step reaches the controller.
                     */
                    final VoteOneRunnable outer;
                    final PopupView popup;

                    VoteOneShownListener(VoteOneRunnable outer, PopupView popup) {
                        this.outer = outer;
                        this.popup = popup;
                    }

                    @Override
                    public void onShow() {
                        ViewGroup voteButtons = popup.getContentView().findViewById(R.id.vote_buttons);
                        for (int i = 0; i < voteButtons.getChildCount(); i++) {
                            ((Button) voteButtons.getChildAt(i)).setOnClickListener(new StarClickListener(this));
                        }
                        popup.getContentView().findViewById(R.id.btn_close_vote).setOnClickListener(this::onCloseVoteOne);
                    }


                    /**
                     * Closing is logged as a refusal but does not store STATE_OFF, so the vote
                     * stays unknown.
                     */
                    private void onCloseVoteOne(View view) {
                        outer.outer.outer.outer.analytics.sendEventAsync("rate_app_refusal", outer.outer.outer.eventParams);
                        popup.dismiss();
                    }

                    /**
                     * Handles a star tap: paints and locks the stars and logs the rating. After
                     * 300 ms it moves on to the comment screen for a rating below 5, or to the
                     * market screen for 5.
                     */
                    static class StarClickListener implements View.OnClickListener {
                        final VoteOneShownListener outer;

                        StarClickListener(VoteOneShownListener outer) {
                            this.outer = outer;
                        }

                        @Override
                        public void onClick(View view) {
                            ViewGroup voteButtons = outer.popup.getContentView().findViewById(R.id.vote_buttons);

                            int i, rating = 0;
                            int voteDrawable = R.drawable.vote_star_selected;
                            // Buttons up to and including the clicked one get the selected star
                            // and the rest get the unselected one. rating becomes the clicked position
                            // counting from 1. Example: with five buttons and the third clicked,
                            // three are selected and rating = 3. If the view is not among the children,
                            // rating stays 0. Every star is disabled.
                            for (i = 0; i < voteButtons.getChildCount(); i++) {
                                Button star = (Button) voteButtons.getChildAt(i);
                                star.setBackgroundResource(voteDrawable);
                                if (star.equals(view)) {
                                    voteDrawable = R.drawable.vote_star_unselected;
                                    rating = i + 1;
                                }
                                star.setEnabled(false);
                            }

                            // value goes into the shared bundle, so every later event of this task
                            // carries the rating.
                            outer.outer.outer.outer.eventParams.putInt("value", rating);
                            outer.outer.outer.outer.outer.analytics.sendEventAsync("rate_app_ok", outer.outer.outer.outer.eventParams);

                            // A rating of 0, when the tapped view is not found, also takes this
                            // branch. Example: tapping the second of five stars gives rating 2 and
                            // leads to the comment screen.
                            if (rating < 5) {
                                // оценка ниже 5: окно с комментарием
                                outer.outer.outer.outer.outer.handlers.handler.postDelayed(new StarDelayedRunnable(this, rating), 300);
                                return;
                            }

                            // Five stars sends rate_app_ok and then rate_app_ok_5stars with the
                            // same bundle.
                            outer.outer.outer.outer.outer.analytics.sendEventAsync("rate_app_ok_5stars", outer.outer.outer.outer.eventParams);
                            // показываем экран 3
                            outer.outer.outer.outer.outer.handlers.handler.postDelayed(() -> showMarketRateAfterVote(outer.popup, outer.outer.outer.outer.activity), 300);
                        }

                        /**
                         * Closes the star screen and queues the market screen for the next resume.
                         * At the same time it sends the 5-star rating on the executor; neither
                         * step waits for the other.
                         */
                        private void showMarketRateAfterVote(PopupView popup, UserHomeActivity activity) {
                            popup.dismiss();
                            activity.lifecycleObserver.runWhenResumed(() -> showMarketRatePopup(activity));
                            outer.outer.outer.outer.outer.executor.execute(() -> finishFiveStarVote());
                        }

                        private void finishFiveStarVote() {
                            // Sends 5 with an empty comment. On failure the vote stays unknown and
                            // the one-day wait restarts, so the dialog can return; on success
                            // STATE_ON ends the flow.
                            if (!outer.outer.outer.outer.outer.prefs.sendReview(5, "").success) {
                                outer.outer.outer.outer.outer.toaster.showToastResource(R.string.str_vote_2_cant_send);
                                outer.outer.outer.outer.outer.ratingSettings.saveAppVoteFirstLoginTimeNow();
                            } else {
                                outer.outer.outer.outer.outer.ratingSettings.setAppVote(AppPreferences.STATE_ON);
                            }
                            // On either outcome, frees the shared flag and sets the counter to
                            // 1000.
                            PopupHelper.isShowing = false;
                            outer.outer.outer.outer.outer.ratingSettings.setVoteGoActiveCounter(1000);
                            Timber.i("app 5 rating is completed");
                        }

                        /**
                         * Final screen: offers the store, or in the test group a trial-labelled
                         * button that only closes the screen.
                         */
                        private void showMarketRatePopup(UserHomeActivity activity) {
                            final PopupView popup2 = PopupHelper.showPopup(UserHomeActivity.getInstance(),
                                    R.id.screen_popup,
                                    R.layout.popup_vote_3,
                                    () -> {
                                        PopupHelper.isShowing = false;
                                        PopupHelper.currentPopup = null;
                                    });
                            // Dismisses, opens the store unless in the test group, and logs
                            // rate_app_finish for the test group or rate_app_on_GP otherwise.
                            popup2.setClickListener(R.id.btn_rate_in_market, v -> {
                                popup2.dismiss();
                                if (!outer.outer.outer.outer.testGroup) {
                                    outer.outer.outer.outer.outer.reviewHelper.openMarket(activity);
                                }
                                PopupHelper.isShowing = false;
                                outer.outer.outer.outer.outer.analytics.sendEventAsync(outer.outer.outer.outer.testGroup ? "rate_app_finish" : "rate_app_on_GP", outer.outer.outer.outer.eventParams);
                            });
                            popup2.setClickListener(R.id.btn_close_vote, v -> {
                                popup2.dismiss();
                                outer.outer.outer.outer.outer.analytics.sendEventAsync("rate_app_refusal", outer.outer.outer.outer.eventParams);
                            });
                            outer.outer.outer.outer.outer.analytics.sendEventAsync("scr_rate_app_finish", outer.outer.outer.outer.eventParams);
                            popup2.show();

                            // The label is changed after show, on the shown popup's content view.
                            if (outer.outer.outer.outer.testGroup) {
                                Button btn = popup2.getContentView().findViewById(R.id.btn_rate_in_market);
                                btn.setText(R.string.str_buy_trial_btn);
                            }
                        }
                    }

                    /**
                     * Carries the chosen rating, always below 5, to the comment screen.
                     */
                    static class StarDelayedRunnable implements Runnable {

                       /**
                        * Copied from the tap; it is 0 when the tapped view was not among the
                        * stars.
                        */
                       final int rating;
                       final StarClickListener outer;

                       StarDelayedRunnable(StarClickListener outer, int rating)
                       {
                           this.outer = outer;
                           this.rating = rating;
                       }

                        @Override
                        public void run() {
                            // Runs 300 ms after the tap: closes the star screen, then prepares the
                            // keyboard for the comment field.
                            outer.outer.popup.dismiss();
                            KeyboardUtils.hideKeyboard(UserHomeActivity.getInstance(), InputMethodManager.HIDE_NOT_ALWAYS);
                            // The window is set to ADJUST_RESIZE and then to ADJUST_NOTHING within
                            // this same call; the keyboard toggle posted between them runs 200 ms
                            // later, after both.
                            outer.outer.outer.outer.outer.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                            outer.outer.outer.outer.outer.outer.handlers.handler.postDelayed(()-> KeyboardUtils.toggleKeyboard(UserHomeActivity.getInstance(), InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS), 200);
                            outer.outer.outer.outer.outer.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                            // Five outer steps reach the task here; the comment screen waits for
                            // resume.
                            outer.outer.outer.outer.outer.activity.lifecycleObserver.runWhenResumed(new VoteTwoRunnable(this));
                        }

                        /**
                         * Shows the comment screen sized around the keyboard, and on send submits
                         * the rating together with the comment.
                         */
                        static class VoteTwoRunnable implements Runnable

                        {
                            /**
                             * outer.rating is the chosen star count; seven outer steps reach the
                             * controller.
                             */
                            final StarDelayedRunnable outer;

                            VoteTwoRunnable(StarDelayedRunnable outer)
                            {
                                this.outer = outer;
                            }

                            /**
                             * Undoes the keyboard setup, frees the shared popup state and restarts
                             * the one-day wait.
                             */
                            private void resetAfterVote(UserHomeActivity activity) {
                                KeyboardUtils.hideKeyboard(UserHomeActivity.getInstance(), InputMethodManager.HIDE_NOT_ALWAYS);
                                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                PopupHelper.isShowing = false;
                                PopupHelper.currentPopup = null;
                                outer.outer.outer.outer.outer.outer.outer.ratingSettings.setVoteGoActiveCounter(1000);
                                outer.outer.outer.outer.outer.outer.outer.ratingSettings.saveAppVoteFirstLoginTimeNow();
                            }

                            /**
                             * Used as the comment popup's callback; the reset runs 500 ms later.
                             */
                            private void scheduleReset(UserHomeActivity activity) {
                                outer.outer.outer.outer.outer.outer.outer.handlers.handler.postDelayed(
                                        () -> VoteTwoRunnable.this.resetAfterVote(activity), 500);
                            }

                            private void setupVoteTwoPopup(PopupView popup) {
                                int popupWidth = DimensionUtils.displayMetrics.widthPixels;
                                // Example for a display 1920 px tall: with no keyboard the height
                                // is 1920/3*2 = 1280. An 800 px keyboard is under half the screen
                                // (960), giving 1920 - 800 = 1120. A 1000 px keyboard is not under
                                // half, so the height falls back to 1280. Dividing first rounds
                                // down, e.g. 1000/3*2 = 666.
                                int defHeight = DimensionUtils.displayMetrics.heightPixels/3*2;
                                int popupHeight;

                                // При открытой клавиатуре занимаем остаток экрана над ней
                                if (KeyboardUtils.getKeyboardHeight(popup.getContentView().getContext()) > 0 && KeyboardUtils.getKeyboardHeight(popup.getContentView().getContext()) < DimensionUtils.displayMetrics.heightPixels / 2) {
                                    popupHeight = DimensionUtils.displayMetrics.heightPixels - KeyboardUtils.getKeyboardHeight(popup.getContentView().getContext());
                                } else {
                                    popupHeight = defHeight;
                                }

                                popup.setWidth(popupWidth);
                                popup.setHeight(popupHeight);
                                popup.setGravity(Gravity.NO_GRAVITY);
                                // The vertical offset comes from the layout helper for the current
                                // home instance.
                                popup.setYOffset(outer.outer.outer.outer.outer.outer.outer.layoutHelper.getPopupYOffset(UserHomeActivity.getInstance()));
                                Timber.tag("TEST").v("popupWidth:" + popupWidth + " popupHeight:" + popupHeight);
                             }



                            @Override
                            public void run() {
                                UserHomeActivity activity = outer.outer.outer.outer.outer.outer.activity;
                                // Hosted on the task's activity; scheduleReset runs through the
                                // popup's callback.
                                final PopupView popup = PopupHelper.showPopupWithView(activity,
                                        R.id.screen_status_popup,
                                        R.layout.popup_vote_2,
                                        null,
                                        ()-> scheduleReset(activity));
                                // Size and position are applied in the show listener, so they use
                                // the keyboard height at that moment.
                                popup.setOnShowListener(()-> setupVoteTwoPopup(popup));
                                popup.setClickListener(R.id.vote_send_comment, new VoteCommentSendListener(this, popup));
                                // Close is logged as a refusal; the vote stays unknown.
                                popup.setClickListener(R.id.btn_close_vote, v -> {
                                    popup.dismiss();
                                    outer.outer.outer.outer.outer.outer.outer.analytics.sendEventAsync("rate_app_refusal", outer.outer.outer.outer.outer.outer.eventParams);
                                });
                                popup.show();
                                outer.outer.outer.outer.outer.outer.outer.analytics.sendEventAsync("scr_rate_app_feedback", outer.outer.outer.outer.outer.outer.eventParams);
                            }

                            /**
                             * Send button: reads the comment, closes the popup and submits the
                             * rating.
                             */
                            static class VoteCommentSendListener implements View.OnClickListener {
                                final VoteTwoRunnable outer;
                                final PopupView popup;

                                VoteCommentSendListener(VoteTwoRunnable outer, PopupView popup)
                                {
                                this.outer = outer;
                                this.popup = popup;
                                }

                                @Override
                                public void onClick(View v) {
                                    // Read before the dismiss. Trimming can leave an empty string,
                                    // which is still sent with the rating.
                                    String comment = ((TextView) popup.getContentView().findViewById(R.id.vote_comment)).getText().toString().trim();
                                    popup.dismiss();

                                    // Eight outer steps reach the controller, and seven reach the
                                    // task's bundle.
                                    outer.outer.outer.outer.outer.outer.outer.outer.analytics.sendEventAsync("rate_app_feedback_ok", outer.outer.outer.outer.outer.outer.outer.eventParams);

                                    // Sends the rating with the trimmed comment on the executor. A
                                    // failed send keeps the state unknown and restarts the day
                                    // window. Success sets STATE_ON.
                                    outer.outer.outer.outer.outer.outer.outer.outer.executor.execute(() -> {
                                        // outer.outer is the StarDelayedRunnable that holds the
                                        // chosen rating.
                                        int rating = outer.outer.rating;
                                        if (!outer.outer.outer.outer.outer.outer.outer.outer.prefs.sendReview(rating, comment).success) {
                                            outer.outer.outer.outer.outer.outer.outer.outer.toaster.showToastResource(R.string.str_vote_2_cant_send);
                                            outer.outer.outer.outer.outer.outer.outer.outer.ratingSettings.saveAppVoteFirstLoginTimeNow();
                                        } else {
                                            outer.outer.outer.outer.outer.outer.outer.outer.ratingSettings.setAppVote(AppPreferences.STATE_ON);
                                        }
                                        PopupHelper.isShowing = false;
                                        outer.outer.outer.outer.outer.outer.outer.outer.ratingSettings.setVoteGoActiveCounter(1000);
                                        Timber.i("app rating < 5 is completed");
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Shared analytics bundle for the whole flow; keys put in by any screen stay for all later
         * events.
         */
        final Bundle eventParams;
    }

    /**
     * Set by HomePopupControllerMembersInjector after the factory creates the instance; the show
     * and check methods use these fields without null checks.
     */
    public PaymentController paymentManager;
    public BackgroundExecutor executor;

    public RemoteConfigManager appSettings;
    public BillingHelper userState;
    /**
     * Package-private, like ratingSettings; the injector and the nested rating classes reach it
     * from the same package.
     */
    AnalyticsTracker analytics;
    public MainHandler handlers;

    public FragmentNavigator popupManager;
    public ApiClient prefs;

    public ComplainCallbacks featureFlags;
    public PhotoActionCallback layoutHelper;
    public StringUtils reviewHelper;
    AppPreferences ratingSettings;

    public ToastHelper toaster;


    /**
     * Entry point of the rating flow: ignores a missing or finishing activity, and runs a new
     * RateAppTask once the activity is resumed. Retries from inside the task come back here.
     */
    public void showRatePromo(final UserHomeActivity activity) {
        if (activity==null || activity.isFinishing()) {
            return;
        }

        RateAppTask rateTask = new RateAppTask(this, activity);

        activity.lifecycleObserver.runWhenResumed(rateTask);
    }

    public void checkPaymentPromo(User user, boolean checkPopups, boolean eraseInterval) {
        // Example in the background: after a run at T, a call at T+4 min does nothing and a call
        // at T+6 min goes on. A call at exactly T+5 min also does nothing, because the test is
        // strictly greater.
        if (LPApplication.isForeground || System.currentTimeMillis() > lastTrendPromoTime + 5 * 60 * 1000 || eraseInterval) {
            // В фоне не чаще раза в 5 минут

            if (!eraseInterval && LPApplication.isForeground && appSettings.isDisablePaywallAfterReg()) {
                // When the config disables the paywall after registration, a foreground call shows
                // the Play prompt instead and leaves lastTrendPromoTime unchanged; eraseInterval
                // retries never take this branch.
                requestInAppReview(UserHomeActivity.getInstance());
            } else {
                // Stamped before the user checks, so a null or star user still uses up the
                // five-minute interval.
                lastTrendPromoTime = System.currentTimeMillis();

                if (user != null) {
                    if (!user.isStar) {
                        // checkPopups true shows the promo at once; false waits 2 s.
                        handlers.handler.postDelayed(()->
                                showEliteTrialPromo(user, checkPopups),
                                checkPopups ? 0 : 2000);
                    }
                }
            }
        }
    }

    /** The status line for a user's chat: "online" while the user is online, else none (0). */
    public int getOnlineStatusRes(OtherUser user) {
        return user != null && user.online ? R.string.str_user_online : 0;
    }

    /** Runs the action on the main thread once the current screen change is done. */
    public void runWhenReady(Runnable action) {
        handlers.handler.post(action);
    }
}
