/*
 * Shows a support-request screen that reads a login string and a with-IP flag from its launch
 * intent, then inflates a layout and checks that four required child views exist before using any
 * of them. Once the views are found, it wires the close button, the message text watcher and the
 * send button to listener objects, and it focuses the message input. A task is posted 300 ms later
 * on a main-thread handler, and onDestroy cancels it if it has not yet run. The inject method
 * fills the inherited service fields and the tracker and userSession fields from a singleton
 * component, and its body runs at most once per instance.
 */
package ru.zendavex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.Failures;

import java.util.WeakHashMap;

import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseEditText;
import ru.zendavex.view.BaseTextView;

import unnamed.AccountStore;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityInjectionListener;
import unnamed.ActivityTask;
import unnamed.ActivityTracker;
import unnamed.AnalyticsTracker;
import unnamed.AppEventBus;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.DialogFactory;
import unnamed.InsetsListener;
import unnamed.LocaleManager;
import unnamed.NetworkMonitor;
import unnamed.Notifier;
import unnamed.SessionStorage;
import unnamed.SingletonComponentImpl;
import unnamed.SupportRequestActivityInjector;
import unnamed.SupportRequestBinding;
import unnamed.SupportRequestCloseListener;
import unnamed.SupportRequestSendListener;
import unnamed.TextChangeWatcher;
import unnamed.UserRepository;
import unnamed.UserSession;
import unnamed.ViewLookup;
import unnamed.ViewPropertyRegistry;
import unnamed.WindowInsetsHelper;

public class SupportRequestActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public SupportRequestBinding binding;
    public AnalyticsTracker tracker;
    public UserSession userSession;

    /**
     * Bound to the main looper, so the delayed task posted in onCreate runs on the UI thread;
     * onDestroy drops anything still queued on it.
     */
    public final Handler mainHandler;
    public String login;
    public boolean withIp;
    /**
     * Read only by onStop: when true, the screen closes itself as soon as it stops.
     */
    public boolean finishOnStop;
    /**
     * Guards inject so a second call returns immediately and leaves the already-filled fields in
     * place.
     */
    public boolean injected = false;

    public SupportRequestActivity() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        addOnContextAvailableListener(new ActivityInjectionListener(this, (byte) 0));
    }

    /**
     * The extra keys must match the ones read in onCreate; if the with-IP extra is absent,
     * onCreate reads false, and a missing login is read as null.
     */
    public static void launch(final Activity activity, final String login, final boolean withIp) {
        final Intent intent = new Intent(activity, SupportRequestActivity.class);
        intent.putExtra("support_request_login", login);
        intent.putExtra("support_request_with_ip", withIp);
        activity.startActivity(intent);
        // Passing NO_FLAGS (0) as the exit animation means the calling activity plays no exit
        // transition.
        activity.overridePendingTransition(2130772050, NO_FLAGS);
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish() so the closing transition applies to this finish; the enter
        // side is 0, so no animation is played for the screen being revealed.
        overridePendingTransition(NO_FLAGS, 2130772043);
    }

    @Override
    public final void inject() {
        if (injected) return;

        injected = true;
        final SingletonComponentImpl component =
                ((ActivityComponentImpl) (SupportRequestActivityInjector) generatedComponent()).singletonComponent;
        this.appEventBus = (AppEventBus) component.appEventBusProvider.get();
        this.networkMonitor = (NetworkMonitor) component.networkMonitorProvider.get();
        this.accountStore = (AccountStore) component.accountStoreProvider.get();
        this.userRepository = (UserRepository) component.userRepositoryProvider.get();
        this.preferences = (AppPreferences) component.appPreferencesProvider.get();
        this.notifier = (Notifier) component.notifierProvider.get();
        this.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();
        this.sessionStorage = (SessionStorage) component.sessionStorageProvider.get();
        this.dialogFactory = new DialogFactory((byte) 14);
        this.remoteConfig = component.remoteConfig();
        this.localeManager = (LocaleManager) component.localeManagerProvider.get();
        this.activityTracker = (ActivityTracker) component.activityTrackerProvider.get();
        // onCreate logs through tracker rather than the inherited analytics field, so tracker must
        // be set before onCreate reaches that call.
        this.tracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
        this.userSession = (UserSession) component.userSessionProvider.get();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        login = getIntent().getStringExtra("support_request_login");
        withIp = getIntent().getBooleanExtra("support_request_with_ip", false);

        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, which is later cast to ConstraintLayout.
        final View view = getLayoutInflater().inflate(2131558471, null, false);
        // Each required child is looked up in turn; the ID of the first missing one is reported.
        int id = 2131364130;
        final AppCompatImageView closeButton = (AppCompatImageView) ViewLookup.findById(view, 2131364130);
        if (closeButton != null) {
            final ConstraintLayout root = (ConstraintLayout) view;
            id = 2131364132;
            final BaseButton sendButton = (BaseButton) ViewLookup.findById(view, 2131364132);
            if (sendButton != null) {
                id = 2131364133;
                final BaseEditText messageInput = (BaseEditText) ViewLookup.findById(view, 2131364133);
                if (messageInput != null) {
                    id = 2131364134;
                    // This fourth view is only checked for presence; it is not passed to the
                    // binding.
                    if ((BaseTextView) ViewLookup.findById(view, 2131364134) != null) {
                        // The same ConstraintLayout fills two constructor slots.
                        binding = new SupportRequestBinding(closeButton, root, root, sendButton, messageInput);
                        setContentView(root);

                        tracker.logEvent(null, "scr_support_request");

                        ((AppCompatImageView) binding.closeButton).setOnClickListener(new SupportRequestCloseListener(this));
                        ((BaseEditText) binding.messageInput).addTextChangedListener(new TextChangeWatcher((byte) 3, this));
                        ((BaseButton) binding.sendButton).setOnClickListener(new SupportRequestSendListener(this));

                        final ConstraintLayout insetsRoot = (ConstraintLayout) binding.root;
                        final InsetsListener insetsListener = new InsetsListener((byte) 19, this);
                        final WeakHashMap animators = ViewPropertyRegistry.animators;
                        // Insets are handled on binding.root, the same ConstraintLayout that was
                        // set as the content view.
                        WindowInsetsHelper.setListener(insetsRoot, insetsListener);

                        ((BaseEditText) binding.messageInput).requestFocus();
                        final ActivityTask task = new ActivityTask((byte) 9, this);
                        // If the activity is destroyed within the 300 ms, onDestroy removes this
                        // task before it runs.
                        mainHandler.postDelayed(task, 300L);

                        setupSystemBars(true, true);
                        // Returning here skips the failure call, so execution only gets past the
                        // nested checks when a view is missing.
                        return;
                    }
                }
            }
        }
        // id holds the last ID assigned before the failing lookup; for example, if the send button
        // is missing, id is 2131364132 and its resource name goes into the message.
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message, including the 300 ms task, so
        // it cannot run against a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        binding = null;
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The isFinishing check stops finish, along with its transition override, from running a
        // second time when the stop was itself caused by finishing.
        if (finishOnStop && !isFinishing()) finish();
    }
}
