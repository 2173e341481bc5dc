/*
 * Stand-in for the MobAd ad SDK's rewarded video (an ad service, not on these machines). A load
 * makes it ready; showing a ready ad plays the video through, grants the reward and closes.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private static final long VIDEO_SECONDS = 15;
    private final IRewardVideoAdListener listener;
    private volatile boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        MobAdManager.getInstance().load(listener::onAdFailed, () -> {
            ready = true;
            listener.onAdSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(VIDEO_SECONDS);
    }
}
