/*
 * Connects a Godot game to a rewarded-video ad SDK on Android. Godot calls initSDK, then
 * loadRewardAd, then showRewardAd, and each outcome comes back as one of the signals declared in
 * getPluginSignals. initSDK sets up the SDK with a privacy controller. Only after the SDK's start
 * callback succeeds does it create the ad loader that loadRewardAd needs. The load, cache and
 * close callbacks set and clear the shared fields isAdLoaded, isAdLoadedSignalSent, rewardVideoAd
 * and currentAdCodeId, and SDK calls run on the UI thread, so results reach Godot asynchronously
 * as signals rather than return values.
 */
package com.elletix.pangle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashSet;
import java.util.Set;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;
import org.godotengine.godot.plugin.UsedByGodot;

public class PangleAdPlugin extends GodotPlugin {
    private static final String TAG = "PangleAdPlugin";

    private TTAdNative ttAdNative;
    private TTRewardVideoAd rewardVideoAd;
    private Activity activity;
    private Context context;

    /**
     * This flag turns true only in the start success callback. isAdLoaded marks a cached ad that
     * can be shown, and isAdLoadedSignalSent limits ad_loaded to once per load cycle.
     */
    private boolean isSDKInitialized = false;
    private boolean isAdLoaded = false;
    private boolean isAdLoadedSignalSent = false;

    // 当前广告ID（用于防止重复请求）
    private String currentAdCodeId = "";

    public PangleAdPlugin(Godot godot) {
        super(godot);
    }

    /**
     * Signal names and argument types must match what emitSignal passes. For example,
     * ad_load_failed gets the SDK's own code, 1 when the SDK is not initialized, or -1 with the
     * exception message.
     */
    @Override
    public Set<SignalInfo> getPluginSignals() {
        Set<SignalInfo> signals = new HashSet<>();

        signals.add(new SignalInfo("sdk_initialized"));
        signals.add(new SignalInfo("ad_loaded"));
        signals.add(new SignalInfo("ad_shown"));
        signals.add(new SignalInfo("ad_closed"));
        signals.add(new SignalInfo("ad_reward_earned"));
        signals.add(new SignalInfo("ad_reward_failed"));
        signals.add(new SignalInfo("ad_skipped"));


        // 错误信号
        signals.add(new SignalInfo("sdk_init_failed", Integer.class, String.class));
        signals.add(new SignalInfo("ad_load_failed", Integer.class, String.class));
        signals.add(new SignalInfo("ad_error", String.class));  // 用于广告过程中的错误
        signals.add(new SignalInfo("ad_show_failed", String.class));  // 用于展示失败

        return signals;
    }

    @UsedByGodot
    public void initSDK(String appId, String appName, boolean isDebug) {
        Log.i(TAG, "initSDK 严苛隐私模式启动");

        // The activity and context are captured before the initialized check. A repeat call after
        // success only re-emits sdk_initialized and leaves the SDK untouched.
        activity = getActivity();
        if (activity == null) {
            emitSignal("sdk_init_failed", 1, "Activity is null");
            return;
        }
        context = activity.getApplicationContext();

        if (isSDKInitialized) {
            emitSignal("sdk_initialized");
            return;
        }

        // 在主线程执行
        activity.runOnUiThread(() -> {
            try {
                // 1. 自定义合规控制器
                TTCustomController privacyController = new TTCustomController() {
                    @Override public boolean isCanUsePhoneState() { return false; }
                    @Override public String getAndroidId() { return ""; }
                    @Override public boolean isCanUseLocation() { return false; }
                    @Override public boolean isCanUseWifiState() { return true; }
                    @Override public boolean isCanUseWriteExternal() { return false; }
                    @Override public boolean isCanUsePermissionRecordAudio() { return false; }
                };

                // 2. 构建配置
                TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appId)
                    .appName(appName)
                    .debug(isDebug)
                    .supportMultiProcess(false)
                    .customController(privacyController)
                    .build();
                // init only registers the config. The SDK is usable after start reports success,
                // which is why isSDKInitialized and ttAdNative are set in that callback and not
                // here.
                TTAdSdk.init(context, config);

                // 3. 启动 SDK
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i(TAG, "SDK合规初始化成功");
                        isSDKInitialized = true;

                        TTAdManager adManager = TTAdSdk.getAdManager();
                        ttAdNative = adManager.createAdNative(context);

                        emitSignal("sdk_initialized");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure isSDKInitialized stays false, so initSDK can be called again.
                        emitSignal("sdk_init_failed", code, msg);
                    }
                });

            } catch (Exception e) {
                emitSignal("sdk_init_failed", -1, e.getMessage());
            }
        });
    }

    @UsedByGodot
    public void loadRewardAd(String codeId, int rewardAmount, String rewardName) {
        // ttAdNative is created in the same success callback that sets the flag, so this check
        // keeps any load from running before the loader exists.
        if (!isSDKInitialized || ttAdNative == null) {
            emitSignal("ad_load_failed", 1, "SDK未初始化");
            return;
        }

        // 防重复：如果已有相同ID的广告，不要重复请求
        if ((isAdLoaded || rewardVideoAd != null) && codeId.equals(currentAdCodeId)) {
            if (isAdLoaded) {
                emitSignal("ad_loaded");
            }
            return;
        }

        // Reset before the request so the next cache callback for this ID sends ad_loaded, and
        // drop another ID's ad so a failed request for this ID can be retried.
        currentAdCodeId = codeId;
        isAdLoaded = false;
        isAdLoadedSignalSent = false;
        rewardVideoAd = null;

        // 确保在UI线程执行
        Activity activity = getActivity();
        // Returning here sends no signal, but the reset above has already dropped the previous ad.
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            try {
                AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setRewardAmount(rewardAmount > 0 ? rewardAmount : 1)
                    .setRewardName(rewardName != null && !rewardName.isEmpty() ? rewardName : "奖励")
                    .build();

                ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        emitSignal("ad_load_failed", code, message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        // 这里是广告加载成功的回调，但还没缓存完成
                        rewardVideoAd = ad;
                        // 设置监听
                        setRewardAdListener(ad);
                    }

                    // Both cache overloads go through handleCacheSuccess. This one passes null,
                    // which keeps the ad already stored by onRewardVideoAdLoad.
                    @Override
                    public void onRewardVideoCached() {
                        handleCacheSuccess(null);
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        handleCacheSuccess(ad);
                    }
                });

            } catch (Exception e) {
                emitSignal("ad_load_failed", -1, e.getMessage());
            }
        });
    }

    /**
     * If both cache overloads fire for one load, the second only refreshes the ad and the flag.
     * For example, cached() followed by cached(ad) produces a single ad_loaded.
     */
    private void handleCacheSuccess(TTRewardVideoAd ad) {
        if (ad != null) {
            rewardVideoAd = ad;
        }
        isAdLoaded = true;

        // 防止重复发送加载成功信号
        if (!isAdLoadedSignalSent) {
            isAdLoadedSignalSent = true;
            emitSignal("ad_loaded");
        }
    }

    private void setRewardAdListener(TTRewardVideoAd ad) {
        if (ad == null) return;

        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                emitSignal("ad_shown");
            }

            @Override
            public void onAdVideoBarClick() { }

            @Override
            public void onAdClose() {
                // Clearing all three load fields stops the same ad from being shown twice. It also
                // makes the next loadRewardAd with the same ID request a new ad instead of
                // returning early.
                isAdLoaded = false;
                isAdLoadedSignalSent = false;
                rewardVideoAd = null;
                emitSignal("ad_closed");
            }

            @Override
            public void onVideoComplete() { }

            @Override
            public void onVideoError() {
                // 只通知错误，不带任何广告信息
                emitSignal("ad_error", "视频播放错误");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // 忽略
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // 只根据是否有效来决定发送哪个信号，忽略具体金额
                if (isRewardValid) {
                    emitSignal("ad_reward_earned");
                } else {
                    emitSignal("ad_reward_failed");
                }
            }

            @Override
            public void onSkippedVideo() {
                // 单独的跳过信号
                emitSignal("ad_skipped");
            }
        });
    }

    @UsedByGodot
    public void showRewardAd() {
        // When no ad is ready the call returns without any signal. ad_show_failed is sent only
        // when the show call itself throws.
        if (!isAdReady() || rewardVideoAd == null) return;

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;

        activity.runOnUiThread(() -> {
            try {
                rewardVideoAd.showRewardVideoAd(activity);
            } catch (Exception e) {
                // 展示失败通知
                emitSignal("ad_show_failed", e.getMessage());
            }
        });
    }

    @Override
    public String getPluginName() {
        // The Godot side reaches the plugin under this name, which is the same string as the log
        // tag.
        return TAG;
    }

    @UsedByGodot
    public boolean isAdReady() {
        return isAdLoaded && rewardVideoAd != null;
    }
}
