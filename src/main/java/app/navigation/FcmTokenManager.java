/*
 * Obtains the Firebase Cloud Messaging token, keeps it in memory and writes it to preferences
 * under "fb_token" on the background executor. fetchToken starts the request, and a successful
 * result goes through setToken. A failed task leaves the earlier token unchanged. The public
 * preferences and executor fields must be set before a token arrives.
 */
package app.navigation;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;

public class FcmTokenManager {

  public AppPreferences preferences;
  public BackgroundExecutor executor;

  private String token;

  private void onTokenComplete(Task<String> task) {
    if (!task.isSuccessful()) {
      return;
    }
    setToken(task.getResult());
  }

  /**
   * Сохраняет токен Firebase
   */
  private void saveToken() {
    // The field is read once, so the emptiness check and the write use the same value even if
    // setToken runs again meanwhile.
    String token = this.token;
    // A null or empty token is not written, so the last saved value stays.
    if (!TextUtils.isEmpty(token)) {
      preferences.saveString("fb_token", token);
    }
  }

  /**
   * Запускает фоновую таску для сохранения токена
   */
  private void scheduleTokenSave() {
    executor.execute(this::saveToken);
  }

  /**
   * Возвращает токен FCM
   */
  public String getToken() {
    return token;
  }

  /**
   * Запрашивает токен FCM
   */
  public void fetchToken() {
    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onTokenComplete);
  }

  public void setToken(String token) {
    this.token = token;
    scheduleTokenSave();
  }
}
