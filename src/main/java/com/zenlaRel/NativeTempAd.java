/*
 * Shows an SDK native template ad inside a FrameLayout docked near the bottom center of the Unity
 * activity. The constructor sizes the ad from the screen width and adds the empty container.
 * LoadAd creates the SDK loader once and requests an ad. OnAdSuccess puts the first returned view
 * into the container and renders it, which sets isopen. While isopen is true LoadAd does nothing.
 * CloseAd, which also runs when the SDK reports a close, empties and hides the container and
 * clears isopen so that the next LoadAd can fetch again.
 */
package com.zenlaRel;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class NativeTempAd {
	private static final String TAG = "NativeTemplateAd";
	private int adWidth = 0;
	private int adHeight = 0;
	private NativeTempletAd mNativeTempletAd;
	private INativeTempletAdView mINativeTempletAdView;
	private FrameLayout mAdContainer;//自定义广告容器
	/**
	 * True from a successful render until CloseAd. It gates both LoadAd and CloseAd.
	 */
	private boolean isopen = false;
	public NativeTempAd(){
		WindowManager windowManager = (WindowManager) UnityPlayer.currentActivity.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		int widthPixels = displayMetrics.widthPixels;
		int heightPixels = displayMetrics.heightPixels;

		float density = displayMetrics.density;
		// Example: a screen 1080 px wide at density 3.0 gives 360 dp, so adWidth is 360 / 10 * 8 =
		// 288 dp and adHeight is 288 / 1.2 = 240 dp. Integer division drops remainders, so 365 dp
		// also gives 288.
		int screenWidthDp = (int) (widthPixels / density);
		adWidth = screenWidthDp / 10 * 8;
		double heightwidth = 1.2;
		adHeight = (int) (adWidth / heightwidth);
		
		// The container is built and attached on the UI thread, so mAdContainer stays null until
		// this runnable has run.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdContainer = new FrameLayout(UnityPlayer.currentActivity);
				UnityPlayer.currentActivity.addContentView(mAdContainer, getAdContainerLayoutParams());
			}
		});
	}
	
	private FrameLayout.LayoutParams getAdContainerLayoutParams() {
		FrameLayout.LayoutParams layoutParams =
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
		// LayoutParams margins are in pixels, so this gap of 200 above the screen bottom does not
		// scale with density.
		layoutParams.bottomMargin = 200;
		return layoutParams;
	}
	
	public void LoadAd() {
		if(isopen) {
			return;
		}
		Log.i(TAG, "----------------lOAD");
		// The loader and its listener are built once, with the size from the constructor, and
		// reused for later loads.
		if (mNativeTempletAd == null) {
	        NativeAdSize nativeAdSize = new NativeAdSize.Builder()
	            .setWidthInDp(adWidth).setHeightInDp(adHeight).build();
			mNativeTempletAd = new NativeTempletAd(UnityPlayer.currentActivity, "439322",nativeAdSize, new INativeTempletAdListener() {
				@Override
				public void onAdSuccess(List<INativeTempletAdView> list) {
					OnAdSuccess(list);
				}

				@Override
				public void onAdFailed(NativeAdError nativeAdError) {
					OnAdFailed(nativeAdError);
				}

				@Override
				public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
					OnAdClick(iNativeTempletAdView);
				}

				@Override
				public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
					OnAdShow(iNativeTempletAdView);
				}

				@Override
				public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
					OnAdClose(iNativeTempletAdView);
				}

				@Override
				public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {
					OnRenderSuccess(iNativeTempletAdView);
				}

				@Override
				public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
					OnRenderFailed(nativeAdError,iNativeTempletAdView);
				}
			});
		}
		mNativeTempletAd.loadAd();
	}
	
	public void CloseAd() {
		if(!isopen) {
			return;	
		}
		isopen = false;
		Log.i(TAG, "----------------CloseAd");
        // With no child in the container there is nothing to remove, but the flag above is cleared
        // anyway.
        if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mAdContainer.removeAllViews();
					mAdContainer.setVisibility(View.GONE);
				}
			});
        }
    }
	
	private void OnAdSuccess(List<INativeTempletAdView> list) {
        if (list != null && list.size() > 0) {
            // The previous template view is destroyed before it is replaced, so only one view is
            // held at a time.
            if (mINativeTempletAdView != null) {
            	mINativeTempletAdView.destroy();
            }
            if (mAdContainer.getVisibility() != View.VISIBLE) {
                mAdContainer.setVisibility(View.VISIBLE);
            }
            if (mAdContainer.getChildCount() > 0) {
                mAdContainer.removeAllViews();
            }
            // Only the first view of the list is used.
            mINativeTempletAdView = list.get(0);
            View nativeView = mINativeTempletAdView.getAdView();
			if (nativeView != null) {
			    //模版渲染视图必须添加到容器
			    mAdContainer.addView(nativeView);
			    //调用渲染接口
			    mINativeTempletAdView.render();
			    // isopen is set only when a view exists. With a null view the ad is dropped and
			    // LoadAd may try again.
			    isopen = true;
			    Log.i(TAG, "----------------render");
			}
		}
	}
	
	private void OnAdFailed(NativeAdError error) {
        Log.d(TAG, "onAdFailed nativeAdError=" + (error != null ? error.toString() : "null"));
	}
	
	private void OnAdClick(INativeTempletAdView view) {
        Log.d(TAG, "onAdClick iNativeTempletAdView=" + (view == null ? "null" : view));
	}
	
	private void OnAdShow(INativeTempletAdView view) {
        Log.d(TAG, "onAdShow iNativeTempletAdView=" + (view == null ? "null" : view));
	}
	
	private void OnAdClose(INativeTempletAdView view) {
        Log.d(TAG, "onAdClose iNativeTempletAdView=" + (view == null ? "null" : view));
        CloseAd();
	}
	
	private void OnRenderSuccess(INativeTempletAdView view) {
        Log.d(TAG, "onRenderSuccess iNativeTempletAdView=" + (view == null ? "null" : view));
	}
	
	private void OnRenderFailed(NativeAdError error, INativeTempletAdView view) {
        Log.d(TAG,
                "onRenderFailed nativeAdError=" + (error != null ? error.toString() : "null")
                + ",iNativeTempletAdView=" + (view == null ? "null" : view));
    }
}
