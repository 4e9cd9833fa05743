package com.ixtenia.riddle.children;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/**
 * Robolectric's own TabActivity shadow hands out a TabHost outside the window, so the window has
 * no content when MainActivity sets its custom title. This one shadows nothing: TabActivity's real
 * getTabHost sets the tab layout as the content, as on a device. Tab specs stay Robolectric's.
 */
@Implements(TabActivity.class)
public class TabActivityShadow extends ShadowActivityGroup {
}
