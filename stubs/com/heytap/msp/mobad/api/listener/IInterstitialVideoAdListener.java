/* Stand-in for the MobAd ad SDK's interstitial video listener (an ad service, not on these machines). */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener extends IInterstitialAdListener {
    void onVideoPlayComplete();
}
