/* Stand-in for the MobAd ad SDK's banner listener (an ad service, not on these machines). */
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener {
    void onAdShow();

    @Deprecated
    void onAdFailed(String errMsg);

    void onAdFailed(int code, String errMsg);

    void onAdClick();

    void onAdReady();

    void onAdClose();
}
