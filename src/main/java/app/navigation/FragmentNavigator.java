/*
 * Keeps the screens of the single home activity in order. A stack of fragment tags records what is
 * in the profile_root container, bottom to top, and a second stack of popup tags sits above it.
 * showFragment pushes a screen; a root screen first clears the stack and is reshown by tag rather
 * than recreated. popFragment removes the top screen and restores the one below it. onBackPressed
 * passes a back press through the drawer, the popups and per-screen cases before popping. Menu
 * actions, home-up visibility and user events go out as LiveData values wrapped in EventWrapper.
 * Calls made off the main thread, or during another back press or pop, are reposted to uiHandler.
 * Every shown screen schedules a delayed promo and trial check on backgroundExecutor.
 */
package app.navigation;

import app.dating.PremiumSession;

import android.os.Looper;
import android.util.Pair;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.livestream.LiveRoomFragment;
import livestream.StreamEntryFragment;
import app.livestream.StreamListFragment;

import app.photo.BaseFragment2;

import app.myprofile.MyProfileFragment;

import chat.ChatFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import app.photoeditor.UploadPhotoFragment;

import actionbar.ActionBarFragment;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;
import app.promo.MeetingsListFragment;
import ru.zendavex.viewmodels.EventWrapper;

import app.analytics.AnalyticsTracker;

import timber.log.Timber;

import app.catalog.RemoteConfigManager;
import app.catalog.AppPreferences;

import app.notify.LogFileSaver;
import app.notify.KeyboardUtils;
import app.notify.PopupHelper;

import app.textwatch.MainHandler;
import app.attrs.BackgroundExecutor;
import app.injection.ComplainCallbacks;
import app.dating.DatingCardFragment;
import app.ui.trial.TrialPaywallFragment;
import app.ui.trial.TrialPaywallFragment2;

public class FragmentNavigator {
    /**
     * Holds an EventWrapper around a Boolean posted by setHomeUpVisible; observers read it through
     * homeUpVisibilityData, which is the same object.
     */
    private final MutableLiveData homeUpVisibility = new MutableLiveData();
    public LiveData homeUpVisibilityData = homeUpVisibility;

    /**
     * Holds an EventWrapper around a menu action id from navigateToAction, or around null from
     * resetNavigation.
     */
    private final MutableLiveData navigationEvents = new MutableLiveData();
    public LiveData navigationEventsData = navigationEvents;

    /**
     * Holds an EventWrapper around a Pair of OtherUser and a type string, posted by postUserEvent.
     */
    private final MutableLiveData userEvents = new MutableLiveData();
    public LiveData userEventsData = userEvents;

    public MainHandler uiHandler;

    public LogFileSaver logFileSaver;

    /**
     * FragmentTag className of the screen most recently shown, or of the screen a pop returned to.
     */
    private String currentTag;

    public RemoteConfigManager prefs;


    public AnalyticsTracker analyticsTracker;

    public BackgroundExecutor backgroundExecutor;

    AppPreferences featureFlags;

    /**
     * FragmentTag className strings for the screens in the content container, bottom first; peek()
     * gives the visible screen. It is a raw Stack, so each read casts to String.
     */
    private final Stack backStack = new Stack();
    /**
     * Popup tags; a non-empty stack makes its top the current fragment in getTopFragment and gives
     * it the first chance at back presses.
     */
    private final Stack popupStack = new Stack();
    public final Stack pendingStack = new Stack();

    /**
     * Set just before the popup check in onBackPressed and cleared in both branches; a back press
     * that finds it set retries 50 ms later.
     */
    boolean handlingBack = false;
    /**
     * Guards popFragment against re-entry; a call made during a pop is reposted 50 ms later
     * through navigateBackDelayed.
     */
    boolean isPopping = false;

    /**
     * The third argument is false when the after-registration trial type is 1 or 2 and true
     * otherwise; for example type 0 gives true and type 2 gives false.
     */
    private void openUserProfile(UserHomeActivity activity, User user) {
        activity.homePopupController.checkPaymentPromo(user, false, (prefs.getAfterRegTrialType() == 1
                || prefs.getAfterRegTrialType() == 2) ? false :true);
    }

    /**
     * Runs on backgroundExecutor. At most one of the valentine or rate promos is shown, and
     * either one ends the checks. The trends mini promo does not end them, so a trial offer can
     * follow it.
     */
    private void handleCurrentUser(UserHomeActivity activity) {
        // Click counters are reset on every check, even when no user is signed in.
        prefs.resetClickCounters();
        User user = activity.userSession.getUser();
        if (user != null) {
            // Valentine promo needs a non-star user, the promo enabled and a page count divisible
            // by 8 (0, 8 and 16 pass, 5 does not), and then only once per new day.
            if (!user.isStar && prefs.isValentineDayPromoEnabled() && featureFlags
                    .getPageCount("valentine_day_promo") % 8 == 0) {
                if (featureFlags.isNewDayForProperty("valentine")) {
                    activity.profileHelper.showValentinePromo(getTopFragment());
                    return;
                }
            }
            // The rate promo fires only when the count equals 3 exactly; a count of 4 or more
            // never shows it.
            if (featureFlags.getPageCount("rate_app_promo_count") == 3 && prefs
                    .isRatePromoEnabled()) {
                activity.profileHelper.showRateAppPromo(getTopFragment());
                return;
            }
            if (prefs.isTrendsMiniPromoEnabled()) {
                activity.homePopupController.showTrendPromo(activity);
            }
            // Unless the payment state is always allowed, both the user's trial flag and the
            // payment state's trial availability are required to go on.
            if (!prefs.isAlwaysAllowed(activity.userPaymentState) && (!user.isTrialSubscribeEnabled
                    || !activity.userPaymentState.isTrialAvailable())) {
                return;
            }
            if (!prefs.shouldShowTrialPopup(user.isStar)) {
                return;
            }
            // Trial types other than 1 or 2 clear canShowPromo before the popup is posted,
            // matching the true argument openUserProfile passes for those types.
            if (prefs.getAfterRegTrialType() != 1 && prefs
                    .getAfterRegTrialType() != 2) {
                LPApplication.canShowPromo = false;
            }
            // Returns to the main handler, since this method runs on backgroundExecutor.
            uiHandler.handler.postDelayed(() -> openUserProfile(activity, user), 50);
        }
    }

    /**
     * Moves the user check onto backgroundExecutor; showFragment reaches it through
     * scheduleUserCheck 300 ms after a screen is shown.
     */
    private void scheduleHandleUser(UserHomeActivity activity) {
        backgroundExecutor.execute(() -> handleCurrentUser(activity));
    }

    /**
     * Must run on the main thread. Checks run in order: thread, re-entry, drawer, popups, then the
     * top fragment's own cases, and only then a pop.
     */
    public void onBackPressed(UserHomeActivity activity) {
        // A call from another thread is reposted to the main handler and runs in full there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.handler.post(() -> retryBackOnMain(activity));
            return;
        }
        if (handlingBack) {
            uiHandler.handler.postDelayed(() -> retryBackDelayed(activity), 50);
            return;
        }
        // An open drawer uses up the back press by closing; no screen is popped.
        if (DrawerHelper.isDrawerOpen()) {
            DrawerHelper.setDrawerOpen(false);
            handlingBack = false;
            return;
        }
        handlingBack = true;
        // Not a pure query: when a popup exists it is popped and offered the back press. If none
        // exists the else branch runs the normal back path.
        if (!isPopupQueueEmpty(activity.profileHelper)) {
            handlingBack = false;
            FragmentManager fm = activity.getSupportFragmentManager();
            // An empty popup stack here means the popup handled back and was removed, so the
            // back-stack top is told it is on top again.
            if (popupStack.isEmpty() && fm != null) {
                BaseFragment2 popFragment =
                        backStack.isEmpty() ? null : (BaseFragment2) fm.findFragmentByTag((String) backStack.peek());
                if (popFragment != null) {
                    popFragment.onBecameTop();
                    return;
                }
            }
        } else {
            handlingBack = false;
            BaseFragment2 fragment = getTopFragment();
            // A fragment whose canGoBack returns false makes this back press do nothing.
            if (fragment == null || fragment.canGoBack()) {
                // Upload screen: visible controls are hidden first. After that, back goes on only
                // when pendingFlag is clear or a chat is on the stack; otherwise it is ignored.
                if (fragment instanceof UploadPhotoFragment) {
                    UploadPhotoFragment fr = (UploadPhotoFragment) fragment;
                    if (fr.isBtnContainerVisible()) {
                        fr.setControlsVisible(false);
                        return;
                    }
                    if (!activity.pendingFlag || hasFragmentTag(FragmentTag.CHAT_TAG)) {
                        if (!hasFragmentTag(FragmentTag.CHAT_TAG)) {
                            activity.homePopupController.showRatePromo(activity);
                        }
                        LPApplication.canShowPromo = false;
                        // With a single entry a pop would empty the container, so the start
                        // section is opened instead: search when configured as the start page,
                        // else datings.
                        if (backStack.size() == 1) {
                            if (prefs.isUseSearchAsStartPage()) {
                                navigateToAction(R.id.action_search);
                                return;
                            }
                            navigateToAction(R.id.action_datings);
                            return;
                        }
                    } else {
                        return;
                    }
                }
                if (fragment != null && fragment.showsBackArrow) {
                    activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
                }
                // Paywall and ActionBarFragment screens restore the action bar and unlock the
                // drawer; with one entry the start screen is opened directly through
                // menuBadgeHelper instead of popping. With pendingFlag set, back is ignored.
                if (fragment instanceof TrialPaywallFragment || fragment instanceof TrialPaywallFragment2 ||
                        fragment instanceof ActionBarFragment) {
                    if (!activity.pendingFlag) {
                        UserHomeActivity.getInstance().getSupportActionBar().show();
                        DrawerHelper.setDrawerLockEnabled(false);
                        if (backStack.size() == 1) {
                            if (prefs.isUseSearchAsStartPage()) {
                                activity.menuBadgeHelper.openFragment(new PremiumSession(), FragmentTag.SEARCH_TAG);
                                return;
                            } else {
                                activity.menuBadgeHelper.openFragment(new DatingCardFragment(), FragmentTag.DATINGS_TAG);
                                return;
                            }
                        }
                        activity.homePopupController.showRatePromo(activity);
                    } else {
                        return;
                    }
                }
                // A popup shown through PopupHelper is dismissed; dismissedByButton is set before
                // dismiss() runs, so it is already true while the dismissal happens.
                if (PopupHelper.currentPopup != null) {
                    PopupHelper.dismissedByButton = true;
                    PopupHelper.currentPopup.dismiss();
                    return;
                }
                if (fragment instanceof ChatFragment) {
                    ChatFragment chatFragment = (ChatFragment) fragment;
                    // In a chat, an open keyboard, smiles panel or question is closed first and
                    // uses up the back press.
                    if (chatFragment.keyboardOpen || chatFragment.smilesVisible || chatFragment.questionShown) {
                        chatFragment.closeKeyboard();
                        return;
                    } else {
                        analyticsTracker.setBottomType(null);
                        activity.setupActionBarTitle();
                    }
                }
                if (fragment instanceof MyProfileFragment) {
                    activity.setupActionBarTitle();
                }
                DrawerHelper.setDrawerLockEnabled(false);
                // While the stream is open, each back press closes one layer in this order: stats,
                // co-streamers list, chat keyboard, then the call itself. Once streamClosed is
                // true, the fragment is popped like any other.
                if (fragment instanceof LiveRoomFragment) {
                    LiveRoomFragment f = (LiveRoomFragment) fragment;
                    Timber.tag("TEST")
                            .v("LiveRoomFragment back:statFragmentVisible" + f.statsShown + " coStreamersFragmentVisible:" + f.streamersListShown + " streamIsClosed:" + f.streamClosed);
                    if (f.statsShown && !f.streamClosed) {
                        f.hideStatsFragment();
                        return;
                    } else if (f.streamersListShown && !f.streamClosed) {
                        f.hideCoStreamersList(false);
                        return;
                    } else if (f.chatFragment != null && f.chatFragment.keyboardVisible && !f.streamClosed) {
                        f.chatFragment.hideKeyboard();
                        return;
                    } else if (!f.streamClosed) {
                        f.closeVideoCall(false);
                        return;
                    }
                }
                if (fragment instanceof StreamEntryFragment) {
                    StreamEntryFragment f = (StreamEntryFragment) fragment;
                    // An entry screen whose stream has neither started nor ended leaves through
                    // exitStream instead of a pop.
                    if (!f.streamStarted && !f.streamEnded) {
                        f.exitStream();
                        return;
                    }
                }
                // The keyboard is hidden before the animated pop.
                KeyboardUtils.hideKeyboard(activity, 0);
                navigateBack(activity, true);
            }
        }

    }

    /**
     * Posted target that lets showFragment rerun itself on the main thread.
     */
    private void showFragmentDelegate(BaseFragment2 fragment, FragmentTag tag) {
        showFragment(fragment, tag);
    }

    /**
     * postValue may be called from any thread; observers receive the value on the main thread.
     */
    public void postUserEvent(OtherUser user, String type) {
        userEvents.postValue(new EventWrapper(new Pair(user, type)));
    }

    public boolean isPopupQueueEmpty(ComplainCallbacks profileCallback) {
        return tryPopPopup(profileCallback, false);
    }

    // Returns true only when there was no popup to close; a popup that did not handle back stays on the stack unless forced.
    public boolean tryPopPopup(ComplainCallbacks profileCallback, boolean force) {
        // Locks the popup stack, so the pop and possible push back happen as one step against
        // addPopupToStack.
        synchronized (popupStack) {
            if (popupStack.isEmpty()) {
                return true;
            }
            String pop = (String) popupStack.pop();
            boolean handled = profileCallback.findPopup(pop).handleBack();
            // With force set, the tag stays removed even when the popup did not handle back.
            if (!force && !handled) {
                popupStack.push(pop);
            }
        }
        return false;
    }

    /**
     * Posts a null action, which navigationEventsData observers receive as an empty event.
     */
    public void resetNavigation() {
        navigationEvents.postValue(new EventWrapper(null));
    }

    /**
     * Rebuilds both stacks from saved tag lists in bottom-first order and relinks parents. Any
     * exception ends the rebuild, leaving the stacks as far as they got.
     */
    public void restoreBackStack(UserHomeActivity activity, ArrayList backStackTags, ArrayList popupTags) {
        getBackStack().clear();
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Iterator it = backStackTags.iterator();
            BaseFragment2 currentFragment = null;
            while (it.hasNext()) {
                String tag = (String) it.next();
                getBackStack().push(tag);
                BaseFragment2 parentFragment = (BaseFragment2) supportFragmentManager.findFragmentByTag(tag);
                // Example: tags [A root, B, C] link B to A and C to B, and A keeps no parent. A
                // tag with no fragment sets currentFragment to null, so the next fragment gets no
                // parent.
                if (parentFragment != null && !parentFragment.isRoot && currentFragment != null) {
                    parentFragment.parentRef = new WeakReference(currentFragment);
                }
                Timber.tag("TEST").v("fragmenttag:%s currentFragment:%s parent:%s", tag, parentFragment, currentFragment);
                currentFragment = parentFragment;
            }
            // The popup stack is cleared only after the whole back-stack loop has finished.
            getPopupStack().clear();
            Iterator popupIt = popupTags.iterator();
            while (popupIt.hasNext()) {
                String popupTag = (String) popupIt.next();
                getPopupStack().push(popupTag);
                Timber.tag("TEST").v("popupfragmenttag:%s", new Object[]{popupTag});
            }
        } catch (Exception e) {
        }
    }

    /**
     * A tag already on the stack is not pushed again, so each popup tag appears at most once.
     */
    public void addPopupToStack(String tag) {
        synchronized (this.popupStack) {
            Timber.tag("TEST").v("backPressedListener:addPopupFragmentToStack:" + tag);
            if (!this.popupStack.contains(tag)) {
                this.popupStack.push(tag);
            }
        }
    }

    public void clearPopupTag(String tag) {
    }

    private void scheduleUserCheck(UserHomeActivity activity) {
        scheduleHandleUser(activity);
    }

    /**
     * Pops one screen with keepRoot off, so a single remaining entry is popped too.
     */
    public void navigateBack(UserHomeActivity activity, boolean animate) {
        popFragment(activity, animate, false);
    }

    /**
     * Retry target posted by popFragment when it is called during another pop.
     */
    private void navigateBackDelayed(UserHomeActivity activity, boolean animate, boolean keepRoot) {
        popFragment(activity, animate, keepRoot);
    }

    /**
     * Pops the top tag, removes its fragment, then reshows and notifies the screen below. With
     * keepRoot it stops at one entry and otherwise keeps going until it reaches a root or pinned
     * screen.
     */
    public void popFragment(UserHomeActivity activity, boolean animate, boolean keepRoot) {
        if (isPopping) {
            uiHandler.handler.postDelayed(() -> navigateBackDelayed(activity, animate, keepRoot), 50);
            return;
        }
        isPopping = true;
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            // Read before any change. Only non-root screens get a FragmentManager back stack entry
            // in showFragment, so 0 means no non-root screen was recorded there.
            int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
            // With keepRoot, a stack of one or zero entries is left untouched.
            if (keepRoot && backStack.size() <= 1) {
                isPopping = false;
                return;
            }
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            DrawerHelper.setDrawerLockEnabled(false);
            // The top tag is removed and the next one only peeked; either can resolve to null when
            // no fragment has that tag.
            BaseFragment2 popFragment =
                    backStack.isEmpty() ? null : (BaseFragment2) supportFragmentManager.findFragmentByTag((String) backStack.pop());
            BaseFragment2 nextFragment =
                    backStack.isEmpty() ? null : (BaseFragment2) supportFragmentManager.findFragmentByTag((String) backStack.peek());

            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            if (nextFragment != null) {
                nextFragment.prepareToShow();
                nextFragment.onShown();
                currentTag = nextFragment.getTag();
                Timber.tag("TEST").v("nextFragment:" + nextFragment + " isHidden:" + nextFragment.isHidden());
                // A screen hidden by showFragment fades back in; when animate is false the
                // FragmentManager back stack is also popped at once.
                if (nextFragment.isHidden()) {
                    transaction.setCustomAnimations(android.R.anim.fade_in, 0, 0, 0);
                    nextFragment.onShown();
                    transaction.show(nextFragment);
                    if (!animate) {
                        supportFragmentManager.popBackStackImmediate();
                    }
                }
                // Records the screen just left on the one returned to.
                if (popFragment != null) {
                    nextFragment.previousTag = popFragment.getTag();
                }
                nextFragment.onBecameTop();
                if (!nextFragment.hasOwnToolbar) {
                    UserHomeActivity.getInstance().getSupportActionBar().show();
                }
                UserHomeActivity.getInstance().getSupportActionBar().setElevation(0);
                // A root screen that allows home-up makes it visible; without a back arrow the up
                // indicator is then disabled.
                if (nextFragment.isRoot && (!nextFragment.hidesHomeUp || nextFragment.forceHomeUp)) {
                    setHomeUpVisible(true);
                    if (!nextFragment.showsBackArrow)
                        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);

                }
            } else {
                UserHomeActivity.getInstance().getSupportActionBar().show();
            }
            // The exit animation is set only when a FragmentManager back stack entry existed.
            if (backStackEntryCount >= 1 && popFragment != null) {
                if (!popFragment.skipsAnimation())
                    popFragment.exitAnimation = R.anim.slide_in_right;
            }
            if (popFragment != null) {
                transaction.remove(popFragment);
                Timber.tag("TEST").v("REMOVE FRAG %s", popFragment);
            }
            // commitNow runs at once, so the removal has finished before the follow-up navigation
            // below.
            transaction.commitNow();
            if (nextFragment != null) {
                activity.supportInvalidateOptionsMenu();
            }
            // Popping a live room with no back stack entries opens the stream list, so the
            // container is not left empty.
            if (backStackEntryCount == 0 && popFragment instanceof LiveRoomFragment) {
                showFragment(new StreamListFragment(), FragmentTag.VIDEO_STREAMING_LIST_TAG);
                isPopping = false;
                return;
            }
            // Leaving a stream entry screen in the same case goes to datings.
            if (backStackEntryCount == 0 && popFragment instanceof StreamEntryFragment) {
                navigateToAction(R.id.action_datings);
                isPopping = false;
                return;
            }
            // At zero or one entries the menu badges are refreshed and the drawer stays unlocked.
            if (backStackEntryCount <= 1 &&
                    activity.menuBadgeHelper != null) {
                activity.menuBadgeHelper.notifyDataSetChanged();
                DrawerHelper.setDrawerLockEnabled(false);
            }
            try {
                logFileSaver.update(activity, false);
                Timber.tag("TEST").e("fragmentManager.getBackStackEntryCount() " + backStackEntryCount + " popFragment:" + popFragment + " nextFragment:" + nextFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }

            activity.finishOnBack(animate, backStackEntryCount);
            // isPopping is still true here, so this nested call reposts itself 50 ms later.
            // keepRoot unwinding therefore moves one screen per tick until it reaches a root or
            // pinned screen or one entry.
            if (keepRoot && backStackEntryCount > 1 && !nextFragment.isRoot && !nextFragment.isPinned) {
                popFragment(activity, animate, keepRoot);
            }
            logFileSaver.update(activity, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after normal completion and after exceptions caught above, so later pops are not
        // blocked.
        isPopping = false;
    }

    /**
     * Posts the menu action id to navigationEventsData observers.
     */
    public void navigateToAction(int actionId) {
        navigationEvents.postValue(new EventWrapper(actionId));
    }

    public void setHomeUpVisible(boolean visible) {
        homeUpVisibility.postValue(new EventWrapper(visible));
    }

    /**
     * Retry target for a back press that arrived while another was being handled.
     */
    private void retryBackDelayed(UserHomeActivity activity) {
        onBackPressed(activity);
    }

    /**
     * Retry target for a back press first received off the main thread.
     */
    private void retryBackOnMain(UserHomeActivity activity) {
        onBackPressed(activity);
    }

    /**
     * Returns quietly when there is no activity or it is finishing. Off the main thread it reposts
     * itself; below STARTED the request is dropped.
     */
    public synchronized void showFragment(BaseFragment2 fragment, FragmentTag tag) {
        UserHomeActivity activity;
        activity = UserHomeActivity.getInstance();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.handler.post(() -> showFragmentDelegate(fragment, tag));
            return;
        }

        if (!fragment.hasOwnToolbar)
            activity.setupActionBarTitle();
        String className = tag.className;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Full-screen mode only for the datings, album and user photo tags.
            fragment.setFullScreenMode(FragmentTag.DATINGS_TAG.equals(className) || FragmentTag.VIEW_ALBUM_TAG.equals(className)
                    || FragmentTag.VIEW_USER_PHOTO_TAG.equals(className));
            try {
                if (!fragment.hasOwnToolbar)
                    activity.getSupportActionBar().show();
                UserHomeActivity.getInstance().getSupportActionBar().setElevation(0);

                // The top screen before the new one is pushed; non-root screens use it as their
                // parent.
                BaseFragment2 curFragment =
                        backStack.isEmpty() ? null : (BaseFragment2) fm.findFragmentByTag((String) backStack.peek());
                boolean functionalFragment = fragment.isRoot;
                // A root fragment replaces the whole back stack
                if (functionalFragment) {
                    // Reverses every non-root add, then drops the top tag; the loop removes any
                    // remaining non-root fragments. Root fragments are never removed, so switching
                    // back to a root reuses its instance below.
                    fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction transaction = fm.beginTransaction();
                    if (!backStack.empty()) {
                        backStack.pop();
                    }
                    while (!backStack.empty()) {
                        BaseFragment2 oldFragment = backStack.isEmpty() ? null : (BaseFragment2) fm.findFragmentByTag((String) backStack.pop());
                        if (oldFragment != null && !oldFragment.isRoot) {
                            oldFragment.onRemovedFromStack();
                            transaction.remove(oldFragment);
                            Timber.tag("TEST").v("REMOVE fragment:" + oldFragment + " by replace to:" + curFragment);
                        }
                    }
                    transaction.commitAllowingStateLoss();
                    // Cleared so the new root becomes the only entry.
                    backStack.clear();
                }
                Timber.tag("TEST").v("" + " tag:" + className + ((curFragment != null) ? " curFragment:" + curFragment : "")
                        + " fragment:" + fragment);
                if (!functionalFragment) {
                    // A non-root screen keeps a weak link to the screen it opened over; the link
                    // is null when the stack was empty.
                    fragment.parentRef = new WeakReference<>(curFragment);
                }
                currentTag = className;
                fragment.prepareToShow();
                FragmentTransaction transaction;
                // The current top fades out in a separate transaction, before the new screen is
                // added.
                if (!functionalFragment && curFragment != null && !fragment.skipsAnimation()) {
                    transaction = fm.beginTransaction();
                    transaction.setCustomAnimations(0, android.R.anim.fade_out, 0, 0);
                    transaction.hide(curFragment);
                    transaction.commitAllowingStateLoss();
                }

                transaction = fm.beginTransaction();
                // A root screen disables home-up. A non-root screen without its own toolbar
                // enables it when anything lies below.
                if (functionalFragment) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(!functionalFragment);
                } else {
                    if (!fragment.hasOwnToolbar) {
                        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(!backStack.isEmpty());
                    } else if (curFragment != null && curFragment.isRoot && !curFragment.showsBackArrow) {
                        UserHomeActivity.getInstance().getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    }
                    // The pop-exit animation is a fade when only one entry lies below, else a
                    // slide; for example, a stack holding just the root gives fade_out.
                    if (!fragment.skipsAnimation()) {
                        transaction.setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out, android.R.anim.fade_out, backStack.size() == 1 ? android.R.anim.fade_out : R.anim.slide_in_right);
                    }
                }

                // A non-root screen is added on top and the drawer is locked. For a root, every
                // root is hidden, then an existing instance with the same tag is reshown; the
                // passed fragment is used only when none exists.
                if (!functionalFragment) {
                    DrawerHelper.setDrawerLockEnabled(true);
                    transaction.add(R.id.profile_root, fragment, className);
                } else {
                    BaseFragment2 oldFragment = (BaseFragment2) fm.findFragmentByTag(className);
                    List<Fragment> fragments = fm.getFragments();
                    for (Fragment fr : fragments) {
                        if (fr instanceof BaseFragment2 && ((BaseFragment2) fr).isRoot) {
                            transaction.hide(fr);
                        }
                    }
                    if (oldFragment != null) {
                        oldFragment.onBecameTop();
                        Timber.tag("TEST").v("about to show fragment %s", className);
                        oldFragment.onShown();
                        transaction.show(oldFragment);
                    } else {
                        transaction.add(R.id.profile_root, fragment, className);
                        Timber.tag("TEST").v("about to add fragment %s", className);
                    }
                }
                // Home-up is visible for a root unless it hides home-up without forcing it:
                // hidesHomeUp false shows it, hidesHomeUp true with forceHomeUp true shows it, and
                // hidesHomeUp true alone hides it.
                if (fragment.isRoot && !(fragment.hidesHomeUp && !fragment.forceHomeUp)) {
                    setHomeUpVisible(true);
                } else {
                    setHomeUpVisible(false);
                }
                // Only non-root screens add a FragmentManager back stack entry, which
                // popFragment's entry count relies on.
                backStack.add(className);
                if (!functionalFragment)
                    transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                if (!fragment.hasOwnToolbar)
                    activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

                // Runs the committed transactions now, so the stack and fragments agree before the
                // user check is scheduled.
                fm.executePendingTransactions();
                // The promo and trial checks run 300 ms after each screen is shown, then on the
                // backgroundExecutor.
                uiHandler.handler.postDelayed(() -> scheduleUserCheck(activity), 300);
            } catch (Exception e) {
                // Errors are only logged; the tag stack may already be partly changed.
                Timber.tag("TEST").e(e);
            }
        }
    }

    public void addFragment(BaseFragment2 fragment, FragmentTag tag) {
        showFragment(fragment, tag);
    }

    /**
     * Returns the live stack, not a copy; restoreBackStack changes it through this getter.
     */
    public Stack getBackStack() {
        return backStack;
    }

    /**
     * Clears only the tags; fragments stay in the FragmentManager.
     */
    public void clearStacks() {
        backStack.clear();
        popupStack.clear();
    }

    public Stack getPopupStack() {
        return popupStack;
    }

    public String getCurrentTag() {
        return currentTag;
    }


    /**
     * Looks up the FragmentManager directly, so it also finds fragments that are not on the back
     * stack, such as hidden roots.
     */
    public synchronized BaseFragment2 findFragmentByTag2(FragmentTag fragmentTag) {
        FragmentActivity activity = UserHomeActivity.getInstance();
        if (activity != null) {
            synchronized (backStack) {
                FragmentManager fm = activity.getSupportFragmentManager();
                Fragment fragment = fm.findFragmentByTag(fragmentTag.className);
                return (BaseFragment2) fragment;
            }
        }
        return null;
    }

    /**
     * Checks only the tag stack, and answers false when there is no activity.
     */
    public synchronized boolean hasFragmentTag(FragmentTag fragmentTag) {
        if (UserHomeActivity.getInstance() != null) {
            synchronized (backStack) {
                return backStack.contains(fragmentTag.className);
            }
        } else {
            return false;
        }
    }

    /**
     * Asks the current top, a popup first, whether it is active; false without an activity or a
     * top.
     */
    public synchronized boolean isCurrentFragmentActive() {
        if (UserHomeActivity.getInstance() != null) {
            BaseFragment2 fr = getTopFragment();
            if (fr != null) {
                return fr.isActive();
            }
        }
        return false;
    }

    /**
     * Peeks a copy of the popup stack. Returns null for an empty stack or a tag with no fragment,
     * and records any exception to Crashlytics before returning null.
     */
    public BaseFragment2 getTopPopupFragment() {
        try {
            FragmentActivity activity = UserHomeActivity.getInstance();
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                Stack filtered = new Stack();
                filtered.addAll(popupStack);
                return !filtered.isEmpty() ?
                        (BaseFragment2) fm.findFragmentByTag((String) filtered.peek()) : null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Same lookup as the popup version, applied to the back stack.
     */
    public BaseFragment2 getTopBackStackFragment() {
        try {
            FragmentActivity activity = UserHomeActivity.getInstance();
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                Stack filtered = new Stack();
                filtered.addAll(backStack);
                return !filtered.isEmpty() ?
                        (BaseFragment2) fm.findFragmentByTag((String) filtered.peek()) : null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * A popup on top takes priority over the back-stack top.
     */
    public BaseFragment2 getTopFragment() {
        BaseFragment2 fragment = getTopPopupFragment();
        return fragment != null ? fragment : getTopBackStackFragment();
    }

    public BaseFragment2 getCurrentFragment() {
        return getTopFragment();
    }

    public boolean hasFragment(FragmentTag fragmentTag) {
        return hasFragmentTag(fragmentTag);
    }

    public BaseFragment2 findFragment(FragmentTag fragmentTag) {
        return findFragmentByTag2(fragmentTag);
    }

    /** The meetings section's list: made on the promo's first use, shown again on later ones. */
    private MeetingsListFragment meetingsListFragment;

    public MeetingsListFragment getMeetingsListFragment() {
        return meetingsListFragment;
    }

    public void setMeetingsListFragment(MeetingsListFragment fragment) {
        meetingsListFragment = fragment;
    }

    /** Checks a bottom menu item without opening its section: the caller shows the screen. */
    public void selectMenuItem(int action) {
        // Does nothing when the activity or its bottom menu controller is missing.
        UserHomeActivity activity = UserHomeActivity.getInstance();
        if (activity != null && activity.bottomMenuController != null) {
            activity.bottomMenuController.setSelectedItem(action);
        }
    }
}
