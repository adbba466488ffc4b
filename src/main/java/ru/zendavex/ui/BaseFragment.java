package ru.zendavex.ui;

import android.view.View;

import app.photo.BaseFragment2;

/**
 * The base of the older screens, shown in the same shell as the newer ones: the screen's root view
 * under its older name, a tag for its log lines, and the back and clean-up hooks they override.
 */
public abstract class BaseFragment extends BaseFragment2 {
    protected final String TAG = getClass().getSimpleName();

    protected View root;

    /** The back key reached this screen. */
    public void onBackEvent() {
    }

    /** The screen leaves for good. */
    public void cleanUp() {
    }
}
