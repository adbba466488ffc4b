package ru.zendavex.ui.activity.createmaster;

import javax.inject.Inject;

import app.navigation.Analytics;
import app.net.ApiClient;
import ru.zendavex.ui.activity.BaseActivity;

/**
 * The base of the registration and password-restore screens: the app's services (their events,
 * the API client) and whether the screen is free for the next action (a request or a back press
 * clears it until it is done).
 */
public abstract class CreateMasterBaseActivity extends BaseActivity {
    @Inject
    public Analytics analytics;
    @Inject
    public ApiClient apiClient;

    protected boolean isIdle = true;
}
