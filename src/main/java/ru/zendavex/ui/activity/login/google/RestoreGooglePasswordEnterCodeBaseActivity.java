/*
 * Runs Hilt member injection for the enter-code restore activity as soon as it gets a context,
 * using a listener registered in the constructor. inject() takes the generated component from this
 * activity, treats it as a RestoreCodeInjector and passes itself in; the injected flag turns any
 * later call into a no-op.
 */
package ru.zendavex.ui.activity.login.google;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.RestoreCodeInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.zendavex.ui.activity.createmaster.CreateMasterBaseActivity;

abstract class RestoreGooglePasswordEnterCodeBaseActivity extends CreateMasterBaseActivity {

    private boolean injected = false;

    RestoreGooglePasswordEnterCodeBaseActivity() {
        super();
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second call from the listener or a subclass
            // skips this. The cast assumes this instance really is a
            // RestoreGooglePasswordEnterCodeActivity.
            injected = true;
            ((RestoreCodeInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                    .unsafeCast(this)).generatedComponent())
                    .injectCodeActivity(UnsafeCasts.<RestoreGooglePasswordEnterCodeActivity>unsafeCast(this));
        }
    }
}
