package subscription.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = CancelSurveyFragment.class
)
public interface CancelSurveyComponent {
    /**
     * Fills injected fields of a CancelSurveyFragment; called once per instance on attach.
     */
    void injectCancelSurveyFragment(CancelSurveyFragment fragment);
}
