/*
 * Second step of the tutorial chain: when the tutorialDescription animation started by
 * TutorialFadeListener ends, it hides the tutorial overlay and hands over to
 * startDescriptionAnimation, unless the fragment has been detached.
 */
package app.photoeditor;

import android.view.View;
import android.view.animation.Animation;

import app.textwatch.AnimationEndListener;

class TutorialFadeInListener extends AnimationEndListener {
    final TutorialFadeListener parent;

    TutorialFadeInListener(TutorialFadeListener tutorialFadeListener) {
        super();
        this.parent = tutorialFadeListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!parent.fragment.isAdded()) return;

        //Убираем оверлей
        parent.fragment.binding.tutorialOverlay.setVisibility(View.GONE);

        parent.fragment.startDescriptionAnimation();
    }
}
