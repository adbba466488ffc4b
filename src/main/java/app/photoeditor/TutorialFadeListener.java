/*
 * First step of the tutorial chain: when the tutorialDescription's first animation ends, it loads
 * edit_photo_tutorial_desc_fade_in_anim through the fragment's wrapped context and plays it on the
 * same view, with TutorialFadeInListener handling its end. Nothing runs once the fragment is
 * detached.
 */
package app.photoeditor;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ru.zendavex.app.R;

import app.textwatch.AnimationEndListener;

class TutorialFadeListener extends AnimationEndListener {
    final PhotoEditorFragment fragment;

    TutorialFadeListener(PhotoEditorFragment photoEditorFragment) {
        super();
        this.fragment = photoEditorFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!fragment.isAdded()) return;

        final Animation startAnim = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.edit_photo_tutorial_desc_fade_in_anim);
        startAnim.setAnimationListener(new TutorialFadeInListener(this));
        fragment.binding.tutorialDescription.startAnimation(startAnim);
    }
}
