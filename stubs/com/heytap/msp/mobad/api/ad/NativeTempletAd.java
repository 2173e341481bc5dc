/*
 * Stand-in for the MobAd ad SDK's native template ad (an ad service, not on these machines). A
 * load gives one template view, a plain green box of the asked size; rendering it shows it.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

/**
 * Ignores posId: after a successful init, each load yields one green placeholder and each render
 * succeeds, whereas the real SDK fetches ads for that position id from its servers.
 */
public class NativeTempletAd {
    private final Activity activity;
    private final NativeAdSize size;
    private final INativeTempletAdListener listener;

    public NativeTempletAd(Activity activity, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        this.activity = activity;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.getInstance().load((code, msg) -> listener.onAdFailed(new NativeAdError(code, msg)),
                () -> listener.onAdSuccess(Collections.singletonList(new TemplateView())));
    }

    private class TemplateView implements INativeTempletAdView {
        private final View view = Placeholder.of(activity, Color.rgb(76, 175, 80), size.widthInDp, size.heightInDp);

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void render() {
            MobAdManager.getInstance().post(() -> {
                listener.onRenderSuccess(this);
                listener.onAdShow(this);
            });
        }

        @Override
        public void destroy() {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
