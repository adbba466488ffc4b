/*
 * Runs one step of a registration flow in which the user chooses between two privacy options.
 * onCreate logs the screen and marks the result as canceled before anything else, and it closes at
 * once when no registration data is available. With data present, it inflates a layout, checks ten
 * required children and builds a binding from them, then wires the header back button, the
 * progress bar, both option rows and the continue button. updateSelection is the single place that
 * stores the selected flag and makes the option styling, marks, lock icon and photo preview match
 * it. Back navigation is gated by the backHandled flag and the inherited backAllowed flag.
 */
package ru.zendavex.ui.activity.createmaster;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import util.Failures;

import com.bumptech.glide.a;

import java.io.File;

import ru.zendavex.ui.activity.login.LoginSocialAuthorizationActivity;
import ru.zendavex.view.BaseButton;

import unnamed.AccountStore;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityTracker;
import unnamed.AnalyticsTracker;
import unnamed.AppEventBus;
import unnamed.AppPreferences;
import unnamed.AuthFlow;
import unnamed.AvatarTransformation;
import unnamed.CameraHelper;
import unnamed.ConsentTracker;
import unnamed.ContinueClickListener;
import unnamed.CreateMasterBaseActivity;
import unnamed.CreateMasterInjectionListener;
import unnamed.CreateMasterPrivacyActivityInjector;
import unnamed.CreateMasterPrivacyBinding;
import unnamed.DialogFactory;
import unnamed.HeaderBackClickListener;
import unnamed.HeaderBinding;
import unnamed.HiddenOptionClickListener;
import unnamed.ImageRequest;
import unnamed.LocaleManager;
import unnamed.MasterRouter;
import unnamed.MediaLoader;
import unnamed.NetworkMonitor;
import unnamed.Notifier;
import unnamed.PaymentConfig;
import unnamed.PhotoSource;
import unnamed.PhotoStore;
import unnamed.PrivacyClickHandler;
import unnamed.ProfileRepository;
import unnamed.ProfileUpdater;
import unnamed.RegistrationData;
import unnamed.SessionHolder;
import unnamed.SessionStorage;
import unnamed.SettingsStore;
import unnamed.SingletonComponentImpl;
import unnamed.UploadQueue;
import unnamed.UserRepository;
import unnamed.UserSession;
import unnamed.ViewLookup;
import unnamed.VisibleOptionClickListener;

public class CreateMasterPrivacyActivity extends CreateMasterBaseActivity {
    public static final int NO_FLAGS = 0;

    public MasterRouter masterRouter;
    public SettingsStore settingsStore;
    public AuthFlow authFlow;
    public PhotoSource photoSource;
    public CameraHelper cameraHelper;
    public ProfileRepository profileRepository;
    public SessionHolder sessionHolder;
    public MediaLoader mediaLoader;
    public PaymentConfig paymentConfig;
    public PhotoStore photoStore;
    public UploadQueue uploadQueue;
    public ConsentTracker consentTracker;

    public RegistrationData registrationData;

    public CreateMasterPrivacyBinding viewBinding;

    /**
     * Starts false, and onCreate applies it through updateSelection; true makes the preview show a
     * fixed drawable instead of the user's photo.
     */
    public boolean selected;

    public PrivacyClickHandler clickListener;

    /**
     * Copied from the registration data in onCreate and passed to setupProgress together with the
     * data's progress value.
     */
    public int photoCount;

    public String sourceName;

    public String targetName;

    /**
     * When true, onBackNavigation ignores back entirely, before backAllowed is even checked.
     */
    public boolean backHandled;

    public boolean injected = false;

    public CreateMasterPrivacyActivity() {
        super((byte) 0);
        addOnContextAvailableListener(new CreateMasterInjectionListener(this, (byte) 9));
        this.selected = false;
        this.backHandled = false;
    }

    /**
     * Each key is written only when it carries a value: buildArguments(0, null) returns an empty
     * bundle, and buildArguments(3, "x") holds both "from" and "photo_count", so readers must
     * treat a missing key as the default.
     */
    public static Bundle buildArguments(final int photoCount, final String sourceName) {
        final Bundle bundle = new Bundle();
        if (sourceName != null) bundle.putString("from", sourceName);
        if (photoCount > 0) bundle.putInt("photo_count", photoCount);
        return bundle;
    }

    @Override
    public final void inject() {
        // Later calls return at once, so the dependency fields are filled only on the first call.
        if (this.injected) return;

        this.injected = true;
        final SingletonComponentImpl component =
                ((ActivityComponentImpl) (CreateMasterPrivacyActivityInjector) generatedComponent()).singletonComponent;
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
        this.paymentConfig = (PaymentConfig) component.paymentConfigProvider.get();
        this.photoStore = (PhotoStore) component.photoStoreProvider.get();
        this.profileRepository = (ProfileRepository) component.profileRepositoryProvider.get();
        this.mediaLoader = (MediaLoader) component.mediaLoaderProvider.get();
        this.uploadQueue = (UploadQueue) component.uploadQueueProvider.get();
        this.masterRouter = (MasterRouter) component.masterRouterProvider.get();
        final ProfileUpdater profileUpdater = (ProfileUpdater) component.profileUpdaterProvider.get();
        this.consentTracker = (ConsentTracker) component.consentTrackerProvider.get();
        final UserSession session = (UserSession) component.userSessionProvider.get();
        this.settingsStore = (SettingsStore) component.settingsStoreProvider.get();
        this.authFlow = (AuthFlow) component.authFlowProvider.get();
        this.photoSource = (PhotoSource) component.photoSourceProvider.get();
        this.cameraHelper = (CameraHelper) component.cameraHelperProvider.get();
        this.sessionHolder = (SessionHolder) component.sessionHolderProvider.get();
    }

    @Override
    public final void onBackNavigation() {
        // Returns without logging or animating when back was already handled or is currently not
        // allowed.
        if (this.backHandled) {
            return;
        } else if (!this.backAllowed) {
            return;
        }
        // backAllowed is cleared before delegating, so repeated back presses during the exit do
        // nothing unless something sets the flag again.
        this.backAllowed = false;
        super.onBackNavigation();
        // The override follows super.onBackNavigation() so the transition applies to the
        // navigation it triggers; the back event is logged only on this path.
        this.overridePendingTransition(2130772047, 2130772046);
        this.analytics.logEvent(null, "scr_reg_privacy_back_pressed");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.analytics.logEvent(null, "scr_reg_privacy");
        this.overridePendingTransition(2130772044, 2130772045);
        // Set first so that every exit, including the early finish below, reports canceled unless
        // a later setResult replaces it.
        this.setResult(RESULT_CANCELED);

        RegistrationData request = this.getRegistrationData();
        this.registrationData = request;
        // Without registration data there is nothing to show; returning right after finish avoids
        // inflating the layout and touching the binding.
        if (request == null) {
            this.finish();
            return;
        }
        this.photoCount = request.photoCount;

        View view = this.getLayoutInflater().inflate(2131558445, null, false);
        // Each required child is looked up in turn; the ID of the first missing one is reported.
        int id = 2131362367;
        RelativeLayout containerLayout = (RelativeLayout) ViewLookup.findById(view, 2131362367);
        if (containerLayout != null) {
            id = 2131362954;
            // This child and the LinearLayout further down are only checked for presence; neither
            // is passed to the binding.
            if ((RelativeLayout) ViewLookup.findById(view, 2131362954) != null) {
                id = 2131363127;
                BaseButton continueButton = (BaseButton) ViewLookup.findById(view, 2131363127);
                if (continueButton != null) {
                    id = 2131363462;
                    View headerView = ViewLookup.findById(view, 2131363462);
                    if (headerView != null) {
                        // The header is a nested layout; its back button and progress views are
                        // used right after setContentView.
                        HeaderBinding header = HeaderBinding.bind(headerView);
                        id = 2131364244;
                        if ((LinearLayout) ViewLookup.findById(view, 2131364244) != null) {
                            id = 2131364378;
                            AppCompatImageView previewImage = (AppCompatImageView) ViewLookup.findById(view, 2131364378);
                            if (previewImage != null) {
                                id = 2131364417;
                                RelativeLayout upperOption = (RelativeLayout) ViewLookup.findById(view, 2131364417);
                                if (upperOption != null) {
                                    id = 2131364418;
                                    AppCompatImageView upperOptionIcon = (AppCompatImageView) ViewLookup.findById(view, 2131364418);
                                    if (upperOptionIcon != null) {
                                        id = 2131364419;
                                        AppCompatImageView middleIcon = (AppCompatImageView) ViewLookup.findById(view, 2131364419);
                                        if (middleIcon != null) {
                                            id = 2131364420;
                                            RelativeLayout lowerOption = (RelativeLayout) ViewLookup.findById(view, 2131364420);
                                            if (lowerOption != null) {
                                                id = 2131364421;
                                                AppCompatImageView lowerOptionIcon = (AppCompatImageView) ViewLookup.findById(view, 2131364421);
                                                if (lowerOptionIcon != null) {
                                                    // The inflated root is the layout's own top-level
                                                    // view, hence the direct cast.
                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                    this.viewBinding = new CreateMasterPrivacyBinding(root, containerLayout,
                                                            continueButton, header, previewImage, upperOption, upperOptionIcon,
                                                            middleIcon, lowerOption, lowerOptionIcon);
                                                    setContentView(root);

                                                    HeaderBinding headerBinding = (HeaderBinding) this.viewBinding.header;
                                                    ((AppCompatImageView) headerBinding.backButton)
                                                            .setOnClickListener(new HeaderBackClickListener(this));
                                                    HeaderBinding headerBinding2 = (HeaderBinding) this.viewBinding.header;
                                                    // Progress is drawn from request.progress and
                                                    // photoCount, both taken from the same registration
                                                    // data.
                                                    this.setupProgress((FrameLayout) headerBinding2.progressContainer,
                                                            (View) headerBinding2.progressView, request.progress, this.photoCount);

                                                    final String str;
                                                    // Only indexes 0 through 5 map to an entry in
                                                    // socialNetworks; for example, -1 or 6 gives null.
                                                    // The bound 6 is written into the code rather than
                                                    // read from the array length.
                                                    final int index = request.socialNetworkIndex;
                                                    if (index >= 0 && index < 6) {
                                                        str = LoginSocialAuthorizationActivity.socialNetworks[index];
                                                    } else {
                                                        str = null;
                                                    }

                                                    // Under newDesign both option rows get elevation 10,
                                                    // and otherwise 0; each row gets its own click
                                                    // listener, and the handler stored here is a
                                                    // separate object.
                                                    this.clickListener = new PrivacyClickHandler(this);
                                                    ((RelativeLayout) this.viewBinding.hiddenOption).setElevation((float) (newDesign ? 10 : 0));
                                                    ((RelativeLayout) this.viewBinding.visibleOption).setElevation((float) (newDesign ? 10 : 0));
                                                    ((RelativeLayout) this.viewBinding.hiddenOption)
                                                            .setOnClickListener(new HiddenOptionClickListener(this));
                                                    ((RelativeLayout) this.viewBinding.visibleOption)
                                                            .setOnClickListener(new VisibleOptionClickListener(this));
                                                    // Applies the initial state, which is false on first
                                                    // creation, so the preview starts from the user's
                                                    // photo when one exists.
                                                    updateSelection(selected);
                                                    ((BaseButton) this.viewBinding.continueButton)
                                                            .setOnClickListener(new ContinueClickListener(this));
                                                    // Only reached when all ten lookups succeed; any
                                                    // miss falls through to the failure below.
                                                    return;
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
        // id names the first lookup that returned null, because each check assigns id before
        // looking the view up.
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true reports the up action as consumed, so up navigation is routed the same
        // way as a back press.
        getOnBackPressedDispatcher().c();
        return true;
    }

    /**
     * The field is stored first, so the branches below read the same value from the parameter and
     * from the field.
     */
    public final void updateSelection(final boolean selected) {
        this.selected = selected;
        // With newDesign the rows swap background drawables; otherwise they swap alpha, so
        // selected=false gives the hidden row 0.7 and the visible row 1.0, and selected=true
        // reverses that.
        if (newDesign) {
            ((RelativeLayout) viewBinding.hiddenOption).setBackgroundResource(!selected ? 2131232322 : 2131232319);
            ((RelativeLayout) viewBinding.visibleOption).setBackgroundResource(this.selected ? 2131232322 : 2131232319);
        } else {
            ((RelativeLayout) viewBinding.hiddenOption).setAlpha(!selected ? 0.7f : 1.0f);
            ((RelativeLayout) viewBinding.visibleOption).setAlpha(this.selected ? 0.7f : 1.0f);
        }
        ((AppCompatImageView) viewBinding.visibleMark).setVisibility(!selected ? View.VISIBLE : View.GONE);
        ((AppCompatImageView) viewBinding.hiddenMark).setVisibility(this.selected ? View.VISIBLE : View.GONE);
        ((AppCompatImageView) viewBinding.lockIcon).setImageResource(this.selected ? 2131231711 : 2131231710);
        // A true selection always shows the fixed drawable, whatever photos exist.
        if (!this.selected) {
            // A photo counts as available when there is at least one local file, or when the
            // social-photo flag is set and its URL is non-null; otherwise the fixed drawable is
            // shown.
            if (this.registrationData.photoFiles.size() > 0
                    || (this.registrationData.hasSocialPhoto && this.registrationData.socialPhotoUrl != null)) {
                // Local files take priority over the social URL. For example, with hasSocialPhoto
                // true and two files, the first file's path is used; the URL is used only when the
                // file list is empty, and the outer check guarantees it is non-null there.
                if (this.registrationData.hasSocialPhoto && this.registrationData.photoFiles.size() == 0) {
                    ((ImageRequest) a.b(this).e(this).r(this.registrationData.socialPhotoUrl)
                            .H(new AvatarTransformation())).P((AppCompatImageView) viewBinding.photoPreview);
                } else {
                    ((ImageRequest) a.b(this).e(this).r(((File) this.registrationData.photoFiles.get(0)).getPath())
                            .H(new AvatarTransformation())).P((AppCompatImageView) viewBinding.photoPreview);
                }
            } else {
                ((AppCompatImageView) viewBinding.photoPreview).setImageResource(2131232039);
            }
        } else {
            ((AppCompatImageView) viewBinding.photoPreview).setImageResource(2131232039);
        }
    }
}
