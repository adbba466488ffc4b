package app.premium;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;
import app.data.PaymentService;
import app.viewmodel.PaymentViewModel;
import photo.BindingFragment;
import ru.quasavia.sdk.cp_card.CPCard;
import ru.zendavex.app.R;
import ru.zendavex.data.payments.card.PayCard3DS;
import ru.zendavex.data.payments.card.PayCard3DSResultListener;
import ru.zendavex.data.payments.paysystem.PaySystemEnum;
import ru.zendavex.data.payments.services.PaymentServices;
import ru.zendavex.data.payments.services.ServiceItem;
import ru.zendavex.data.user.User;
import ru.zendavex.viewmodels.MyProfileViewModel;

/**
 * The base of the card paywalls: the lots of the service from the server's payment dictionary,
 * the card form (view_card_form), and the payment itself. The card goes to the server as a
 * cryptogram (a-payment); when the processor asks for 3-D Secure, the home screen opens the
 * bank's page (PaymentViewModel's card event) and its answer is sent on (a-3dspay). The outcome
 * goes out as PaymentViewModel's result event; only the server's yes marks the user as paid.
 */
public abstract class CloudPaymentFragment<B extends ViewBinding> extends BindingFragment<B> {

    public PaymentService serviceType = PaymentService.PAYMENT_SERVICE_ELITE;
    public boolean fullScreenPaywall;
    protected PaymentServices servicesConfig = new PaymentServices();
    protected PaySystemEnum paySystem = PaySystemEnum.PAYMENT_SYSTEM_CLOUD_PAYMENT;
    protected final List<ServiceItem> items = new ArrayList<>();
    protected ServiceItem selectedItem;
    protected final Bundle eventParams = new Bundle();
    protected boolean paymentCancelled;
    protected B paywallBinding;
    protected PaymentViewModel paymentViewModel;
    protected MyProfileViewModel homeViewModel;

    /** Fills items and selectedItem from servicesConfig and binds them to the screen. */
    protected abstract void setupItems();

    /** The paywalls' onCreateView reads paywallBinding for their root, so it is set with the binding. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        paywallBinding = binding;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity()).get(MyProfileViewModel.class);
        try {
            String dictionary = preferences.getServicesDictionary();
            if (dictionary != null) servicesConfig = new Gson().fromJson(dictionary, PaymentServices.class);
        } catch (Exception ignored) {
        }
        if (servicesConfig.getPaysystem() != null && servicesConfig.getPaysystem().getCloudpay() == null) {
            paySystem = PaySystemEnum.PAYMENT_SYSTEM_PAY_SELECTION;
        }
        observeResult();
        setupItems();
    }

    /** Subclasses observe PaymentViewModel here; the base only hides the overlay after a failure. */
    protected void observeResult() {
    }

    /** Shows the lots to pick from. */
    protected void showItems() {
        View container = rootView.findViewById(R.id.select_item_container);
        if (container != null) container.setVisibility(View.VISIBLE);
    }

    protected void showCardForm() {
        rootView.findViewById(R.id.cc_container).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean handleBack() {
        return onBackPressed3();
    }

    public boolean onBackPressed3() {
        return true;
    }

    /**
     * Checks the card form and sends the selected lot's payment. A card the form rejects, or no
     * lot, sends nothing.
     */
    protected void startPayment() {
        View form = rootView.findViewById(R.id.cc_container);
        if (form.getVisibility() != View.VISIBLE) {
            showCardForm();
            return;
        }
        String number = ((EditText) rootView.findViewById(R.id.edit_card_number)).getText().toString().trim();
        String expDate = ((EditText) rootView.findViewById(R.id.edit_card_exp)).getText().toString().replace("/", "").trim();
        String cvv = ((EditText) rootView.findViewById(R.id.edit_card_cvv)).getText().toString().trim();
        String holder = ((EditText) rootView.findViewById(R.id.edit_card_holder)).getText().toString().trim();
        if (!CPCard.isValidNumber(number)) {
            toastHelper.showToastResource(R.string.e_invalid_card_number);
            return;
        }
        if (!CPCard.isValidExpDate(expDate)) {
            toastHelper.showToastResource(R.string.e_invalid_date);
            return;
        }
        if (cvv.isEmpty() || !TextUtils.isDigitsOnly(cvv)) {
            toastHelper.showToastResource(R.string.e_invalid_cvv);
            return;
        }
        if (selectedItem == null) return;
        String cryptogram = new CPCard(number, expDate, cvv).cardCryptogram(getString(R.string.CLOUD_MERCHANT_ID));
        setLoading(true);
        showOverlay(true);
        final ServiceItem item = selectedItem;
        executor.execute(() -> {
            ApiResult result = apiClient.sendPurchase(String.valueOf(item.getAmount()), paySystem.paySystemCode(),
                    serviceType.toString(), cryptogram, holder, false, null);
            mainHandler.post(() -> onPaymentAnswer(result));
        });
    }

    /** The server took the card: it is paid, or the bank is to confirm it first (3-D Secure). */
    private void onPaymentAnswer(ApiResult result) {
        if (!result.success) {
            onPaymentFailed(result.message);
            return;
        }
        String acsUrl = result.data != null ? result.data.optString("AcsUrl", "") : "";
        String transactionId = result.data != null ? result.data.optString("TransactionId", "") : "";
        String paReq = result.data != null ? result.data.optString("PaReq", "") : "";
        if (acsUrl.isEmpty() || transactionId.isEmpty() || paReq.isEmpty()) {
            onPaid();
            return;
        }
        String termUrl = result.data.optString("TermUrl", "");
        paymentViewModel.postCard(new PayCard3DSResultListener() {
            @Override
            public void onAuthorizationCompleted(String md, String paRes) {
                executor.execute(() -> {
                    ApiResult confirmed = apiClient.submit3dsPayment(md, paRes, paySystem.paySystemCode(), transactionId);
                    mainHandler.post(() -> {
                        if (confirmed.success) onPaid();
                        else onPaymentFailed(confirmed.message);
                    });
                });
            }

            @Override
            public void onAuthorizationCompleted() {
                onPaid();
            }

            @Override
            public void onAuthorizationFailed(String error) {
                onPaymentFailed(error);
            }
        }, new PayCard3DS(paySystem, acsUrl, paReq, transactionId, termUrl));
    }

    private void onPaid() {
        User user = apiClient.getUser();
        if (serviceType == PaymentService.PAYMENT_SERVICE_VIP) {
            user.isVip = true;
        } else {
            user.isStar = true;
        }
        setLoading(false);
        paymentViewModel.postResult(true, serviceType);
    }

    private void onPaymentFailed(String error) {
        setLoading(false);
        showOverlay(false);
        if (!TextUtils.isEmpty(error)) toastHelper.showToastWithDuration(error, Toast.LENGTH_LONG);
        paymentViewModel.postResult(false, serviceType);
    }

    private void showOverlay(boolean show) {
        View overlay = rootView != null ? rootView.findViewById(R.id.loading_overlay) : null;
        if (overlay != null) overlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
