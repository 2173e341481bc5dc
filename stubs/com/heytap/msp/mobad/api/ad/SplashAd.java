/*
 * Stand-in for the MobAd ad SDK's splash ad (an ad service, not on these machines). Once created,
 * it is fetched, shown and dismissed; before the SDK's init it fails instead.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        MobAdManager.getInstance().load(listener::onAdFailed, () -> {
            listener.onAdShow();
            listener.onAdDismissed();
        });
    }

    /** Nothing is held once the splash has been dismissed. */
    public void destroyAd() {
    }
}
