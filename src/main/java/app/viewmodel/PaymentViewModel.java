/*
 * Carries payment events from producers to observing screens. Each post method wraps its two
 * arguments in a Pair inside an EventWrapper and posts it to one of four channels: result, error,
 * service or card. Observers read each channel through the matching public LiveData field. reset
 * replaces the content of all four with empty wrappers.
 */
package app.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.PaymentService;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import ru.zendavex.data.payments.card.PayCard3DS;
import ru.zendavex.data.payments.card.PayCard3DSResultListener;
import ru.zendavex.data.payments.services.ServiceItem;
import ru.zendavex.viewmodels.EventWrapper;

import app.attrs.BackgroundExecutor;
import app.net.ApiClient;

@HiltViewModel
public class PaymentViewModel extends ViewModel {

    /**
     * Each private MutableLiveData is exposed through a LiveData field pointing at the same
     * object. Only this class emits, while outside code observes.
     */
    private final MutableLiveData<EventWrapper<Pair<Boolean, PaymentService>>> resultData = new MutableLiveData<>();
    public LiveData<EventWrapper<Pair<Boolean, PaymentService>>> resultLiveData = resultData;

    private final MutableLiveData<EventWrapper<Pair<Boolean, PaymentService>>> errorData = new MutableLiveData<>();
    public LiveData<EventWrapper<Pair<Boolean, PaymentService>>> errorLiveData = errorData;

    private final MutableLiveData<EventWrapper<Pair<ServiceItem, PaymentService>>> serviceData = new MutableLiveData<>();
    public LiveData<EventWrapper<Pair<ServiceItem, PaymentService>>> serviceLiveData = serviceData;

    private final MutableLiveData<EventWrapper<Pair<PayCard3DSResultListener, PayCard3DS>>> cardData = new MutableLiveData<>();
    public LiveData<EventWrapper<Pair<PayCard3DSResultListener, PayCard3DS>>> cardLiveData = cardData;

    /**
     * Field-injected after construction, so both stay null until the injector runs. No method of
     * this class reads them.
     */
    @Inject public ApiClient paymentConfig;
    @Inject public BackgroundExecutor gateway;

    @Inject public PaymentViewModel() {
    }

    /**
     * postValue may be called from any thread and delivers on the main thread. If several posts
     * arrive before delivery, observers see only the last.
     */
    public void postError(boolean failed, PaymentService selectedService) {
        EventWrapper<Pair<Boolean, PaymentService>> event = new EventWrapper<>(new Pair<>(failed, selectedService));
        errorData.postValue(event);
    }

    public void postResult(boolean failed, PaymentService selectedService) {
        EventWrapper<Pair<Boolean, PaymentService>> event = new EventWrapper<>(new Pair<>(failed, selectedService));
        resultData.postValue(event);
    }

    public void postService(ServiceItem selectedService, PaymentService paymentService) {
        EventWrapper<Pair<ServiceItem, PaymentService>> event = new EventWrapper<>(new Pair<>(selectedService, paymentService));
        serviceData.postValue(event);
    }

    public void postCard(PayCard3DSResultListener listener, PayCard3DS payCard3DS) {
        EventWrapper<Pair<PayCard3DSResultListener, PayCard3DS>> event = new EventWrapper<>(new Pair<>(listener, payCard3DS));
        cardData.postValue(event);
    }

    /**
     * setValue must run on the main thread and delivers at once. Each channel ends up holding a
     * wrapper with null content, so observers must accept a null payload.
     */
    public void reset() {
        serviceData.setValue(new EventWrapper<>(null));
        resultData.setValue(new EventWrapper<>(null));
        cardData.setValue(new EventWrapper<>(null));
        errorData.setValue(new EventWrapper<>(null));
    }
}
