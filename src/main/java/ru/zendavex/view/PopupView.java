/*
 * Wraps PopupWindow so a screen can inflate a layout, optionally under a theme overlay, as a
 * focusable full-screen popup. The screen wires clicks to its views by id, then calls show to
 * place it on the activity's decor view at the chosen gravity and vertical offset. Gravity and
 * offset are read only by show, so they must be set before it.
 */
package ru.zendavex.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-screen popup over the activity, from a layout, with click handlers by view id.
 */
public class PopupView extends PopupWindow {
    private final Activity activity;
    private int gravity = Gravity.CENTER;
    private int yOffset;
    private OnShowListener onShowListener;

    public interface OnShowListener {
        void onShow();
    }

    public PopupView(Activity activity, int popupStyle, int layoutResId, int animationStyle, OnDismissListener onDismissListener) {
        // A nonzero popupStyle wraps the activity in that theme before inflating. The last
        // argument, true, makes the window focusable, so it takes key input.
        super(LayoutInflater.from(popupStyle != 0 ? new ContextThemeWrapper(activity, popupStyle) : activity).inflate(layoutResId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        if (animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }
        // Dims what lies below with semi-transparent black.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setOnDismissListener(onDismissListener);
    }

    /** Runs the listener on a click of the view of that id, if the layout has one. */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getContentView().findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Forwards to setOnClickListener with the same behaviour, including ignoring ids the layout
     * lacks.
     */
    public void setClickListener(int viewId, View.OnClickListener listener) {
        setOnClickListener(viewId, listener);
    }

    public void setCloseOnTouchOutside(boolean close) {
        setOutsideTouchable(close);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
    }

    public void show() {
        // A finishing activity is skipped, and then the show listener is not called either.
        if (activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), gravity, 0, yOffset);
        if (onShowListener != null) {
            onShowListener.onShow();
        }
    }
}
