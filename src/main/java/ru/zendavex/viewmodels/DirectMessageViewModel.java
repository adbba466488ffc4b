package ru.zendavex.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.net.ApiClient;
import ru.zendavex.data.user.User;

/**
 * The session's wallet in the home shell: the balance of the current user, loaded when the shell
 * opens and again when a payment event changes it.
 */
public class DirectMessageViewModel extends ViewModel {

    public final MutableLiveData<Long> balance = new MutableLiveData<>();

    public void load() {
        User user = ApiClient.getInstance().getUser();
        if (user != null) {
            balance.postValue(user.balance);
        }
    }

    public void refreshBalance() {
        load();
    }
}
