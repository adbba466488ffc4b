package com.yandex.pay.base.presentation.views.extentions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

private const val TAG = "contextUtils"

inline fun <reified T> Context.intentFor(): Intent = createIntent(this, T::class.java)

fun <T> createIntent(ctx: Context, clazz: Class<out T>): Intent = Intent(ctx, clazz)

private fun Intent.newTask() = apply {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

/**
 * Attempts to start the activity, if possible (activity exists and app has enough permissions)
 * @return <code>true</code> if activity was launched, <code>false</code> otherwise.
 * */
fun Context.startActivitySafe(intent: Intent): Boolean {
    // A handler is checked first, so an unhandled intent returns false without throwing.
    if (packageManager.resolveActivity(intent, 0) == null) return false

    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. This changes the
    // caller's intent.
    if (this !is Activity) {
        intent.newTask()
    }
    // Launch can still fail after resolving, or be refused for missing permissions.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e(TAG, "Failed to start activity", e)
        return false
    } catch (e: SecurityException) {
        Log.e(TAG, "Failed to start activity", e)
        return false
    }

    return true
}
