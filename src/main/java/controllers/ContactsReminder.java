package controllers;

import android.app.Activity;

import app.notify.ToastHelper;

import ru.zendavex.app.R;

/**
 * Reminds the user, once the free-contacts limit has been reset, that new chats can be started again.
 */
public class ContactsReminder {
    public ToastHelper toastHelper;

    public void show(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            toastHelper.showToastResourceWithDuration(R.string.str_contacts_reminder, 1);
        }
    }
}
