/*
 * Extends a zoomable image view so that a single tap toggles a full-screen mode. Entering it fades
 * out the views registered with setViews, then disables them and hides them; the next tap restores
 * them at once. After each toggle the application is told to switch status bar visibility to
 * match. setViews must be called first, since it builds the fade animation and hide and restore
 * return early while no views are set.
 */
package ru.zendavex.ui;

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

import ru.zendavex.app.LPApplication;

public class LPImageViewTouch extends ImageViewTouch {

	public static final String TAG = "LPImageViewTouch";
	private ArrayList<View> views;
	private boolean isFullScreenMode = false;
	private AlphaAnimation fadeOutAnimation;
	private static final int FADE_ANIMATION_DURATION = 250;


	public LPImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LPImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LPImageViewTouch(Context context) {
        super(context);
    }

    /**
     * Each call replaces the list and resets the mode to not full screen; one shared fade
     * animation serves all views.
     */
    public void setViews(View...views) {
        this.views = new ArrayList(Arrays.asList(views));
		isFullScreenMode = false;
		fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeOutAnimation.setDuration(FADE_ANIMATION_DURATION);
		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				/* NOP */
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// After the fade, alpha 0 and GONE keep the views hidden and out of the layout
				// once the animation no longer applies.
				try
				{
					if ( LPImageViewTouch.this.views == null) {
						return;
					}
					for (View view : LPImageViewTouch.this.views) {
						if (view != null) {
							view.setAlpha(0f);
							view.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "", e);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				/* NOP */
			}
		});
    }
	public ArrayList<View> getViews() {
		return this.views;
	}

	/**
	 * скрыть view и перейти в полноэкранный режим
	 */
	private void hide() {
		if ( views == null) {
			return;
		}
		isFullScreenMode = true;
		for (View v: views) {
			// Only visible views fade; they are disabled first so they ignore input during the
			// fade.
			if ((v != null) && (v.getVisibility() == View.VISIBLE) ) {
				v.setEnabled(false);
				v.startAnimation(fadeOutAnimation);
			}
		}
	}
	private void restore() {
		if ( views == null) {
			return;
		}
		isFullScreenMode = false;
		for (View v: views) {
			if (v != null) {
				v.setEnabled(true);
				// Clearing the animation stops a fade still running, so its end callback cannot
				// hide the view again after the restore.
				v.clearAnimation();
				v.setAlpha(1f);
				v.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        try {
			if (isFullScreenMode) {
				restore();
			} else {
				hide();
			}
			// Receives the mode after the toggle, so true right after hide and false right after
			// restore.
			LPApplication.getInstance().switchStatusBarVisibility(UserHomeActivity.getInstance(), isFullScreenMode);
        } catch (Exception e) {
			Log.e(TAG,"", e);
		}
		// The tap is always reported as handled, even when an exception was logged.
		return true;
    }
}
