package ru.zendavex.ui.activity;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.net.ApiClient;

/**
 * The Hilt base of NoConnectionActivity, with the members it is injected with.
 */
public abstract class BaseActivity2 extends BaseActivity {
    @Inject
    public ApiClient apiClient;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public BackgroundExecutor backgroundExecutor;

    @Override
    protected void inject() {
        ((NoConnectionInjector) generatedComponent()).injectNoConnection((NoConnectionActivity) this);
    }
}
