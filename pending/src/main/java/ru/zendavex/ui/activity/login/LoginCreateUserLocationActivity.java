/*
 * Shows a city entry screen with an autocomplete field. onCreate inflates the layout, confirms
 * that each required child view exists, wraps the views in a binding and displays it. It then
 * copies the data passed in the intent extras into fields and wires the city input, the submit
 * button and a delayed action. inject fills the dependency fields once, and the constructor
 * registers a trigger for the moment a context becomes available. A missing extras bundle ends the
 * activity before any listener is attached.
 */
package ru.zendavex.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import common.Errors;

import ru.zendavex.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;
import ru.zendavex.view.DelayAutoCompleteTextView;

import unnamed.AccountStore;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityCreateUserLocationBinding;
import unnamed.Analytics;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.BaseLoginActivity;
import unnamed.CityRepository;
import unnamed.CityTextWatcher;
import unnamed.CrashReporter;
import unnamed.DataRepository;
import unnamed.DelayedAction;
import unnamed.ErrorReporter;
import unnamed.FeatureFlags;
import unnamed.FocusChangeHandler;
import unnamed.HandlerHolder;
import unnamed.InjectionTrigger;
import unnamed.ItemClickHandler;
import unnamed.LocationRepository;
import unnamed.LoginCreateUserLocationActivityInjector;
import unnamed.Navigator;
import unnamed.NetworkClient;
import unnamed.PaymentRepository;
import unnamed.Preferences;
import unnamed.ProfileStore;
import unnamed.QaHelper;
import unnamed.ResourceProvider;
import unnamed.Router;
import unnamed.ScreenMetrics;
import unnamed.SessionStore;
import unnamed.SettingsRepository;
import unnamed.SingletonComponentImpl;
import unnamed.StepState;
import unnamed.SubmitClickHandler;
import unnamed.TokenStorage;
import unnamed.User;
import unnamed.UserAccount;
import unnamed.UserRepository;

public class LoginCreateUserLocationActivity extends BaseLoginActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set in onCreate only after every required view is found, and null before that.
     */
    public ActivityCreateUserLocationBinding binding;
    public Preferences preferences;
    public ResourceProvider resourceProvider;
    public AccountStore accountStore;
    public CityRepository cityRepository;
    public Analytics analytics;
    public Router router;
    public LocationRepository locationRepository;
    public SettingsRepository settingsRepository;
    public DataRepository repository;
    public ErrorReporter errorReporter;
    public PaymentRepository paymentRepository;
    public NetworkClient networkClient;
    /**
     * Points back at this instance and is assigned in onCreate.
     */
    public LoginCreateUserLocationActivity activity;

    /**
     * The fields nick through purp hold extras copied in onCreate, and each stays null when its
     * key is absent.
     */
    public String nick;
    public User user;
    public String birthday;
    public String sex;
    public String lookFor;
    public String email;
    public String purp;
    /**
     * Comes from the social_auth extra and is false when that key is missing.
     */
    public boolean socialAuth;
    /**
     * The binding's city field, cast to the autocomplete type, once onCreate has set it up.
     */
    public DelayAutoCompleteTextView cityInput;
    /**
     * The raw strings from the c1 and c2 extras, kept as received.
     */
    public String c1Value;
    public String c2Value;
    /**
     * Three StepState objects built in onCreate with tags 0, 2 and 1, each starting at 0 with an
     * empty string. They are null until then.
     */
    public StepState stateZero;
    public StepState stateOne;
    public StepState stateTwo;
    /**
     * Guards inject so the dependency lookups run at most once per instance.
     */
    public boolean injected = false;

    public LoginCreateUserLocationActivity() {
        super((byte) 0);
        // Registers an InjectionTrigger with the androidx context-available hook, which fires once
        // the activity has a context.
        addOnContextAvailableListener(new InjectionTrigger(this, (byte) 19));
        // The step states and socialAuth start empty here, and onCreate fills them.
        stateOne = null;
        stateTwo = null;
        stateZero = null;
        socialAuth = false;
    }

    @Override
    public final void inject() {
        // The flag makes any repeat call do nothing. Every value except cityRepository comes from
        // the app-wide singleton component; cityRepository comes from this activity's component.
        if (!injected) {
            injected = true;
            ActivityComponentImpl component = (ActivityComponentImpl) (LoginCreateUserLocationActivityInjector) generatedComponent();
            SingletonComponentImpl singleton = component.singletonComponent;
            appConfig = (AppConfig) singleton.appConfigProvider.get();
            featureFlags = (FeatureFlags) singleton.featureFlagsProvider.get();
            userAccount = (UserAccount) singleton.userAccountProvider.get();
            tokenStorage = (TokenStorage) singleton.tokenStorageProvider.get();
            userRepository = (UserRepository) singleton.userRepositoryProvider.get();
            appPreferences = (AppPreferences) singleton.appPreferencesProvider.get();
            crashReporter = (CrashReporter) singleton.crashReporterProvider.get();
            navigator = (Navigator) singleton.navigatorProvider.get();
            // uiHandler is a new HandlerHolder rather than a provider value, and onCreate later
            // posts a delayed action through its handler.
            uiHandler = new HandlerHolder((byte) 14);
            store = singleton.store();
            qaHelper = (QaHelper) singleton.qaHelperProvider.get();
            screenMetrics = (ScreenMetrics) singleton.screenMetricsProvider.get();
            analytics = (Analytics) singleton.analyticsProvider.get();
            accountStore = (AccountStore) singleton.accountStoreProvider.get();
            settingsRepository = (SettingsRepository) singleton.settingsRepositoryProvider.get();
            networkClient = (NetworkClient) singleton.networkClientProvider.get();
            ProfileStore profileStore = (ProfileStore) singleton.profileStoreProvider.get();
            paymentRepository = (PaymentRepository) singleton.paymentRepositoryProvider.get();
            SessionStore sessionStore = (SessionStore) singleton.sessionStoreProvider.get();
            cityRepository = (CityRepository) component.cityRepositoryProvider.get();
            locationRepository = (LocationRepository) singleton.locationRepositoryProvider.get();
            repository = (DataRepository) singleton.dataRepositoryProvider.get();
            errorReporter = (ErrorReporter) singleton.errorReporterProvider.get();
            preferences = (Preferences) singleton.preferencesProvider.get();
            resourceProvider = (ResourceProvider) singleton.resourceProviderProvider.get();
            router = (Router) singleton.routerProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so setContentView below supplies it.
        View rootView = getLayoutInflater().inflate(2131558458, null, false);
        // i always holds the ID being looked up at that moment. If a lookup fails, the report at
        // the end names that view.
        int i = R.id.application_icon;
        // application_icon and auth_footer_text_view are only checked for presence; neither one is
        // passed into the binding.
        RelativeLayout applicationIcon = (RelativeLayout) ViewLookup.findChildById(rootView, i);
        if (applicationIcon != null) {
            i = R.id.auth_footer_text_view;
            BaseTextView authFooterTextView = (BaseTextView) ViewLookup.findChildById(rootView, i);
            if (authFooterTextView != null) {
                i = R.id.auth_form_city_input;
                DelayAutoCompleteTextView authFormCityInput = (DelayAutoCompleteTextView) ViewLookup.findChildById(rootView, i);
                if (authFormCityInput != null) {
                    i = R.id.auth_form_city_input_submit;
                    BaseButton authFormCityInputSubmit = (BaseButton) ViewLookup.findChildById(rootView, i);
                    if (authFormCityInputSubmit != null) {
                        i = R.id.auth_form_container;
                        LinearLayout authFormContainer = (LinearLayout) ViewLookup.findChildById(rootView, i);
                        if (authFormContainer != null) {
                            i = R.id.auth_form_select_city_progress_bar;
                            ProgressBar authFormSelectCityProgressBar = (ProgressBar) ViewLookup.findChildById(rootView, i);
                            if (authFormSelectCityProgressBar != null) {
                                i = R.id.auth_form_select_city_progress_bar_custom;
                                View authFormSelectCityProgressBarCustom = ViewLookup.findChildById(rootView, i);
                                if (authFormSelectCityProgressBarCustom != null) {
                                    i = R.id.doc_text_view;
                                    BaseTextView docTextView = (BaseTextView) ViewLookup.findChildById(rootView, i);
                                    if (docTextView != null) {
                                        // Reached only when all eight lookups succeeded. The root
                                        // view is cast to a CoordinatorLayout.
                                        binding = new ActivityCreateUserLocationBinding((CoordinatorLayout) rootView, authFormCityInput, authFormCityInputSubmit, authFormContainer, authFormSelectCityProgressBar, authFormSelectCityProgressBarCustom, docTextView);
                                        setContentView(rootView);
                                        // The binding's status-bar spacer is resized to the status
                                        // bar height measured for this activity.
                                        ViewGroup.LayoutParams applicationIconLayoutParams = binding.statusBarSpace.getLayoutParams();
                                        applicationIconLayoutParams.height = ScreenMetrics.statusBarHeight(this);

                                        activity = this;
                                        // The result is set to cancelled first, so finishing below
                                        // reports cancellation to the caller.
                                        setResult(RESULT_CANCELED);
                                        Bundle b = getIntent().getExtras();
                                        // Without extras the activity finishes at once, and the
                                        // city input, submit button and delayed action are never
                                        // set up.
                                        if (b == null) {
                                            finish();
                                            return;
                                        }
                                        b.getString("login");
                                        b.getString("pwd");
                                        nick = b.getString("nick");
                                        birthday = b.getString("birthday");
                                        sex = b.getString("sex");
                                        lookFor = b.getString("lookfor");
                                        email = b.getString("email");
                                        socialAuth = b.getBoolean("social_auth");
                                        purp = b.getString("m_purp");
                                        b.getString("social_name");
                                        c1Value = b.getString("c1");
                                        c2Value = b.getString("c2");
                                        stateZero = new StepState((byte) 0, 0, "");
                                        stateTwo = new StepState((byte) 2, 0, "");
                                        stateOne = new StepState((byte) 1, 0, "");
                                        // The user extra is optional. When the key is absent, user
                                        // keeps its default of null.
                                        if (getIntent().getExtras().containsKey("user")) {
                                            user = (User) getIntent().getExtras().get("user");
                                        }
                                        cityInput = (DelayAutoCompleteTextView) binding.cityInput;
                                        // Suggestions come from an adapter built by
                                        // cityRepository, and the form's progress bar is handed to
                                        // the input as its loading indicator.
                                        cityInput.setAdapter(cityRepository.createAdapter(5));
                                        cityInput.setLoadingIndicator((ProgressBar) binding.cityProgressBar);
                                        // Item clicks, focus changes and text edits each get their
                                        // own listener. The first two listeners receive this
                                        // activity.
                                        cityInput.setOnItemClickListener(new ItemClickHandler((byte) 1, this));
                                        cityInput.setOnFocusChangeListener(new FocusChangeHandler((byte) 4, this));
                                        cityInput.addTextChangedListener(new CityTextWatcher());

                                        // The submit handler gets the whole extras bundle along
                                        // with the activity, so it can reach keys that this method
                                        // does not store.
                                        binding.submitButton.setOnClickListener(new SubmitClickHandler(this, b));
                                        ((Handler) uiHandler.handler).postDelayed(new DelayedAction(this, (byte) 0), 100L);
                                        // LinkMovementMethod makes links in the document text
                                        // respond to taps.
                                        binding.docTextView.setMovementMethod(LinkMovementMethod.getInstance());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of ID i;
        // for example, if the city input was the first missing view, its name appears.
        Errors.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
