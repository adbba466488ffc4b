/*
 * Receives locale-change broadcasts; onReceive is empty, so each one is ignored without action.
 */
package ru.zendavex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocaleChangedReceiver extends BroadcastReceiver {
	private static final String TAG = "TEST";
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
