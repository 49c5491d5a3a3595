// Stand-in for the Pangle ad SDK's ad request: keeps what it is given.
package com.bytedance.sdk.openadsdk;

/**
 * Each build returns the builder's one slot, so later setter calls still change it.
 */
public final class AdSlot {
    String codeId;
    TTAdLoadType loadType;
    int rewardAmount;
    String rewardName;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            slot.loadType = loadType;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
