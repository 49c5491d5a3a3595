// Stand-in for the Pangle ad SDK's privacy switches, which the app fills in.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract String getAndroidId();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUsePermissionRecordAudio();
}
