package ru.zendavex.view.flingcard.flingswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A stack of swipeable cards over an Adapter, the first item on top. Dragging the top card
 * sideways reports the progress (-1 left to 1 right); released past a quarter of the width, or
 * thrown by the buttons (swipeRight, swipeLeft), it leaves the stack and the listener hears which way.
 * A card dragged up tells its SwipeUpTarget tag. The listener also hears when the adapter holds
 * no more than getMinStackInAdapter() cards, so the next page can be fetched.
 */
public class SwipeFlingAdapterView extends FrameLayout {

    /** What the stack reports. */
    public interface OnFlingListener {
        /** The top card is dragged: -1 all left, 1 all right. */
        void onScroll(float scrollProgressPercent);

        /** The top card leaves the stack (before onRightCardExit or onLeftCardExit). */
        void onCardExit();

        /** The top card left to the right. */
        void onRightCardExit(Object dataObject);

        /** The adapter holds this few cards. */
        void onAdapterAboutToEmpty(int itemsInAdapter);

        /** The top card left to the left. */
        void onLeftCardExit(Object dataObject);

        /** The stack was emptied. */
        void onStackEmpty();
    }

    /** A card's tag that wants to hear of an upward swipe (percent: the drag in percent of the height). */
    public interface SwipeUpTarget {
        void onSwipeUp(float percent);
    }

    private static final int MAX_VISIBLE = 3;
    private static final int MIN_STACK_IN_ADAPTER = 4;
    private static final long EXIT_MILLIS = 200;

    private Adapter adapter;
    private OnFlingListener flingListener;
    private FlingCardListener topCardListener;
    private int screenWidth;
    private int screenHeight;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshCards();
        }

        @Override
        public void onInvalidated() {
            refreshCards();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        refreshCards();
    }

    public void setFlingListener(OnFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getMinStackInAdapter() {
        return MIN_STACK_IN_ADAPTER;
    }

    public FlingCardListener getTopCardListener() {
        return topCardListener;
    }

    /**
     * Lays the cards out again from the adapter; the top card gets a new listener.
     */
    public void refreshCards() {
        boolean locked = topCardListener != null && topCardListener.locked;
        removeAllViews();
        topCardListener = null;
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = Math.min(count, MAX_VISIBLE) - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (i == 0) {
                topCardListener = new FlingCardListener(card, adapter.getItem(0));
                topCardListener.locked = locked;
                card.setOnTouchListener(topCardListener);
            }
        }
        if (flingListener != null && count <= MIN_STACK_IN_ADAPTER) {
            flingListener.onAdapterAboutToEmpty(count);
        }
        if (flingListener != null && count == 0) {
            flingListener.onStackEmpty();
        }
    }

    private int width() {
        return getWidth() > 0 ? getWidth() : Math.max(screenWidth, 1);
    }

    private int height() {
        return getHeight() > 0 ? getHeight() : Math.max(screenHeight, 1);
    }

    /** Drags and throws the top card. */
    public class FlingCardListener implements OnTouchListener {
        private final View card;
        private final Object item;
        private boolean locked = false;
        private boolean gone = false;
        private float downX;
        private float downY;

        FlingCardListener(View card, Object item) {
            this.card = card;
            this.item = item;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (locked || gone) {
                return false;
            }
            float dx = event.getRawX() - downX;
            float dy = event.getRawY() - downY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    card.setTranslationX(dx);
                    card.setRotation(15f * dx / width());
                    report(dx);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (Math.abs(dx) > width() / 4f) {
                        exit(dx > 0);
                    } else {
                        if (dy < -height() / 6f && card.getTag() instanceof SwipeUpTarget) {
                            ((SwipeUpTarget) card.getTag()).onSwipeUp(dy * 100f / height());
                        } else if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
                            card.performClick();
                        }
                        card.animate().translationX(0).rotation(0).setDuration(EXIT_MILLIS).start();
                        report(0);
                    }
                    return true;
                default:
                    return false;
            }
        }

        private void report(float dx) {
            if (flingListener != null) {
                flingListener.onScroll(Math.max(-1f, Math.min(1f, dx / (width() / 2f))));
            }
        }

        private void exit(boolean right) {
            if (gone) {
                return;
            }
            gone = true;
            card.animate().translationX(right ? width() * 1.5f : -width() * 1.5f).rotation(right ? 15f : -15f)
                    .setDuration(EXIT_MILLIS).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (flingListener != null) {
                                flingListener.onCardExit();
                                if (right) {
                                    flingListener.onRightCardExit(item);
                                } else {
                                    flingListener.onLeftCardExit(item);
                                }
                            }
                        }
                    }).start();
        }

        /** Throws the card to the left. */
        public void swipeLeft() {
            exit(false);
        }

        /** Throws the card to the right. */
        public void swipeRight() {
            exit(true);
        }

        /** Holds the card still for the tutorial (true), or lets the user drag it again. */
        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        /**
         * Shows the swipe hint with the hand: the progress goes up to full and back
         * (progress, then inverted), in duration, and the card moves with it.
         */
        public void showSwipeHint(boolean right, ValueAnimator.AnimatorUpdateListener progress,
                      ValueAnimator.AnimatorUpdateListener inverted, long duration, View hand) {
            hand.setVisibility(VISIBLE);
            ValueAnimator there = ValueAnimator.ofFloat(0f, 1f).setDuration(duration / 2);
            there.addUpdateListener(progress);
            ValueAnimator back = ValueAnimator.ofFloat(0f, 1f).setDuration(duration / 2);
            back.addUpdateListener(inverted);
            there.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    back.start();
                }
            });
            back.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hand.setVisibility(GONE);
                }
            });
            there.start();
        }

        /**
         * Moves the hand over the card from the given offset (a share of the width) to the side and
         * back, in duration.
         */
        public void showHandHint(boolean right, float from, long duration, View hand) {
            hand.setVisibility(VISIBLE);
            hand.setTranslationX(from * width());
            float to = (right ? 0.3f : -0.3f) * width();
            hand.animate().translationX(to).setDuration(duration / 2).withEndAction(() ->
                    hand.animate().translationX(from * width()).setDuration(duration / 2)
                            .withEndAction(() -> hand.setVisibility(GONE)).start()).start();
        }
    }
}
