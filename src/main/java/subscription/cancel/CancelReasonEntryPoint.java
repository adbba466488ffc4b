/*
 * Declares the member-injection hook in the fragment component that CancelReasonHiltBase.inject
 * calls to fill CancelReasonFragment's fields.
 */
package subscription.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = CancelReasonFragment.class
)
public interface CancelReasonEntryPoint {
    void injectCancelReasonFragment(CancelReasonFragment cancelReasonFragment);
}
