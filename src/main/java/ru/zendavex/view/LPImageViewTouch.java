/*
 * Zoomable image view that shows or hides a set of overlay views on each single tap. setup must
 * run first to store the callback, the views and a 250 ms fade-out. Hiding fades each visible view
 * and sets it GONE when the fade ends, while showing restores every view at once. After each
 * toggle the callback gets the home activity instance and the new hidden state.
 */
package ru.zendavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.Arrays;

import app.notify.PhotoActionCallback;

import ru.zendavex.ui.activity.UserHomeActivity;

public class LPImageViewTouch extends ImageViewTouch {

    private PhotoActionCallback tapListener;

    /**
     * Holds the state that the next tap toggles from. It is set as soon as the fade starts, so a
     * second tap during the fade shows the views again.
     */
    private boolean viewsHidden = false;
    private ArrayList views;
    private AlphaAnimation fadeAnimation;

    public LPImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void hideViews() {
        if (views != null) {
            viewsHidden = true;
            for (View view : (ArrayList<View>) views) {
                if (view != null) {
                    // Only visible views fade and are disabled, but showViews later makes every
                    // listed view visible.
                    if (view.getVisibility() == VISIBLE) {
                        view.setEnabled(false);
                        view.startAnimation(fadeAnimation);
                    }
                }
            }
        }
    }

    private void showViews() {
        if (views != null) {
            viewsHidden = false;
            for (View view : (ArrayList<View>) views) {
                if (view != null) {
                    view.setEnabled(true);
                    view.clearAnimation();
                    // Alpha and visibility are reset because the fade's end handler left them at 0
                    // and GONE.
                    view.setAlpha(1.0f);
                    view.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void setup(PhotoActionCallback listener, View... viewsToAnimate) {
        this.tapListener = listener;
        // A null varargs array gives an empty list, so the show and hide loops do nothing.
        this.views = viewsToAnimate==null ? new ArrayList() : new ArrayList(Arrays.asList(viewsToAnimate));
        this.viewsHidden = false;

        // One animation instance is started on every faded view, and its end handler hides the
        // whole list each time it fires.
        this.fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        this.fadeAnimation.setDuration(250);
        this.fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once faded out, keep the views hidden
                try {
                    if (views != null) {
                        for (View view : (ArrayList<View>) views) {
                            if (view != null) {
                                view.setAlpha(0.0f);
                                view.setVisibility(GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("LPImageViewTouch", "", e);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public ArrayList<View> getViews() {return this.views;}

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        try {
            if (viewsHidden) showViews(); else hideViews();
            // Reports the state after the toggle: true means the overlay is now hidden.
            tapListener.onOverlayToggled(UserHomeActivity.getInstance(), viewsHidden);
        } catch (Exception ex) {
            Log.e("LPImageViewTouch", "", ex);
        }
        // The tap is always reported as consumed, even when the toggle throws.
        return true;
    }

    // The zoom library keeps the scale bounds protected; the photo pager sets them.
    @Override
    public void setMinScale(float value) {
        super.setMinScale(value);
    }

    @Override
    public void setMaxScale(float value) {
        super.setMaxScale(value);
    }
}
