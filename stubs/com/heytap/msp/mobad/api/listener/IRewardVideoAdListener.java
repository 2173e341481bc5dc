/* Stand-in for the MobAd ad SDK's rewarded video listener (an ad service, not on these machines). */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(int code, String msg);

    @Deprecated
    void onAdFailed(String msg);

    void onAdClick(long duration);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long duration);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... objects);
}
