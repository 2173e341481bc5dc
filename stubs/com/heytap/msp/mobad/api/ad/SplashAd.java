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
    private boolean destroyed;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        MobAdManager sdk = MobAdManager.getInstance();
        sdk.post(() -> {
            if (destroyed) {
                return;
            }
            if (!sdk.isInitialised()) {
                listener.onAdFailed(MobAdManager.CODE_NOT_INIT, MobAdManager.MSG_NOT_INIT);
                return;
            }
            listener.onAdShow();
            listener.onAdDismissed();
        });
    }

    public void destroyAd() {
        destroyed = true;
    }
}
