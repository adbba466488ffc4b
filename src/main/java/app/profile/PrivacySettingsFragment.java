/*
 * Privacy settings screen backed by a FilterViewModel scoped to this fragment, with the data-bound
 * layout calling back into the ProfileCallbacks methods. setRefreshing carries the master switch
 * and updates the onoff filter. onResult and onError carry per-block flags and values, and they
 * are applied only while that switch is on. onToggled handles invisible mode: it requires isStar,
 * sends the request on the background executor, then posts the result to the main thread. There
 * the user object is updated and the live data is emitted again so the bound views redraw.
 */
package app.profile;

import app.ui.UiHandler;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.analytics.PaySource;
import app.api.ApiResult;
import app.attrs.BackgroundExecutor;
import app.binding.PrivacySettingsBinding;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.net.ApiClient;
import app.viewmodels.blocks.FilterViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;

@AndroidEntryPoint
public class PrivacySettingsFragment extends HiltContextFragment implements ProfileCallbacks {
    @Inject
    public ApiClient apiClient;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public BackgroundExecutor executor;
    @Inject
    public BillingHelper paymentSource;
    @Inject
    public PaymentController paymentManager;
    private FilterViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analytics.sendEvent("scr_privacy_settings");

        ((PrivacySettingsBinding)binding).setLifecycleOwner(getViewLifecycleOwner());
        ((PrivacySettingsBinding)binding).setCallback(this);

        // Scoped to this fragment, so the filter state lives only as long as the fragment.
        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        ((PrivacySettingsBinding)binding).setUserLiveData(viewModel.getUserLiveData());
        ((PrivacySettingsBinding)binding).setViewModel(viewModel);
        ((PrivacySettingsBinding)binding).setOnOffFlag(viewModel.getOnOffFlag());

        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), (user) -> bindUser(user));
    }

    private void bindUser(User user) {
        // we need to bind viewmodel for each even changes of user livedata
        ((PrivacySettingsBinding)binding).setViewModel(viewModel);
    }

    @Override
    public void setRefreshing(boolean flag) {
        // The filter value and the observable flag are set together; the flag is what gates
        // onResult and onError.
        viewModel.setFilterFlag("onoff", flag);
        viewModel.getOnOffFlag().set(flag);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public String getScreenName() {
        // Returns an empty title when detached, since getString needs an attached context.
        return getActivity() != null ? getString(R.string.str_my_profile_privacy_title) : "";
    }

    @Override
    public void onResult(boolean flag, String block) {
        // Ignored while the onoff flag is false, so per-block flags cannot change while the master
        // switch is off.
        if (viewModel.getOnOffFlag().get()) {
            viewModel.setFilterFlag(block, flag);
        }
    }

    @Override
    public void onError(int value, String block) {
        Log.v("TEST", "onButtonClick:" + value);
        // Unlike onResult, the view model is rebound after a value change so the bound views read
        // the new value.
        if (viewModel.getOnOffFlag().get()) {
            viewModel.setFilterValue(block, value);
            ((PrivacySettingsBinding)binding).setViewModel(viewModel);
        }
    }

    @Override
    public void onToggled(boolean value) {
        if (!isReady()) {
            return;
        }
        // The busy lock is released at once, before the request below has finished.
        setBusy(false);
        // Users without isStar get the purchase prompt instead, and the user is emitted again
        // unchanged so the bound views redraw from the stored state.
        if (!viewModel.getUser().isStar) {
            showEliteRequiredPrompt();
            return;
        }
        // The network call runs off the main thread; the requested value is captured by the
        // lambda.
        executor.execute(() -> postInvisibleMode(value));
    }

    private void postInvisibleMode(boolean value) {
        final ApiResult result = apiClient.setInvisible(value);
        // The result is applied on the main handler because it updates the user, shows toasts and
        // emits live data.
        UiHandler.mainHandler.post(() -> applyInvisibleResult(result, value));
    }

    private void applyInvisibleResult(ApiResult result, boolean value) {
        // Only success writes isInvisible; errorCode 8 brings the purchase prompt plus the
        // elite-required toast, and any other failure the unknown-error toast.
        if (result.success) {
            viewModel.getUser().isInvisible = value;
        } else if (result.errorCode == 8) {
            showEliteRequiredPrompt();
            toastHelper.showToastResourceWithDuration(R.string.err_elite_required, Toast.LENGTH_LONG);
        } else {
            toastHelper.showToastResourceWithDuration(R.string.err_unknown, Toast.LENGTH_LONG);
        }
        // Emitted in every case, so the bound views redraw from the user's stored isInvisible
        // whether or not the call succeeded.
        viewModel.getUserLiveData().postValue(viewModel.getUser());
    }

    /**
     * Reports the invisible-mode pay source, launches the elite purchase and emits the current
     * user again; called both before a request and after error code 8.
     */
    private void showEliteRequiredPrompt() {
        apiClient.sendPaySourceAsync(PaySource.PREMIUM_TRY_SELECT_INVISIBLE_MODE);
        paymentManager.launchService(paymentSource, PaymentService.PAYMENT_SERVICE_ELITE);
        viewModel.getUserLiveData().postValue(viewModel.getUser());
    }
}
