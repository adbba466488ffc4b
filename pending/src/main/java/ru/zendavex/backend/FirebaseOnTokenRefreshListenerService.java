/*
 * When the instance ID token is refreshed, reads the current token, logs it, saves it under
 * "firebase_token" in the default shared preferences, and sends it to in-app listeners in a local
 * "registrationComplete" intent that carries the same key as an extra.
 */
package ru.zendavex.backend;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseOnTokenRefreshListenerService extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh()
    {
        String strFirebaseUniqueID = FirebaseInstanceId.getInstance().getToken();
        Log.d("TEST", "Refreshed token: " + strFirebaseUniqueID);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("firebase_token", strFirebaseUniqueID);
        editor.apply();

        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("firebase_token", strFirebaseUniqueID);

        // LocalBroadcastManager delivers this intent only to receivers registered inside this
        // app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
