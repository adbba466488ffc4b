/*
 * Follows the same lifecycle as the smaller notice, but show also records this notice in
 * SnackbarQueue as current, and dismiss clears that record. Other code can therefore tell whether
 * one is on screen. make needs the layout to contain the image, icon, title, text and action
 * views, since each is cast and used without a null check.
 */
package ru.zendavex.view.customsnackbar2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.zendavex.app.R;

/**
 * The larger in-app notice: a picture (or its placeholder), an icon, a title, a description and an
 * action button; it closes by itself after its duration (4 s when 0).
 */
public class Snackbar2 {
    private final Activity activity;
    private final View view;
    private final int duration;

    private Snackbar2(Activity activity, View view, int duration) {
        this.activity = activity;
        this.view = view;
        // A zero or negative duration becomes 4000 ms.
        this.duration = duration > 0 ? duration : 4000;
    }

    public static Snackbar2 make(Activity activity, View rootView, int layoutId, int placeholderResId, int iconResId,
                                 String title, String description, String buttonTitle, int duration, int appIcon) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        ((ImageView) view.findViewById(R.id.snackbar_image)).setImageResource(placeholderResId);
        ((ImageView) view.findViewById(R.id.snackbar_icon)).setImageResource(iconResId != 0 ? iconResId : appIcon);
        ((TextView) view.findViewById(R.id.snackbar_title)).setText(title);
        ((TextView) view.findViewById(R.id.snackbar_text)).setText(description);
        Button action = view.findViewById(R.id.snackbar_action);
        action.setText(buttonTitle);
        // A null or empty button title hides the button, and setAction shows it again later.
        action.setVisibility(buttonTitle == null || buttonTitle.isEmpty() ? View.GONE : View.VISIBLE);
        return new Snackbar2(activity, view, duration);
    }

    /** The picture; blurred ones are shown dimmed. */
    public void setImage(Bitmap bitmap, boolean blur) {
        ImageView image = view.findViewById(R.id.snackbar_image);
        image.setImageBitmap(bitmap);
        image.setAlpha(blur ? 0.4f : 1f);
    }

    public void setAction(String title, View.OnClickListener listener) {
        Button action = view.findViewById(R.id.snackbar_action);
        action.setText(title);
        action.setVisibility(View.VISIBLE);
        // Dismisses first, so the notice is gone and the queue cleared before the caller's code
        // runs, for example if that code shows the next notice.
        action.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    public void setOnActionClickListener(View.OnClickListener listener) {
        // Unlike setAction, this keeps the button's text and visibility, so a button hidden by
        // make stays hidden.
        view.findViewById(R.id.snackbar_action).setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        view.postDelayed(this::dismiss, duration);
        // Registered after attaching; a notice shown before this one closes replaces it as
        // current.
        SnackbarQueue.getInstance().setCurrent(this);
    }

    public void dismiss() {
        // clear resets the queue only if this notice is still current, so a late timed dismiss
        // cannot wipe a newer notice's record.
        SnackbarQueue.getInstance().clear(this);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
