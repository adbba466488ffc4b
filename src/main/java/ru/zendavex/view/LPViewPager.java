package ru.zendavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The photo pager: a ViewPager that lets go of its adapter when its screen closes, and ignores the
 * zoom library's touch errors.
 */
public class LPViewPager extends ViewPager {
    public LPViewPager(Context context) {
        super(context);
    }

    public LPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        setAdapter(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
