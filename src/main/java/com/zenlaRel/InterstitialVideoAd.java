/*
 * Keeps one interstitial video loaded and reports every outcome to MainProxy through
 * InvokeInterstitialVideoAdCallBack. Show plays the video when onAdReady has marked it ready, and
 * otherwise calls back at once. A close or a failure calls back and queues a fresh Load ten
 * seconds later. AdIsReady is the shared flag: Load and Show clear it, and onAdReady sets it.
 */
package com.zenlaRel;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.ixdafen.AdjustEventMgr;
import com.ixdafen.MainProxy;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialVideoAd implements IInterstitialVideoAdListener {
    private final static String TAG = "InterstitialVideoAd";

    private com.heytap.msp.mobad.api.ad.InterstitialVideoAd mInterstitialVideoAd;
    private boolean AdIsReady = false;
    private Timer timer = new Timer();
    public void Load() {
    	Log.i(TAG, "-----------------lOAD");
    	AdIsReady = false;
    	// A new SDK ad is built on every load, with this object as its listener, so readiness
    	// stays false until that ad's own onAdReady.
    	mInterstitialVideoAd = new com.heytap.msp.mobad.api.ad.InterstitialVideoAd(UnityPlayer.currentActivity, "439325",this);
    	mInterstitialVideoAd.loadAd();
    }
    public void Show() {
    	if(AdIsReady) {
    		// A shown ad is used up: until the next load, Show answers at once.
    		AdIsReady = false;
    		mInterstitialVideoAd.showAd();
    	}else {
    		MainProxy.getInstance().InvokeInterstitialVideoAdCallBack();
    	}
    	
    }

    @Override
    public void onAdShow() {
    	AdjustEventMgr.AdTrackEvent(AdjustEventMgr.fs_shown);
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String errMsg) {
        Log.d(TAG, "onAdFailed:errMsg=" + (errMsg == null ? "" : errMsg));
        ScheduleLoad(10000);
        MainProxy.getInstance().InvokeInterstitialVideoAdCallBack();
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        // Only this callback makes Show play the video instead of calling back at once.
        AdIsReady = true;
    }

    @Override
    public void onAdClick() {
    	AdjustEventMgr.AdTrackEvent(AdjustEventMgr.fs_click);
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
        MainProxy.getInstance().InvokeInterstitialVideoAdCallBack();
        ScheduleLoad(10000);
    }

    @Override
    public void onAdFailed(int resultCode, String errMsg) {
        Log.d(TAG, "onAdFailed code:" + resultCode + ", msg:" + errMsg);
        MainProxy.getInstance().InvokeInterstitialVideoAdCallBack();
        ScheduleLoad(10000);
    }

    @Override
    public void onVideoPlayComplete() {
        Log.d(TAG, "onVideoPlayComplete");
    }
    
    /**
     * Runs Load after time milliseconds on the Timer's own background thread, so reloads call the
     * SDK from that thread rather than the UI thread.
     */
    private void ScheduleLoad(int time) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
            	Load();
            }};
         timer.schedule(task, time);
	}
}
