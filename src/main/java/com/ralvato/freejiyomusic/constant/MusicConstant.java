/*
 * Limits an action to every Nth back press, with N read from the stored ads-click setting. The
 * count lives in one static field that all callers share.
 */
package com.ralvato.freejiyomusic.constant;

import com.ralvato.freejiyomusic.ui.activity.Preference;

public class MusicConstant {

    // Back presses counted since the last one that answered true.
    private static int backCount = 0;

    /**
     * Counts a back press and answers true on every Nth one, N being the "ads_click" setting.
     * An empty, non-numeric or below-1 setting counts as 1, so every press answers true.
     */
    public static boolean isBackCountZero() {
        int every;
        try {
            // trim() lets " 3 " parse as 3. With "3", three presses answer false, false, true, and
            // then the count starts over.
            every = Math.max(1, Integer.parseInt(Preference.get_AdsClick().trim()));
        } catch (NumberFormatException e) {
            every = 1;
        }
        backCount++;
        // >= rather than ==, so a setting lowered mid-count still answers true.
        if (backCount >= every) {
            backCount = 0;
            return true;
        }
        return false;
    }
}
