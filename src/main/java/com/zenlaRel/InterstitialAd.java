/*
 * Wraps an SDK image interstitial for the Unity activity. loadImgAd registers this object as the
 * listener and requests an ad, and onAdReady shows it right away, so one load call leads to
 * display without a separate show call. Load failures are logged and also shown to the user as a
 * short toast with the code and message.
 */
package com.zenlaRel;

import android.util.Log;
import android.widget.Toast;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.unity3d.player.UnityPlayer;

/**
 * Image interstitial that shows itself as soon as loading completes. The SDK ad is created with
 * the wrapper, so loadImgAd finds mInterstitialAd set.
 */
public class InterstitialAd implements IInterstitialAdListener {
    private final static String TAG = "InterstitialImgAd";
    private com.heytap.msp.mobad.api.ad.InterstitialAd mInterstitialAd;
    public InterstitialAd() {
    	mInterstitialAd = new com.heytap.msp.mobad.api.ad.InterstitialAd(UnityPlayer.currentActivity, "YOUR_INTERSTITIAL_POS_ID");
    }
    public void loadImgAd() {
    	// The listener is set again on every call, before loadAd.
    	mInterstitialAd.setAdListener(this);
    	mInterstitialAd.loadAd();
    }
    
    public void showImgAd() {
    	mInterstitialAd.showAd();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(int resultCode, String errMsg) {
        Log.d(TAG, "onAdFailed:code=" + resultCode + ", msg:" + errMsg);
        // A null errMsg is replaced by an empty string, so the toast text never contains "null".
        Toast.makeText(UnityPlayer.currentActivity.getApplicationContext(), "插屏广告加载失败，错误码：" + resultCode + " ,错误信息：" + (errMsg == null ? "" : errMsg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        showImgAd();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
    }

    @Deprecated
    @Override
    public void onAdFailed(String s) {

    }
}
