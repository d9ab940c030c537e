/*
 * Robolectric tests for the ad helpers and the back-press counter. The first test runs each ad
 * helper inside a real activity, drains the main looper so queued callbacks run, and checks that
 * with no ad filled each helper ends on its last fallback view. The second test checks that every
 * unusable ads-click setting makes each back press answer true.
 */
package com.ralvato.freejiyomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvato.freejiyomusic.adsManager.BannerAdsSinglton;
import com.ralvato.freejiyomusic.adsManager.FBAdsManager;
import com.ralvato.freejiyomusic.adsManager.NetworkStatus;
import com.ralvato.freejiyomusic.adsManager.RewardAdsManager;
import com.ralvato.freejiyomusic.constant.MusicConstant;
import com.ralvato.freejiyomusic.ui.activity.Constant;
import com.ralvato.freejiyomusic.ui.activity.Preference;
import com.ralvato.freejiyomusic.ui.activity.RoomDatabaseActivity;
import com.ralvato.freejiyomusic.ui.activity.Utill;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {

    /**
     * Runs every task queued on the main looper, so the callbacks the helpers posted have happened
     * before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachAdChainFallsThroughToItsLastNetworkWhenNoAdFills() {
        RoomDatabaseActivity activity = Robolectric.buildActivity(RoomDatabaseActivity.class).setup().get();

        View screen = LayoutInflater.from(activity).inflate(R.layout.activity_now_playing, null);
        BannerAdsSinglton.createFBLoadBanner(activity, screen);
        // Checked before draining: the StartApp banner is hidden until the queued work runs. After
        // that it is visible while the other two containers are gone.
        assertEquals(View.GONE, screen.findViewById(R.id.startAppBanner).getVisibility());
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.fb_banner_container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.startAppBanner).getVisibility());

        LinearLayout slot = new LinearLayout(activity);
        NetworkStatus.FbNativebanner(activity, slot);
        idle();
        // After draining, the slot holds exactly an AdView followed by a StartApp Banner.
        assertEquals(2, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(slot.getChildAt(1) instanceof Banner);

        Constant.FbFullAds(activity);
        // The loading dialog shows right after the call and is gone once the looper is drained.
        assertTrue(Utill.progressDialog.isShowing());
        idle();
        assertFalse(Utill.progressDialog.isShowing());

        FBAdsManager.createFBAds(activity);
        // Straight after creation no ad has loaded, while the reward helper already returns an ad
        // object.
        assertFalse(FBAdsManager.getFBAds().isAdLoaded());
        RewardAdsManager.createAd(activity);
        assertNotNull(RewardAdsManager.getAd());
    }

    @Test
    public void anUnusableAdsClickSettingCountsAsOne() {
        Robolectric.buildActivity(RoomDatabaseActivity.class).setup();
        // "" and "two" fail parsing and fall back to 1, while "0" is raised to 1 by Math.max.
        for (String setting : new String[]{"", "two", "0"}) {
            Preference.set_AdsClick(setting);
            // Two trues in a row rule out any N above 1. A larger N resets to 0 on a true and so
            // answers false on the next press.
            assertTrue(MusicConstant.isBackCountZero());
            assertTrue(MusicConstant.isBackCountZero());
        }
    }
}
