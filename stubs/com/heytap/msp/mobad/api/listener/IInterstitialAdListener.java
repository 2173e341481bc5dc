/* Stand-in for the MobAd ad SDK's image interstitial listener (an ad service, not on these machines). */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdShow();

    @Deprecated
    void onAdFailed(String errMsg);

    void onAdFailed(int code, String errMsg);

    void onAdReady();

    void onAdClick();

    void onAdClose();
}
