package ru.zendavex.ui.activity;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.net.ApiClient;
import app.textwatch.MainHandler;

/**
 * The activities' base under the name the newer activities use.
 */
public abstract class BaseActivity extends ru.zendavex.ui.BaseActivity {

    // The app-wide services every activity of this kind is injected with, under the names its
    // subclasses read them.
    @Inject
    public BackgroundExecutor backgroundExecutor;
    @Inject
    public RemoteConfigManager subscriptionService;
    @Inject
    public ApiClient userSession;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public AppPreferences backgroundExecutor2;
    @Inject
    public MainHandler uiHandler;

    /** Set until the activity is created. */
    public boolean isStarting = true;
    /** The activity went through onPause since it was last resumed. */
    protected boolean wasPaused = false;
}
