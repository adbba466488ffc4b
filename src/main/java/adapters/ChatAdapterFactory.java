/*
 * Holds the shared helpers as public fields, which are set from outside before create is called,
 * and copies each one onto a new ChatMessagesAdapter built around the given state model. Every
 * adapter made by one factory shares the same helper instances.
 */
package adapters;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.catalog.RemoteConfigManager;
import app.chatlist.ChatMessagesAdapter;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.injection.ComplainCallbacks;
import app.navigation.FragmentNavigator;
import app.net.ApiClient;
import app.notify.ToastHelper;
import app.textwatch.MainHandler;
import viewmodel.ChatStateModel;

import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * Makes a chat's message adapter with the app's helpers it needs; the chat's state model takes the
 * rows' buy clicks.
 */
public class ChatAdapterFactory {
    public BackgroundExecutor executor;
    public ImageLoaderHelper imageLoader;
    public BillingHelper billingHelper;
    public PaymentController paymentController;
    public ComplainCallbacks complainCallbacks;
    public AnalyticsTracker analytics;
    public FragmentNavigator fragmentNavigator;
    public ToastHelper toastHelper;
    public MainHandler mainHandler;
    public ApiClient apiClient;
    public RemoteConfigManager remoteConfig;

    /**
     * Fields still null when this runs are copied as null. A few land on adapter fields with other
     * names, e.g. billingHelper goes to paymentContext, fragmentNavigator to router and apiClient
     * to userRepository.
     */
    public ChatMessagesAdapter create(ChatStateModel stateModel) {
        ChatMessagesAdapter adapter = new ChatMessagesAdapter(stateModel);
        adapter.executor = executor;
        adapter.imageLoader = imageLoader;
        adapter.paymentContext = billingHelper;
        adapter.paymentRouter = paymentController;
        adapter.complainCallbacks = complainCallbacks;
        adapter.analytics = analytics;
        adapter.router = fragmentNavigator;
        adapter.toastHelper = toastHelper;
        adapter.mainHandler = mainHandler;
        adapter.userRepository = apiClient;
        adapter.remoteConfig = remoteConfig;
        return adapter;
    }
}
