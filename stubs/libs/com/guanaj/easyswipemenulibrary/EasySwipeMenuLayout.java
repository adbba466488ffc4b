// Stand-in for the EasySwipeMenuLayout library (com.guanaj.easyswipemenulibrary), which no registry
// serves: a row whose children are [left menu,] content[, right menu] side by side; the menus stay
// hidden until a horizontal swipe over the row shows the one on the side it uncovers.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class EasySwipeMenuLayout extends LinearLayout {
    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    private float downX;
    private final int touchSlop;

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        resetStatus();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
    }

    /** Hides both menus: the row shows its content only. */
    public void resetStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(isMenu(child) ? GONE : VISIBLE);
        }
    }

    private boolean isMenu(View child) {
        return getChildCount() > 1 && (child == getChildAt(getChildCount() - 1) || getChildCount() == 3 && child == getChildAt(0));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A swipe to the left uncovers the right menu, to the right the left one.
            if (dx < -touchSlop && canLeftSwipe) {
                getChildAt(getChildCount() - 1).setVisibility(VISIBLE);
            } else if (dx > touchSlop && canRightSwipe && getChildCount() == 3) {
                getChildAt(0).setVisibility(VISIBLE);
            }
        }
        return true;
    }
}
