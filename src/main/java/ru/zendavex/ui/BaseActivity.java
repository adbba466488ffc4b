package ru.zendavex.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The base of the app's activities: a Hilt activity holder whose subclasses inject their members
 * through inject(), before the activity is created.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private ActivityComponentManager componentManager;

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Hilt view models come from the activity component, the others from the default factory. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt subclasses inject the activity's members here. */
    protected void inject() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);
    }

    /** The registration's step bar: the bar covers current of total parts of its base's width. */
    protected void setupProgressBar(int baseId, int barId, final int total, final int current) {
        final View base = findViewById(baseId);
        final View bar = findViewById(barId);
        base.post(() -> {
            bar.getLayoutParams().width = base.getWidth() * current / Math.max(1, total);
            bar.requestLayout();
        });
    }
}
