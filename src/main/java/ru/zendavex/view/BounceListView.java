/*
 * An expandable list that lets vertical over-scroll reach a fixed, density-scaled bounce distance
 * and keeps at most one group open. Registering itself as the group-expand listener means every
 * expansion collapses all other groups.
 */
package ru.zendavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ExpandableListView;

public class BounceListView extends ExpandableListView implements ExpandableListView.OnGroupExpandListener {
    private Context context;
    private int bounceDistance;
    private int overScrollY;

    public BounceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        configure();
    }

    private void configure() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 100 density-independent pixels converted to pixels, e.g. density 2.0 gives 200; the cast
        // truncates fractions.
        bounceDistance = (int) (100 * displayMetrics.density);
        setOnGroupExpandListener(this);
    }

    // Allows vertical over-scrolling up to the density-scaled bounce distance.
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        this.overScrollY = scrollY;
        // The caller's maxOverScrollY is ignored and replaced by bounceDistance, which is what
        // enables the bounce.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, bounceDistance, isTouchEvent);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        collapseOtherGroups(groupPosition);
    }

    public void collapseOtherGroups(int groupPosition) {
        // Needs an adapter already set, or this lookup fails.
        int groupCount = getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition) {
                collapseGroup(i);
            }
        }
    }
}
