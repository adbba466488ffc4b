/*
 * Builds a top-aligned notice from a layout by filling its optional icon and text views. show then
 * attaches it to the activity's content frame and schedules its own removal after the duration.
 * Click handlers remove the notice before running the caller's code. dismiss does nothing once the
 * view is detached, so later calls, including the timed one, are harmless.
 */
package ru.zendavex.view.customsnackbar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.zendavex.app.R;

/**
 * The app's in-app notice: a bar at the top of the screen with an icon or picture and a text,
 * that closes by itself after its duration (3 s when 0).
 */
public class Snackbar {
    private final Activity activity;
    private final View view;
    private final int duration;

    private Snackbar(Activity activity, View view, int duration) {
        this.activity = activity;
        this.view = view;
        // A zero or negative duration falls back to 3000 ms, so make with 0 closes after three
        // seconds.
        this.duration = duration > 0 ? duration : 3000;
    }

    public static Snackbar make(Activity activity, View rootView, int layoutId, int iconResId, String text, int duration, int appIcon) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        ImageView icon = view.findViewById(R.id.snackbar_icon);
        if (icon != null) {
            // A zero iconResId falls back to appIcon.
            icon.setImageResource(iconResId != 0 ? iconResId : appIcon);
        }
        TextView textView = view.findViewById(R.id.snackbar_text);
        if (textView != null) {
            textView.setText(text);
        }
        return new Snackbar(activity, view, duration);
    }

    public void setImage(Bitmap bitmap) {
        ImageView icon = view.findViewById(R.id.snackbar_icon);
        if (icon != null) {
            icon.setImageBitmap(bitmap);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // A click anywhere on the notice removes it first, then calls the listener.
        view.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    public void setOnActionClickListener(View.OnClickListener listener) {
        // The action view is made visible only when a listener is given; a layout without that
        // view ignores the call.
        View action = view.findViewById(R.id.snackbar_action);
        if (action != null) {
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(v -> {
                dismiss();
                listener.onClick(v);
            });
        }
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame is a FrameLayout, so Gravity.TOP in these params pins the notice to
        // the top, over the rest of the screen.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The timed dismiss still runs after a manual one, where it finds no parent and does
        // nothing.
        view.postDelayed(this::dismiss, duration);
    }

    public void dismiss() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
