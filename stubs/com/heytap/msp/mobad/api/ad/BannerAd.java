/*
 * Stand-in for the MobAd ad SDK's banner (an ad service, not on these machines). Its view is a
 * plain orange 320 x 50 dp bar; once loaded, the banner is ready and shows in that view.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        adView = Placeholder.of(activity, Color.rgb(255, 152, 0), 320, 50);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        MobAdManager.getInstance().load(listener::onAdFailed, () -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public void destroyAd() {
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
