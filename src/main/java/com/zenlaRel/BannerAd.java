/*
 * Creates an SDK banner bound to the Unity activity and forwards each SDK listener callback to a
 * public method of this class. It docks the banner view at the bottom center of the activity's
 * content and then starts the load. Show and click callbacks are reported as tracking events
 * through AdjustEventMgr, and the other callbacks only log. After DestroyAd releases the SDK
 * banner, LoadAd must run again to get a new one.
 */
package com.zenlaRel;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.ixdafen.AdjustEventMgr;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class BannerAd {
	private static final String TAG = "BannerAd";
	private com.heytap.msp.mobad.api.ad.BannerAd mBannerAd;
	private Timer timer = new Timer();
	/**
	 * Each call builds a new SDK banner and replaces mBannerAd. The listener is attached before
	 * loadAd is called.
	 */
	public void LoadAd() {
		mBannerAd = new com.heytap.msp.mobad.api.ad.BannerAd(UnityPlayer.currentActivity,"439314");
		mBannerAd.setAdListener(new IBannerAdListener() {
			
			@Override
			public void onAdShow() {
				OnAdShow();
			}
			
			@Override
			public void onAdFailed(String errMsg) {
				OnAdFailed(errMsg);
			}
			
			@Override
			public void onAdFailed(int resultCode, String errMsg) {
				OnAdFailed(resultCode, errMsg);
			}
			
			@Override
			public void onAdClick() {
				OnAdClick();
			}
			
			@Override
			public void onAdReady() {
				OnAdReady();
			}
			
			@Override
			public void onAdClose() {
				OnAdClose();
			}
		});
		View adView = mBannerAd.getAdView();
		if(adView != null) {
			// Views may only be attached on the UI thread, so the layout work is posted there. The
			// loadAd call below runs without waiting for it.
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, 
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.gravity=Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
					UnityPlayer.currentActivity.addContentView(adView, lp);
				}
			});
		}
		mBannerAd.loadAd();
	}
	
    public void ShowAd()
    {
    }
    
    public void DestroyAd() {
    	// Nulling the field makes a second call do nothing.
    	if(mBannerAd!=null) {
    		mBannerAd.destroyAd();
    		mBannerAd = null;
    	}
    }

	public void OnAdShow() {
		AdjustEventMgr.AdTrackEvent(AdjustEventMgr.banner_shown);
		Log.d(TAG, "onAdShow");
	}

	public void OnAdFailed(String errMsg) {
		Log.d(TAG, "onAdFailed:errMsg=" + (errMsg == null ? "" : errMsg));
	}

	public void OnAdReady() {
		ShowAd();
		Log.d(TAG, "onAdReady");
	}

	public void OnAdClick() {
		AdjustEventMgr.AdTrackEvent(AdjustEventMgr.banner_click);
		Log.d(TAG, "onAdClick");
	}

	public void OnAdClose() {
		Log.d(TAG, "onAdClose");
	}

	public void OnAdFailed(int resultCode, String errMsg) {
		Log.d(TAG, "onAdClose");
	}
	
    /**
     * Runs LoadAd after time milliseconds on the Timer's background thread.
     */
    private void ScheduleLoad(int time) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
            	LoadAd();
            }};
         timer.schedule(task, time);
	}
}
