/*
 * Hosts the app's main signed-in screen. onCreate sets up the toolbar, bottom navigation, side
 * drawer and overlay container, and wires the injected helpers, activity-scoped view models and
 * LiveData observers. A static instance pointer lets other code reach the activity, and static
 * inset fields hold the last system-bar sizes. Several steps wait for
 * LPApplication.backgroundInitDone: worker-thread tasks poll it every 10 ms, and loadMainContent
 * reposts itself every 100 ms on the UI handler. onResume schedules content loading, dialogs,
 * promos and a status refresh, unless skipResume or a just-delivered permission result is set, in
 * which case it only clears those flags. Card 3DS challenges arrive through PaymentViewModel and
 * are shown in a ThreeDsFragment, whose callbacks come back through this activity's AuthListener
 * methods to a one-shot forwarding listener.
 */
package ru.zendavex.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.PaySource;
import i2.AttributeRegistry;
import badges.BadgeViewModel;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.catalog.DictionaryManager;
import app.dating.DatingCardFragment;
import app.dating.PremiumSession;
import events.EventViewModel;
import extras.ExtraViewModel;
import app.injection.ComplainCallbacks;
import app.location.LocationProvider;
import menu.MenuBadgeHelper;
import main.MainActivityInjector;
import app.navigation.Analytics;
import navigation.BottomMenuController;
import app.navigation.FcmTokenManager;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.navigation.ProfileTagsBuilder;
import app.navigation.PushEventHandler;
import net.ObserverRegistry;
import app.notify.KeyboardUtils;
import app.notify.LauncherIconManager;
import app.notify.PopupHelper;
import permissions.PermissionHelper;
import app.photo.BaseFragment2;
import app.rating.HomePopupController;
import app.rating.ProfileRepository;
import viewmodel.UserStore;
import textwatch.LifecycleDelegate;
import valvivel.ThreeDsFragment;
import app.viewmodel.PaymentViewModel;
import app.vipstatus.VipPaywallFragment;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.LongPollingClient;
import ru.zendavex.data.Constants;
import ru.zendavex.data.payments.card.PayCard3DS;
import ru.zendavex.data.payments.card.PayCard3DSResultListener;
import ru.zendavex.data.payments.paysystem.PaySystemEnum;
import ru.zendavex.data.user.User;
import ru.zendavex.viewmodels.EventWrapper;
import ru.zendavex.viewmodels.MyProfileViewModel;
import ru.zendavex.viewmodels.PushDeeplinkViewModel;
import ru.zendavex.viewmodels.DirectMessageViewModel;

/**
 * Implements java.util.Observer so that ObserverRegistry notifications reach update(). Implements
 * ThreeDsFragment.AuthListener so that the 3DS dialog can report its result back to the activity.
 */
@AndroidEntryPoint
public class UserHomeActivity extends BaseActivity implements Observer, ThreeDsFragment.AuthListener {

    /**
     * Текущий экземпляр
     */
    private static UserHomeActivity instance;
    /**
     * Доступ к ViewModel пользователя
     */
    private UserStore userViewModel;
    /**
     * Доступ к ViewModel главной страницы
     */
    private MyProfileViewModel homeViewModel;
    /**
     * Доступ к ViewModel уведомлений
     */
    private PushDeeplinkViewModel notificationViewModel;
    /**
     * Доступ к ViewModel сессии
     */
    private DirectMessageViewModel sessionViewModel;
    /**
     * Доступ к счетчикам из ViewModel
     */
    private BadgeViewModel badgeViewModel;
    /**
     * ViewModel для обработки платежа
     */
    private PaymentViewModel paymentViewModel;
    /**
     * ViewModel для события
     */
    private EventViewModel eventViewModel;
    /**
     * Слушатель авторизации
     */
    public ThreeDsFragment.AuthListener authorizationListener;

    /**
     * All fields below are filled by inject() through MainActivityInjector. Some names differ from
     * their types (sessionManager is an Analytics, onboardingHelper a ProfileRepository,
     * profileHelper a ComplainCallbacks), so go by the type when tracing calls.
     */
    @Inject
    public LauncherIconManager launcherIconManager;
    @Inject
    public Analytics sessionManager;
    @Inject
    public LocationProvider locationManager;
    @Inject
    public FcmTokenManager fcmTokenManager;
    @Inject
    public BottomMenuController bottomMenuController;
    @Inject
    public FragmentNavigator fragmentNavigator;
    @Inject
    public PaymentController paymentController;
    @Inject
    public AttributeRegistry attributeRegistry;
    @Inject
    public ProfileTagsBuilder profileTagsBuilder;
    @Inject
    public HomePopupController homePopupController;
    @Inject
    public PushEventHandler pushEventHandler;
    /**
     * Its show(this) is what showDialogs runs, two seconds after a full resume.
     */
    @Inject
    public ProfileRepository onboardingHelper;
    /**
     * onCreate uses it to show either the tutorial or the profile-fill hint over the current top
     * fragment.
     */
    @Inject
    public ComplainCallbacks profileHelper;
    @Inject
    public PermissionHelper permissionHelper;
    /**
     * Serves as both adapter and item-click listener for the drawer list. onDestroy releases it
     * and sets it to null, which is why the badge and drawer code check it for null.
     */
    @Inject
    public MenuBadgeHelper menuBadgeHelper;
    @Inject
    public DictionaryManager dictionaryManager;
    /**
     * Initialised in onCreate and released in onDestroy. It is also passed to analytics and
     * subscription checks as the payment state.
     */
    @Inject
    public BillingHelper userPaymentState;

    /** The shell has no Hilt base: its activity component fills the fields above before onCreate. */
    @Override
    protected void inject() {
        ((MainActivityInjector) generatedComponent()).injectUserHome(this);
    }

    /**
     * Copied from the current User in loadUserStatus and loadMainContent, and zeroed by
     * resetCounters. Only lookTotalCount and newLikesCount are passed on to the badge helper;
     * newMessagesCount is not.
     */
    public int newMessagesCount;
    public int lookTotalCount;
    public int newLikesCount;

    /** Set by other screens while their flows run over the shell. */
    public boolean billingInProgress;
    public boolean paywallShowing;
    public boolean photoPickInProgress;
    public boolean hardlockShown;
    public boolean permissionsHandled;

    /**
     * onDrawerSlide shifts this view sideways so the content follows the drawer; onDestroy sets it
     * to null.
     */
    public View appRoot;
    /**
     * applyWindowInsets dispatches window insets to this container explicitly.
     */
    public FragmentContainerView overlayContainer;
    public View overlayContainerBack;
    /**
     * Static main-looper handler, replaced on each onCreate. onDestroy and resetCounters remove
     * all of its pending callbacks, including delayed location requests and the tasks posted on
     * resume.
     */
    private static Handler mainHandler;
    public boolean pendingFlag = false;
    /**
     * When true, onPause returns right after super, and the next onResume only marks the app as
     * foreground and clears this flag and permissionResultReceived.
     */
    public boolean skipResume = false;
    /**
     * Set by onRequestPermissionsResult so that the onResume following the system dialog skips the
     * full resume work; that onResume then clears it.
     */
    public boolean permissionResultReceived = false;

    /**
     * Latest system-bar insets in pixels. applyWindowInsets writes them, onSaveInstanceState saves
     * them, and onCreate restores them.
     */
    public static int topInset;
    public static int bottomInset;
    /**
     * Static, and nothing in this class sets it back to false. So once requestPermission has asked
     * for any permission, requestLocationIfNeeded stops asking for location for as long as the
     * process keeps this value.
     */
    public static boolean permissionRequested;
    /**
     * This activity calls it directly from onPause and onPostResume; it is not registered with the
     * lifecycle.
     */
    public LifecycleDelegate lifecycleObserver = new LifecycleDelegate();

    /**
     * Returns null before the first onCreate and after an onDestroy has finished.
     */
    public static UserHomeActivity getInstance() {
        return instance;
    }

    /**
     * Binds the drawer list to menuBadgeHelper and adds a listener that keeps the options menu,
     * keyboard, bottom menu and content offset in step with the drawer.
     */
    private void setupDrawer() {
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        final ListView drawerList = findViewById(R.id.left_drawer);
        final NavigationView navView = findViewById(R.id.navigation_view);

        menuBadgeHelper.bindList(drawerList);

        drawerList.setAdapter(menuBadgeHelper);
        drawerList.setOnItemClickListener(menuBadgeHelper);

        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View view) {
                // Tells the bottom menu that the drawer closed, then invalidates the options menu
                // so onCreateOptionsMenu runs again for the top fragment.
                bottomMenuController.onDrawerClosed(true);
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Hides the keyboard when the drawer opens, so it does not stay up over the
                // drawer.
                KeyboardUtils.hideKeyboard(UserHomeActivity.this, 0);

                supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // menuBadgeHelper is null after onDestroy, so slide events that arrive late do
                // nothing.
                if (menuBadgeHelper != null) {
                    // The content offset in pixels is the drawer width times the slide fraction.
                    // For example, a 300 px drawer at offset 0.5 moves appRoot by 150 px.
                    float moveFactor = (navView.getWidth() * slideOffset);

                    appRoot.setTranslationX(moveFactor);

                    // The badge list is refreshed only while the drawer is less than 96% open.
                    // With a 300 px drawer that means offsets below 288 px, so the last stretch
                    // and the fully open state skip the refresh.
                    if (moveFactor < navView.getWidth() * 0.96) {
                        menuBadgeHelper.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Runs on backgroundExecutor from onCreate. setAdsFlagOnResume and onActivityShown set the
     * same static flag; clearAdsFlag and clearAdsFlagOnPause reset it.
     */
    private void setAdsFlag() {
        LPApplication.isForeground = true;
    }

    /**
     * Blocks the calling thread, polling every 10 ms, until LPApplication.backgroundInitDone is true, so it is only
     * run through backgroundExecutor. Interrupts are swallowed and the loop keeps going.
     */
    private void loadUserWhenReady() {
        while (!LPApplication.backgroundInitDone) {
            try {
                Thread.sleep(10);
            } catch (Exception e) {
                // Do nothing
            }
        }

        // Once init is done, pushes the current user and payment state to analytics as user
        // properties.
        analyticsTracker.setUserProperties(userSession.getUser(), userPaymentState);
    }

    /**
     * Проверяет разрешение на использование геолокации на устройстве
     */
    private void checkLocationPermission() {
        // Only coarse location is checked. This method runs on backgroundExecutor, started from
        // onCreate.
        final boolean geoPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // если включено использование геолокации
        if (backgroundExecutor2.isSendLocationPermission()) {
            if (geoPermission) { // если есть разрешение, получаем геолокацию
                locationManager.startLocationUpdates();
                locationManager.sendLocation(userSession);
            } else if (!LPApplication.flagR) { // иначе запрашиваем разрешение
                requestLocationIfNeeded();
            }
        }

        // The event fires only when the grant state differs from the stored one. For example,
        // stored false and now granted sends geo_allow once and stores true; an unchanged state
        // sends nothing.
        if (backgroundExecutor2.getLastLocationPermissionState() != geoPermission) {
            analyticsTracker.sendEvent(geoPermission ? "geo_allow" : "geo_disallow");

            backgroundExecutor2.saveLastLocationPermissionState(geoPermission);
        }
    }

    /**
     * Stores the system-bar insets in the static fields and forwards the full insets only to the
     * overlay_container child. It also pads the toolbar and navigation drawer by the top inset,
     * then returns the insets unchanged.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        UserHomeActivity.topInset = systemBars.top;
        UserHomeActivity.bottomInset = systemBars.bottom;

        // The listener is set on app_container, so that view must be a ViewGroup or this cast
        // throws.
        final ViewGroup container = (ViewGroup) v;

        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);

            if (child.getId() == R.id.overlay_container) {
                // Only the overlay container gets the insets dispatched explicitly from here;
                // other children are not touched by this loop.
                ViewCompat.dispatchApplyWindowInsets(child, insets);
            }
        }

        View toolbar = findViewById(R.id.my_awesome_toolbar);

        if (toolbar != null) {
            // setPadding replaces all four sides, so any left, right or bottom padding the toolbar
            // had becomes 0.
            toolbar.setPadding(0, systemBars.top, 0, 0);
        }

        View navView = findViewById(R.id.navigation_view);

        if (navView != null) {
            navView.setPadding(0, systemBars.top, 0, 0);
        }

        return insets;
    }

    /**
     * Runs on backgroundExecutor from onDestroy.
     */
    private void clearAdsFlag() {
        LPApplication.isForeground = false;
    }

    /**
     * Очищает флаг активности при паузе
     */
    private void clearAdsFlagOnPause() {
        // Runs from onPause, unless skipResume made onPause return early.
        LPApplication.isForeground = false;
    }

    /**
     * Дожидается инициализации приложения, обновляет сессию и счётчики пользователя
     */
    private void loadUserStatus() {
        // Same 10 ms polling as loadUserWhenReady. It runs on backgroundExecutor from onResume;
        // calling it on the main thread would block the UI until init finishes.
        while (!LPApplication.backgroundInitDone) {
            try {
                Thread.sleep(10);
            } catch (Exception e) {
                // Do nothing
            }
        }

        // When the session is not open, permission handling runs and openSession is not called
        // here. When isSessionOpen is true, the else branch calls openSession.
        if (!sessionManager.isSessionOpen()) {
            final boolean handled = permissionHelper.handlePermissions(this, userSession);

            // The user is refreshed only when coming back from a pause and handlePermissions did
            // not take over, and only while LPApplication.flagR is false.
            if (wasPaused && !handled && !LPApplication.flagR) {
                // wasPaused is set in onPause and cleared at the end of a full onResume. This task
                // runs on backgroundExecutor, so it may read wasPaused after onResume has already
                // cleared it.
                userSession.refreshCurrentUser();
            }
        }
        else {
            sessionManager.openSession();
        }

        // The counters are read on the worker thread. If getUser returns null, the previous counts
        // stay in place.
        User user = userSession.getUser();

        if (user != null) {
            newMessagesCount = user.newMessagesCount;
            lookTotalCount = user.lookTotalCount;
            newLikesCount = user.newLikesCount;
        }

        // Menu and badge views are only touched from the main looper, so the refresh is posted
        // there. onDestroy removes this post if it is still pending.
        mainHandler.post(() -> refreshBottomMenu());
    }

    private void setAdsFlagOnResume() {
        LPApplication.isForeground = true;
    }

    /**
     * Показывает диалоговые окна
     */
    private void showDialogs() {
        // Scheduled by onResume 2000 ms after a full resume.
        onboardingHelper.show(this);
    }

    /**
     * Изменяет состояние флага активности при открытии активити, записывает параметр appactivity = 2
     */
    private void onActivityShown() {
        // Runs on backgroundExecutor on each full resume. The value "2" pairs with the value "1"
        // sent from onActivityHidden in onStop.
        LPApplication.isForeground = true;
        attributeRegistry.checkStatus(true, false);
        userSession.sendNotifyAsync("appactivity", "2");
        // отправляем событие об активности пользователя
        analyticsTracker.sendEvent("appactivity_active");
    }

    /**
     * Проверка всплывающее окно с промо-сообщением
     */
    private void showPromo() {
        // Posted 1500 ms after a full resume.
        homePopupController.showRatePromo(this);
    }

    /**
     * Обновляет бейджи и нижнее меню
     */
    private void refreshBottomMenu() {
        // Runs on the main looper, posted from loadUserStatus: badges are updated first, then the
        // bottom menu is refreshed.
        updateBadges();
        bottomMenuController.refreshMenu(this);
    }

    /**
     * Записывает параметр appactivity = 1
     */
    private void onActivityHidden() {
        // отправляем событие об отсутствии активности пользователя
        analyticsTracker.sendEvent("appactivity_hidden");

        // Runs on backgroundExecutor from onStop.
        userSession.sendNotifyAsync("appactivity", "1");
    }

    /**
     * Показывает диалог (попап окно) о пробном периоде тарифа VIP
     *
     * @param user Пользователь
     */
    private void showTrialPopup(final User user) {
        // Ожидание перед отображением диалога
        while (!(fragmentNavigator.getTopFragment() instanceof DatingCardFragment)
                && !(fragmentNavigator.getTopFragment() instanceof PremiumSession)) {
            // Blocks the backgroundExecutor thread, checking every 10 ms, until the top fragment
            // is a DatingCardFragment or a PremiumSession. It keeps waiting for as long as neither
            // is on top.
            try {
                Thread.sleep(10);
            } catch (Exception e) {
            }
        }

        // попап окно отображается в зависимости от некоторых условий
        homePopupController.checkPaymentPromo(user, true, false);
    }

    /**
     * Подключаем слушателей платежей
     */
    private void observePaymentEvents() {

        /*
         *
         * Если оплачен тариф ELITE или пробный ELITE и у пользователя сохранена карта,
         * отображаем экран покупки VIP-статуса
         *
         */
        paymentViewModel.errorLiveData.observe(this, new androidx.lifecycle.Observer<EventWrapper<Pair<Boolean, PaymentService>>>() {
            @Override
            public void onChanged(EventWrapper<Pair<Boolean, PaymentService>> pairEventWrapper) {
                // Pulls the payload out of the event wrapper; a null result is skipped below.
                Pair<Boolean, PaymentService> pair = pairEventWrapper.getContent(this);

                if (pair != null) {
                    boolean redirectToPayment = pair.first;
                    PaymentService tariff = pair.second;

                    // All three conditions must hold: the redirect flag is set, the tariff is
                    // ELITE or ELITE trial, and the current user has a non-empty masked card.
                    // getUser() is dereferenced here without a null check.
                    if (redirectToPayment &&
                            (PaymentService.PAYMENT_SERVICE_ELITE == tariff || PaymentService.PAYMENT_SERVICE_ELITE_TRIAL == tariff) &&
                            !TextUtils.isEmpty(userSession.getUser().cardMasked)) {

                        // The paywall opens only when both subscription checks pass; otherwise the
                        // event is dropped.
                        if (subscriptionService.isAlwaysAllowed(userPaymentState) && subscriptionService.isVipStatusEnabled()) {
                            final VipPaywallFragment vipPaywallFragment = new VipPaywallFragment();
                            final Bundle args = new Bundle();
                            // Falls back to the my-profile promo source when analytics has no
                            // current source. The fragment receives this source as the int "from"
                            // argument, while the server is sent BUY_VIP_STATUS.
                            final PaySource source = analyticsTracker.getSource() != null ? analyticsTracker.getSource() : PaySource.BUY_VIP_STATUS_FROM_MY_PROFILE_PROMO;

                            args.putInt("from", source.getValue());

                            vipPaywallFragment.setArguments(args);
                            userSession.sendPaySourceAsync(PaySource.BUY_VIP_STATUS);

                            fragmentNavigator.showFragment(vipPaywallFragment, FragmentTag.BUY_VIP_STATUS_TAG);
                        }
                    }
                }
            }
        });


        // Подписка на событие с тэдИэс
        paymentViewModel.cardLiveData.observe(this, new androidx.lifecycle.Observer<EventWrapper<Pair<PayCard3DSResultListener, PayCard3DS>>>() {
            @Override
            public void onChanged(EventWrapper<Pair<PayCard3DSResultListener, PayCard3DS>> pairEventWrapper) {
                Pair<PayCard3DSResultListener, PayCard3DS> data = pairEventWrapper.getContent(this);

                // A null payload from the wrapper is ignored.
                if (data != null) {
                    PayCard3DSResultListener resultListener = data.first;
                    PayCard3DS card3DS = data.second;


                    // Only QuasaVia and SelsaLor get the 3DS dialog here; other pay
                    // systems are left untouched.
                    if (card3DS.getPaySystem() == PaySystemEnum.PAYMENT_SYSTEM_CLOUD_PAYMENT || card3DS.getPaySystem() == PaySystemEnum.PAYMENT_SYSTEM_PAY_SELECTION) {
                        // A new forwarding listener replaces any earlier one, so only the latest
                        // 3DS challenge receives this activity's AuthListener callbacks.
                        authorizationListener = new ThreeDsFragment.AuthListener() {
                            @Override
                            public void onAuthorizationCompleted(final String md, final String paRes) {
                                resultListener.onAuthorizationCompleted(md, paRes);
                            }

                            @Override
                            public void onAuthorizationFailed(String error) {
                                resultListener.onAuthorizationFailed(error);
                            }

                            @Override
                            public void onAuthorizationCompleted() {
                                resultListener.onAuthorizationCompleted();
                            }
                        };

// показываем диалог 3DS
                        try {
                            // Builds the dialog from the pay system, ACS URL, PaReq, transaction
                            // id and term URL of the PayCard3DS, and adds it under the "3DS" tag.
                            ThreeDsFragment.newInstance(card3DS.getPaySystem(), card3DS.getAcsUrl(), card3DS.getPaReq(), card3DS.getTransactionId(), card3DS.getTermUrl()).show(getSupportFragmentManager(), "3DS");

                            // Any exception from showing the dialog or posting the callback is
                            // caught and ignored. In that case authorizationListener stays set
                            // while no dialog is shown.
                            analyticsTracker.postSplitCallback(10, backgroundExecutor, userSession);
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Подключаем слушателей событий навигации и пользователя
     */
    private void observeCounters() {
        // Each navigation event carries a menu item id, which is highlighted in the bottom menu.
        fragmentNavigator.navigationEventsData.observe(this, new androidx.lifecycle.Observer<EventWrapper<Integer>>() {
            @Override
            public void onChanged(EventWrapper<Integer> integerEventWrapper) {
                Integer action = integerEventWrapper.getContent(this);

                if (action != null) {
                    bottomMenuController.selectItem(action);
                }

            }
        });

        // Shows or hides the bottom menu according to the boolean in the event.
        fragmentNavigator.homeUpVisibilityData.observe(this, new androidx.lifecycle.Observer<EventWrapper<Boolean>>() {
            @Override
            public void onChanged(EventWrapper<Boolean> booleanEventWrapper) {
                Boolean isShowMenu = booleanEventWrapper.getContent(this);

                if (isShowMenu != null) {
                    bottomMenuController.setVisible(isShowMenu);
                }
            }
        });

        // Any user event switches the bottom menu to messages; the User and String in the payload
        // are not read.
        fragmentNavigator.userEventsData.observe(this, new androidx.lifecycle.Observer<EventWrapper<Pair<User, String>>>() {
            @Override
            public void onChanged(EventWrapper<Pair<User, String>> pairEventWrapper) {
                final Pair<User, String> pair = pairEventWrapper.getContent(this);

                if (pair != null) {
                    bottomMenuController.selectItem(R.id.action_messages);
                }
            }
        });

        userSession.getUserLiveData().observe(this, new androidx.lifecycle.Observer<User>() {
            @Override
            public void onChanged(User user) {
                dictionaryManager.fetchGiftDictionaryAsync();
                dictionaryManager.fetchConstantsAsync();
                // Removes itself after the first value, so the gift dictionary and the constants
                // (stickers, stream gifts) are fetched once per activity instance.
                userSession.getUserLiveData().removeObserver(this);
            }
        });
    }

    /**
     * Asks for coarse location only while permissionRequested is false and the activity is not
     * finishing. While a navigator fragment reports itself active or a popup is showing, it
     * retries every 10 s on mainHandler.
     */
    public void requestLocationIfNeeded() {
        if (!permissionRequested && !isFinishing()) {
            if (!fragmentNavigator.isCurrentFragmentActive() && PopupHelper.currentPopup == null) {
                requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Constants.PERMISSION_REQ_ID_WRITE_ACCESS_COARSE_LOCATION);
            } else {
                // Retries are dropped when onDestroy or resetCounters removes all callbacks from
                // mainHandler.
                mainHandler.postDelayed(this::requestLocationIfNeeded, 10000);
            }
        }
    }

    /**
     * Запрашивает разрешение, если оно необходимо
     *
     * @param permission  название разрешения
     * @param requestCode код запроса
     * @return `true`, если разрешение есть
     */
    public boolean requestPermission(final String permission, final int requestCode) {
        // If the permission is already granted, returns true without prompting. Otherwise it
        // starts the system dialog, whose answer arrives in onRequestPermissionsResult, and
        // returns false.
        if (ContextCompat.checkSelfPermission(this,
                permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[] { permission }, requestCode);

            // Set whenever a prompt is started, whatever the permission, which also blocks later
            // calls of requestLocationIfNeeded.
            permissionRequested = true;

            return false;
        }

        return true;
    }

    /**
     * Считывает данные уведомления из намерения
     */
    public void readIntentExtras() {
        final Bundle extras = getIntent().getExtras();

        // The pending-push state is reset first, so an intent without extras, or a repeated one,
        // leaves no stale deeplink behind.
        notificationViewModel.hasPendingPush = false;
        notificationViewModel.pendingUrl = "";
        notificationViewModel.fromSystemPending = false;

        if (extras != null) {
            String id = extras.getString("message_id");
            // getLastPushMessageId must not return null here, because equals is called on its
            // result.
            String currentId = backgroundExecutor2.getLastPushMessageId();

            /* Skip a notification that was already processed to avoid repeated intents */
            if (TextUtils.isEmpty(id) || !currentId.equals(id)) { // store id
                // An empty or missing id always passes and is stored. A non-empty id equal to the
                // stored one is skipped: for example, stored "42" and extras "42" leave all
                // pending fields at their reset values.
                backgroundExecutor2.setLastPushMessageId(id);
                /*
                 * Если активность из пуш уведомлений
                 */
                notificationViewModel.hasPendingPush = extras.getBoolean("isStartedFromNotification");
                // Missing keys yield null, false or 0 from the Bundle getters.
                notificationViewModel.pendingUrl = extras.getString("deeplink");
                notificationViewModel.fromSystemPending = extras.getBoolean("answeredbynotification");
                notificationViewModel.pendingPushType = extras.getInt("type");
                notificationViewModel.pendingLogin = extras.getString("sender");
            }
        }
    }

    /**
     * Сбрасывает все счётчики пользователя
     */
    public void resetCounters() {
        // сбрасываем счетчики
        newMessagesCount = 0;
        lookTotalCount = 0;
        newLikesCount = 0;

        // Сбрасываем сессию
        sessionManager.resetSession();
        // Removes every pending mainHandler task, such as delayed location requests,
        // loadMainContent, showDialogs and showPromo. The 500 ms loop started by loadMainContent
        // runs on uiHandler.handler, so it is not affected.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Завершает экран при нажатии кнопки Назад
     *
     * @param finish         завершать экран при нажатии кнопки Назад
     * @param countStartFrom начальный счетчик активити
     */
    public void finishOnBack(final boolean finish, int countStartFrom) {
        // With finish false, nothing happens. On Android 10 and later with countStartFrom 0, the
        // activity finishes after its transition. Every other case goes to the superclass back
        // handling and skips this class's onBackPressed override.
        if (finish) {
            if (countStartFrom == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    finishAfterTransition();

                    return;
                }
            }

            super.onBackPressed();
        }

    }

    /**
     * Возвращает корневой контейнер профиля
     *
     * @return корневой ViewGroup профиля
     */
    public ViewGroup getProfileRoot() {
        // Returns null if the current layout has no profile_root view.
        return findViewById(R.id.profile_root);
    }

    /**
     * Включает отображение заголовка ActionBar
     */
    public void setupActionBarTitle() {
        final ActionBar actionBar = getSupportActionBar();

        // Turns the text title on and the custom action bar view off; without an action bar,
        // nothing changes.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowCustomEnabled(false);
        }
    }

    /**
     * Загружает данные главного экрана
     */
    public void loadMainContent() {
        // Reposts itself every 100 ms on uiHandler.handler until LPApplication.backgroundInitDone is true.
        if (!LPApplication.backgroundInitDone) {
            uiHandler.handler.postDelayed(this::loadMainContent, 100);

            return;
        }

        // A pending push deeplink takes priority. Without one, the start page opens only if the
        // fragment manager holds no fragments; if it already has fragments, this block does
        // nothing.
        if (notificationViewModel.hasPendingPush) {
            notificationViewModel.processDeeplinkInBackground();
        } else if (getSupportFragmentManager().getFragments().isEmpty()) {
            // The start page is search when that option is enabled, otherwise datings. The
            // backgroundInitDone term is true at this point because of the early return above.
            int action = LPApplication.backgroundInitDone && subscriptionService.isUseSearchAsStartPage() ? R.id.action_search : R.id.action_datings;

            fragmentNavigator.navigateToAction(action);

            // user is dereferenced below without a null check, so getUser must return a user once
            // init is done.
            final User user = userSession.getUser();

            if (LPApplication.backgroundInitDone && subscriptionService.isRatePromoEnabled()) {
                // These named page counters are incremented each time the default start page is
                // opened here.
                backgroundExecutor2.incrementPageCount("rate_app_promo_count");
            }

            if (!user.isStar && LPApplication.backgroundInitDone && subscriptionService.isValentineDayPromoEnabled()) {
                backgroundExecutor2.incrementPageCount("valentine_day_promo");
            }

            // Users who are not stars may get the trial popup; star users get the in-app review
            // request instead.
            if (!user.isStar) {
                final boolean hasVipPromo = LPApplication.backgroundInitDone && subscriptionService.isAlwaysAllowed(userPaymentState);

                if (user.isTrialSubscribeEnabled || hasVipPromo) {
                    // The trial popup click counter is bumped only for a trial count of 1 or 2,
                    // and only while LPApplication.flagR is false.
                    if (((LPApplication.backgroundInitDone && subscriptionService.getAfterRegTrialType() == 1) || (LPApplication.backgroundInitDone && subscriptionService.getAfterRegTrialType() == 2)) && !LPApplication.flagR) {
                        backgroundExecutor2.incrementPageCount("trial_popup_click_count");
                    }

                    // showTrialPopup blocks while it waits for the start fragment, so it runs on
                    // backgroundExecutor.
                    backgroundExecutor.execute(() -> showTrialPopup(user));
                }
            } else {
                homePopupController.requestInAppReview(this);
            }
        }

        // Check loop that runs every 500 ms. It reopens the start page when the activity is
        // resumed with no top fragment and an empty back stack. It resets navigation and stops
        // once the activity is finishing or destroyed, or sessionManager.activeView is set.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || sessionManager.activeView != null || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    fragmentNavigator.resetNavigation();

                    return;
                }

                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && fragmentNavigator.getTopFragment() == null && fragmentNavigator.getBackStack().isEmpty()) {
                    int action = LPApplication.backgroundInitDone && subscriptionService.isUseSearchAsStartPage() ? R.id.action_search : R.id.action_datings;

                    fragmentNavigator.navigateToAction(action);
                }

                uiHandler.handler.postDelayed(this, 500);
            }
        };
        // Each call that gets past the init wait starts another of these loops; it runs on
        // uiHandler.handler, which resetCounters does not clear.
        uiHandler.handler.postDelayed(task, 500);

        User user = userSession.getUser();

        // Counters and badges are refreshed only when a user is present.
        if (user != null) {
            newMessagesCount = user.newMessagesCount;
            lookTotalCount = user.lookTotalCount;
            newLikesCount = user.newLikesCount;

            // The menu is refreshed only while menuBadgeHelper exists, which stops after
            // onDestroy.
            if (menuBadgeHelper != null) {
                menuBadgeHelper.updateBadges(lookTotalCount, newLikesCount, badgeViewModel.countersData.getValue());

                bottomMenuController.refreshMenu(this);
            }

            // The per-section counts go to the badge view model after the menu has been drawn with
            // its current countersData value.
            badgeViewModel.setCounts(user.counts);
        }
    }

    /**
     * Обновляет бейджи - количество новых событий на иконках меню
     */
    public void updateBadges() {
        // lookTotalCount and newLikesCount come from the fields; the rest comes from the badge
        // view model's current counters.
        if (menuBadgeHelper != null) {
            menuBadgeHelper.updateBadges(lookTotalCount, newLikesCount, badgeViewModel.countersData.getValue());
        }
    }

    @Override
    public void onAuthorizationCompleted(String md, String paRes) {
        // Forwards the result and then clears the listener, so it is used at most once.
        if (authorizationListener != null) {
            authorizationListener.onAuthorizationCompleted(md, paRes);
        }

        authorizationListener = null;
    }

    @Override
    public void onAuthorizationFailed(String error) {
        // Same one-shot forwarding for a failed authorization.
        if (authorizationListener != null) {
            authorizationListener.onAuthorizationFailed(error);
        }

        authorizationListener = null;
    }

    @Override
    public void onBackPressed() {
        // Back is handled entirely by the navigator. finishOnBack is the path that reaches the
        // default back behaviour.
        fragmentNavigator.onBackPressed(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the rest of setup, since inject() comes from the base activity.
        super.onCreate(savedInstanceState);

        backgroundExecutor.execute(this::setAdsFlag);

        // onResume sets this back to false.
        LPApplication.homeShellCreating = true;

        isStarting = false;
        // All of these view models are scoped to this activity, so they survive configuration
        // changes.
        userViewModel = new ViewModelProvider(this).get(UserStore.class);
        homeViewModel = new ViewModelProvider(this).get(MyProfileViewModel.class);
        notificationViewModel = new ViewModelProvider(this).get(PushDeeplinkViewModel.class);
        sessionViewModel = new ViewModelProvider(this).get(DirectMessageViewModel.class);
        badgeViewModel = new ViewModelProvider(this).get(BadgeViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        eventViewModel = new ViewModelProvider(this).get(EventViewModel.class);

        // Created before any task that posts to it, such as loadUserStatus and
        // requestLocationIfNeeded.
        mainHandler = new Handler(Looper.getMainLooper());

        backgroundExecutor.execute(this::loadUserWhenReady);

        userPaymentState.init();

        // The navigator stacks are emptied before any restore, so a restored stack replaces the
        // old state instead of adding to it.
        fragmentNavigator.clearStacks();

        bottomMenuController.selectedItem = 0;

        // Tabs and stacks are restored only if a fragment tag was saved. A ClassCastException on
        // the stacks skips the rest of the try block, so lastSelectedItem stays 0, but the insets
        // and menu height are still restored.
        if (savedInstanceState != null && savedInstanceState.containsKey("fragment_tag")) {
            try {
                fragmentNavigator.clearPopupTag(savedInstanceState.getString("fragment_tag"));

                final ArrayList<String> fragmentStack = (ArrayList<String>) savedInstanceState.getSerializable("fragment_stack");

                final ArrayList<String> popupStack = (ArrayList<String>) savedInstanceState.getSerializable("popup_fragment_stack");

                fragmentNavigator.restoreBackStack(this, fragmentStack, popupStack);

                bottomMenuController.selectedItem = savedInstanceState.getInt("lastSelectedItem");
            } catch (ClassCastException ignore) {

            }

            UserHomeActivity.topInset = savedInstanceState.getInt("defaultTopInset");
            UserHomeActivity.bottomInset = savedInstanceState.getInt("defaultBottomInset");

            bottomMenuController.setViewHeight(savedInstanceState.getInt("bottomMenuViewHeight"));
        }

        // Published before setContentView, so getInstance callers can see an activity whose views
        // are not set up yet.
        instance = this;

        // onResume sends the user to WorksOnServerStub if this status later reads -1.
        backgroundExecutor2.setApplicationStatus(4);

        // Read before the layout is set, so the pending push fields are ready when loadMainContent
        // runs on resume.
        readIntentExtras();

        setContentView(R.layout.activity_base_content);

        final Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);

        toolbar.setTitleTextColor(getResources().getColor(R.color.action_bar_text_color));
        toolbar.setTitle("");

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        appRoot = findViewById(R.id.app_root);

        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);

        bottomNav.getMenu().clear();

        // Picks the sympathy menu if that section is enabled, else the activity-section menu if
        // meetings are enabled, else the main menu. Both checks need backgroundInitDone, so before
        // init the main menu is used.
        bottomNav.inflateMenu(LPApplication.backgroundInitDone && subscriptionService.isNewSympathySectionEnabled() ? R.menu.bottom_navigation_with_sympathy : LPApplication.backgroundInitDone && subscriptionService.isMeetingsSectionEnabled() ? R.menu.bottom_navigation_with_activity_section : R.menu.bottom_navigation_main);

        bottomMenuController.bindView(findViewById(R.id.bottom_navigation));

        // Registers for ObserverRegistry updates; onDestroy deletes all observers from this
        // registry.
        ObserverRegistry.get(this).addObserver(this);

        setupDrawer();

        overlayContainer = findViewById(R.id.overlay_container);
        overlayContainerBack = findViewById(R.id.overlay_container_back);

        // Runs the location check on backgroundExecutor.
        backgroundExecutor.execute(this::checkLocationPermission);

        // LongPollingClient is added as an observer of this activity's lifecycle.
        getLifecycle().addObserver(new LongPollingClient(userSession));

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_container), (v, insets) -> {
            return applyWindowInsets(v, insets);
        });

        // The result is discarded; the call only creates or fetches this view model in the
        // activity scope.
        new ViewModelProvider(this).get(ExtraViewModel.class);

        // Returns the same instance as sessionViewModel, since both come from the same
        // activity-scoped provider.
        new ViewModelProvider(this).get(DirectMessageViewModel.class).load();

        dictionaryManager.loadConstants(true);

        observeCounters();

        // The tutorial and the hint are mutually exclusive, and both need init to be done.
        if (LPApplication.backgroundInitDone && subscriptionService.isNewOnboardingEnabled()) {
            profileHelper.showTutorial(fragmentNavigator.getTopFragment());
        } else if (LPApplication.backgroundInitDone && subscriptionService.isNewFillProfile()) {
            profileHelper.showHint(fragmentNavigator.getTopFragment());
        }

        // Registers the payment observers last, after the navigator and bottom menu are bound.
        observePaymentEvents();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu comes from the top back-stack fragment. Returning false, when there is none or
        // it is not added, means no options menu is shown.
        BaseFragment2 fragment = fragmentNavigator.getTopBackStackFragment();

        if (fragment != null && fragment.isAdded()) {
            // Fragments flagged usesWeakRef delegate their menu items to the referenced object and
            // set no title. Exceptions thrown there are reported to Crashlytics instead of
            // propagating.
            if (!fragment.usesWeakRef) {
                fragment.addMenuItems(menu);

                String title = fragment.getTitle();

                if (title != null) {
                    getSupportActionBar().setTitle(title);
                }
            } else {
                try {
                    if (fragment.weakRef.get() != null) {
                        fragment.weakRef.get().addMenuItems(menu);
                    }
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }
            }

            return true;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        backgroundExecutor.execute(this::clearAdsFlag);

        // Releases the helpers tied to this activity before the views are dropped.
        bottomMenuController.release();

        userPaymentState.release();

        // Drops pending posts, such as the counter refresh and the location retry, so they do not
        // run after destroy.
        mainHandler.removeCallbacksAndMessages(null);

        KeyboardUtils.hideKeyboard(this, 0);

        if (menuBadgeHelper != null) {
            menuBadgeHelper.release();

            menuBadgeHelper = null;
        }

        // Dismisses any popup still showing, so it does not outlive this window.
        if (PopupHelper.currentPopup != null) {
            PopupHelper.currentPopup.dismiss();
        }

        // Removes every observer of this registry, not only this activity.
        ObserverRegistry.get(this).deleteObservers();
        fragmentNavigator.getBackStack().clear();

        notificationViewModel.init();

        sessionManager.resetSession();

        appRoot = null;
        overlayContainer = null;

        resetCounters();

        // The launcher icon is switched only if it is not already enabled. The new-year icon takes
        // priority, then the girl icon, otherwise the default icon.
        if (subscriptionService.isNewYearPromoEnabled()) {
            if (!launcherIconManager.isIconEnabled(this, LauncherIconManager.AppIcon.NEW_YEAR)) {
                launcherIconManager.setIconEnabled(this, LauncherIconManager.AppIcon.NEW_YEAR);
            }
        } else if (subscriptionService.isGirlIconForNewUsers()){
            if (!launcherIconManager.isIconEnabled(this, LauncherIconManager.AppIcon.GIRL)) {
                launcherIconManager.setIconEnabled(this, LauncherIconManager.AppIcon.GIRL);
            }
        } else {
            if (!launcherIconManager.isIconEnabled(this, LauncherIconManager.AppIcon.DEFAULT)) {
                launcherIconManager.setIconEnabled(this, LauncherIconManager.AppIcon.DEFAULT);
            }
        }


        super.onDestroy();

        // Cleared only after super.onDestroy, so getInstance still returns this activity while the
        // superclass tears down.
        instance = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home button is turned into back, and only when the top fragment does not handle
        // it itself. For example, home with a top fragment whose handlesHomeButton is true goes to
        // the default handling.
        if (id != android.R.id.home || (fragmentNavigator.getTopFragment() != null && fragmentNavigator.getTopFragment().handlesHomeButton)) {
            fragmentNavigator.getTopFragment();

            return super.onOptionsItemSelected(item);
        }

        onBackPressed();

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (skipResume) {
            return;
        }

        // Marks the app as not in the foreground on backgroundExecutor.
        backgroundExecutor.execute(this::clearAdsFlagOnPause);

        lifecycleObserver.onPause();
        // The session is reset and then paused. wasPaused lets the next loadUserStatus consider
        // refreshing the user.
        sessionManager.resetSession();
        sessionManager.pauseSession(true);

        wasPaused = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        lifecycleObserver.onPostResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Set before any handling, so the onResume that follows the dialog skips the full resume.
        permissionResultReceived = true;

        // Only the coarse-location request code has handling; any other code just sets the flag.
        switch (requestCode) {
            case Constants.PERMISSION_REQ_ID_WRITE_ACCESS_COARSE_LOCATION: {
                // An empty result array, as when the request is cancelled, records nothing but
                // still loads the content.
                if (grantResults.length > 0) {
                    final boolean grantedPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (grantedPermission) {
                        locationManager.startLocationUpdates();
                locationManager.sendLocation(userSession);
                    }

                    // Same stored-state comparison as in checkLocationPermission, so a grant
                    // already recorded there sends no second event.
                    if (backgroundExecutor2.getLastLocationPermissionState() != grantedPermission) {
                        analyticsTracker.sendEvent(grantedPermission ? "geo_allow" : "geo_disallow");

                        backgroundExecutor2.saveLastLocationPermissionState(grantedPermission);
                    }
                }

                // Main content is loaded here because the onResume that follows skips its own
                // loadMainContent.
                loadMainContent();
            }

            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears the flag that onCreate set.
        LPApplication.homeShellCreating = false;

        sessionManager.resumeSession();

        // The full resume runs only when neither flag is set.
        if (!skipResume && !permissionResultReceived) {
            // A status of -1 replaces the whole task with WorksOnServerStub and ends this resume.
            if (backgroundExecutor2.getApplicationStatus() == -1) {
                final Intent intent = new Intent(this, WorksOnServerStub.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(intent);
                finish();

                return;
            }

            supportInvalidateOptionsMenu();

            if (!permissionResultReceived) {
                // Staggered on mainHandler: content after 50 ms, promo after 1500 ms, dialogs
                // after 2000 ms.
                mainHandler.postDelayed(this::loadMainContent, 50);

                mainHandler.postDelayed(this::showDialogs, 2000);

                // Hands the four view models to the push event handler for asynchronous
                // processing.
                pushEventHandler.processEventsAsync(userViewModel, sessionViewModel, notificationViewModel, homeViewModel);
            }

            backgroundExecutor.execute(this::onActivityShown);

            mainHandler.postDelayed(this::showPromo, 1500);

            backgroundExecutor.execute(this::loadUserStatus);

            // Records the time of this full resume in the static field of MenuBadgeHelper.
            MenuBadgeHelper.lastUpdate = System.currentTimeMillis();

            fcmTokenManager.fetchToken();

            final BaseFragment2 fragment = fragmentNavigator.getTopBackStackFragment();

            if (fragment != null) {
                // The menu is visible when the top fragment wants it and is not hidden, or is
                // forced. For example, showMenu true, isHidden true and isForced true gives
                // visible.
                bottomMenuController.setVisible(fragment.showMenu && (!fragment.isHidden || fragment.isForced));
            }

            wasPaused = false;
        } else {
            // Resume after skipResume or a permission dialog: only the foreground flag is set and
            // both flags are cleared, so the next resume does the full work.
            backgroundExecutor.execute(this::setAdsFlagOnResume);

            skipResume = false;
            permissionResultReceived = false;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The stacks are saved only when there is a current tag, which is the key onCreate checks
        // before restoring them.
        if (fragmentNavigator.getCurrentTag() != null) {
            outState.putString("fragment_tag", fragmentNavigator.getCurrentTag());
            outState.putSerializable("fragment_stack", fragmentNavigator.getBackStack());
            outState.putSerializable("popup_fragment_stack", fragmentNavigator.getPopupStack());
        }

        // These four values are always saved; onCreate reads them back, and a missing key gives 0.
        outState.putInt("lastSelectedItem", bottomMenuController.selectedItem);
        outState.putInt("defaultTopInset", UserHomeActivity.topInset);
        outState.putInt("defaultBottomInset", UserHomeActivity.bottomInset);
        outState.putInt("bottomMenuViewHeight", bottomMenuController.getViewHeight());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Sends the inactive status on backgroundExecutor each time the activity stops.
        backgroundExecutor.execute(this::onActivityHidden);
    }

    /**
     * Получение уведомления от ObserverRegistry, передаётся в HomeViewModel
     * @param observable  Наблюдаемый объект
     * @param data переданные данные
     */
    @Override
    public void update(final Observable observable, final Object data) {
        // Passes the activity and all four view models, together with the raw observable and its
        // payload, to the home view model.
        homeViewModel.onUserUpdate(userViewModel, sessionViewModel, notificationViewModel, eventViewModel, this, observable, data);
    }

    @Override
    public void onAuthorizationCompleted() {
        // No-argument variant of the completion callback, with the same one-shot forwarding.
        if (authorizationListener != null) {
            authorizationListener.onAuthorizationCompleted();
        }

        authorizationListener = null;
    }
}
