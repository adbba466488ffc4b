/*
 * Sends one like vote at a time on an AsyncTask, passing a login and two numeric parameters to the
 * account service. A new call cancels any unfinished earlier task, so only the latest vote reports
 * back. The background step returns the server's "own_like" string. onPostExecute passes that
 * string to onFinish or, when it is null, passes the stored response to onException.
 */
package ru.zendavex.manager.sympathy;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.data.LPResponse;

public class SympathyManager {
    private final static String TAG = SympathyManager.class.getSimpleName();

    /**
     * Kept so that the next call can cancel it; a cancelled AsyncTask does not run onPostExecute.
     */
    private AsyncTask<String, Void, String> mThreadLoader;

    // поставит сердечко пользователю
    public void voteSympathy(final Context context, final IManagerSympathyCallback callback, String... params) {
        // The cancel runs before the parameter check, so even a call with bad parameters stops a
        // pending vote.
        if (mThreadLoader != null && mThreadLoader.getStatus() != AsyncTask.Status.FINISHED) {
            mThreadLoader.cancel(true);
        }

        // нужны логин и два числовых параметра
        if (params == null || params.length < 3) {
            Log.e(TAG, "voteSympathy: wrong parameters");
            return;
        }

        mThreadLoader = new AsyncTask<String, Void, String>() {
            private LPResponse response = null;

            @Override
            protected String doInBackground(String... params) {

                // params[1] and params[2] are parsed as decimal integers, for example "3" becomes
                // 3.
                response = LPApplication.getInstance().getAccountService().setLike(params[0], Integer.valueOf(params[1]),
                        Integer.valueOf(params[2]));
                if (!response.ok) {
                    Log.e(TAG, "errno " + response.errno + ", " + response.strErr);
                    return null;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.strServerResponse);
                    int errno = jsonObject.optInt("errno");
                    if (errno != 0) {
                        Log.e(TAG, "errno " + errno
                                + ", " + response.strErr);
                        return null;
                    }

                    // getString throws when own_like is absent; the catch then logs it and the
                    // method returns null.
                    return jsonObject.getString("own_like");

                } catch (Exception e) {
                    Log.e(TAG, "", e);
                }

                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                if (callback == null) {
                    return;
                }

                if (result != null) {
                    callback.onFinish(result);
                } else {
                    // After a JSON errno failure this is still the raw service response; it is
                    // null only if setLike never returned.
                    callback.onException(response);
                }

            }
        };
        mThreadLoader.execute(params);
    }

}
