package ru.zendavex;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Puts the platform's TabHost code back (robolectric.properties names these shadows). Robolectric's
 * own TabHost shadow answers getTabWidget() only when the TabHost's context is an Activity, and a
 * Hilt fragment's views have its context wrapper (the sticker store's tabs); on a device the
 * platform's TabHost answers. No method is shadowed, so the platform's code runs.
 */
@Implements(TabHost.class)
public class PlatformTabHost extends ShadowViewGroup {

    /** The platform's tab spec, which the platform's TabHost reads the indicator and content from. */
    @Implements(TabHost.TabSpec.class)
    public static class PlatformTabSpec {
    }
}
