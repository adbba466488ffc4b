/*
 * Replays PhotoEditorFragment's left spot animation until it has played three times (the counter
 * goes 3, 2, 1, and 0 stops it), and stops at once if the fragment is no longer added.
 */
package app.photoeditor;

import android.view.animation.Animation;

import app.textwatch.AnimationEndListener;

class LeftSpotListener extends AnimationEndListener {
    final PhotoEditorFragment fragment;
    int remainingLoops = 3;

    LeftSpotListener(PhotoEditorFragment photoEditorFragment) {
        super();
        this.fragment = photoEditorFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!fragment.isAdded()) return;
        remainingLoops--;

        if (remainingLoops > 0) {
            animation.start();
        }
    }
}
