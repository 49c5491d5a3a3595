/*
 * Each test gets a fresh Godot stub with a Robolectric Activity and the plug-in loaded from the
 * manifest. It calls the plug-in's public methods and compares the ordered strings the stub
 * records: a signal's name, followed by its arguments in brackets. heldAd reads the private
 * rewardVideoAd field by reflection, so renaming that field breaks several tests.
 */
package com.elletix.pangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;
import java.util.List;

import org.godotengine.godot.Godot;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PangleAdPluginTest {
    private static final String CODE_ID = "901121365";

    private Godot godot;
    private PangleAdPlugin plugin;

    @Before
    public void setUp() throws Exception {
        godot = new Godot(Robolectric.buildActivity(Activity.class).setup().get());
        plugin = (PangleAdPlugin) GodotHostExample.loadPlugin(godot);
    }

    /**
     * The debug flag is false here, and a successful call appends "sdk_initialized" and then
     * "ad_loaded". That is why later tests expect these two signals first and look at later
     * signals from index 2.
     */
    private void loadAd() {
        plugin.initSDK("5001121", "Game", false);
        plugin.loadRewardAd(CODE_ID, 10, "coins");
    }

    /**
     * Returns null when no ad is held, and throws NoSuchFieldException if the field is renamed.
     */
    private TTRewardVideoAd heldAd() throws Exception {
        Field field = PangleAdPlugin.class.getDeclaredField("rewardVideoAd");
        field.setAccessible(true);
        return (TTRewardVideoAd) field.get(plugin);
    }

    @Test
    public void manifestRegistersPluginUnderItsName() {
        assertEquals("PangleAdPlugin", plugin.getPluginName());
    }

    @Test
    public void initSdkSignalsOnEveryCall() {
        plugin.initSDK("5001121", "Game", true);
        plugin.initSDK("5001121", "Game", true);
        // Two calls give two signals, so initialisation is not skipped when it is repeated.
        assertEquals(List.of("sdk_initialized", "sdk_initialized"), godot.signals);
    }

    @Test
    public void initSdkFailures() throws Exception {
        // The empty app ID gets through to the SDK stub's start, which fails with code 4000.
        plugin.initSDK("", "Game", false);
        // With no Activity, the plug-in fails with code 1 before it reaches the SDK, and it
        // reports this only to this second Godot.
        Godot noActivity = new Godot(null);
        ((PangleAdPlugin) GodotHostExample.loadPlugin(noActivity)).initSDK("5001121", "Game", false);

        assertEquals(List.of("sdk_init_failed [4000, app id is empty]"), godot.signals);
        assertEquals(List.of("sdk_init_failed [1, Activity is null]"), noActivity.signals);
    }

    @Test
    public void loadSignalsOnceAndReusesHeldAdForSameCodeId() throws Exception {
        loadAd();
        assertTrue(plugin.isAdReady());
        TTRewardVideoAd ad = heldAd();
        // A second load with the same code ID keeps the same ad instance but still emits
        // ad_loaded.
        plugin.loadRewardAd(CODE_ID, 10, "coins");

        assertSame(ad, heldAd());
        assertEquals(List.of("sdk_initialized", "ad_loaded", "ad_loaded"), godot.signals);
    }

    @Test
    public void loadFailuresAndRetryAfterAnotherCodeIdWasCached() {
        // Loading before initSDK fails with code 1.
        plugin.loadRewardAd(CODE_ID, 10, "coins");
        loadAd();
        // An empty code ID fails in the loader stub with 40006 on each call, and afterwards
        // isAdReady is false even though CODE_ID had loaded.
        plugin.loadRewardAd("", 10, "coins");
        plugin.loadRewardAd("", 10, "coins");

        assertFalse(plugin.isAdReady());
        assertEquals(List.of("ad_load_failed [1, SDK未初始化]", "sdk_initialized", "ad_loaded",
            "ad_load_failed [40006, code id is empty]", "ad_load_failed [40006, code id is empty]"),
            godot.signals);
    }

    @Test
    public void showPlaysHeldAdOnceThenSameCodeIdLoadsAnew() {
        loadAd();
        plugin.showRewardAd();
        assertFalse(plugin.isAdReady());
        // A show with no held ad emits nothing, since no signal is expected between ad_closed and
        // the next ad_loaded.
        plugin.showRewardAd();
        // Once the ad has been shown, the same code ID loads again instead of reusing the old ad.
        plugin.loadRewardAd(CODE_ID, 10, "coins");

        assertEquals(List.of("sdk_initialized", "ad_loaded", "ad_shown", "ad_reward_earned", "ad_closed",
            "ad_loaded"), godot.signals);
    }

    @Test
    public void viewerEventsBecomeSignals() throws Exception {
        loadAd();
        // The test fires listener events directly because the stub's show never raises skip, error
        // or invalid-reward events.
        TTRewardVideoAd.RewardAdInteractionListener listener = heldAd().getRewardAdInteractionListener();
        listener.onSkippedVideo();
        listener.onVideoError();
        listener.onRewardArrived(false, 0, new Bundle());

        assertEquals(List.of("ad_skipped", "ad_error [视频播放错误]", "ad_reward_failed"),
            godot.signals.subList(2, 5));
    }

    @Test
    public void showThatThrowsSendsShowFailed() throws Exception {
        loadAd();
        // Without a listener, the stub's showRewardVideoAd throws NullPointerException on its
        // first call to the listener. The test expects the plug-in to turn that into a single
        // ad_show_failed.
        heldAd().setRewardAdInteractionListener(null);
        plugin.showRewardAd();

        // The three signals are the two from loadAd plus the failure, and only the prefix is
        // checked because the message argument is not fixed.
        assertEquals(3, godot.signals.size());
        assertTrue(godot.signals.get(2).startsWith("ad_show_failed"));
    }
}
