// Stand-in for android-viewbadger's BadgeView (not served by any registry): a small text badge, placed
// in a layout like any TextView.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BadgeView extends TextView {
    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
