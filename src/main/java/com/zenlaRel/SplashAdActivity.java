/*
 * A launch activity that requests a splash ad on creation, then starts MainUnityActivity and
 * finishes itself. It moves on right away if building the ad throws or the load fails, and
 * otherwise after the ad is dismissed. mCanJump, changed by onResume, onPause and next, holds that
 * move back while the activity is paused, so the main activity starts only once this activity has
 * resumed. Back and home key presses are consumed while the splash is up.
 */
package com.zenlaRel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.ixdafen.AdjustEventMgr;
import com.ixdafen.MainUnityActivity;

public class SplashAdActivity extends Activity implements ISplashAdListener {
    private static final String TAG = "SplashAdActivity";
    private static final int FETCH_TIME_OUT = 3000;
    private SplashAd mSplashAd;
    private boolean mCanJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "Start");
		fetchSplashAd();
    }

    /**
     * 拉取广告
     */
    private void fetchSplashAd() {
        try {
            SplashAdParams splashAdParams = new SplashAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT).setTitle("")
                    .setDesc("").build();
            mSplashAd = new SplashAd(this, "439319", this, splashAdParams);
		}catch (Exception exception) {
            Log.i(TAG, exception.getMessage(), exception);
            goToMainActivity();
        }
    }

    @Override
    public void onAdShow() {
    	AdjustEventMgr.AdTrackEvent(AdjustEventMgr.openad_shown);
        Log.d(TAG, "onAdShow");
    }

    @Deprecated
    @Override
    public void onAdFailed(String msg) {
    }
    
    @Override
    public void onAdFailed(int resultCode, String errMsg) {
    	Log.d(TAG, "onAdFailed code:" + resultCode +",msg:"+errMsg);
        goToMainActivity();
    }

    @Override
    public void onAdClick() {
    	AdjustEventMgr.AdTrackEvent(AdjustEventMgr.openad_click);
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        next();
    }

    @Override
    public void onAdShow(String s) {
        Log.d(TAG, "onAdShow:" + s);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume mCanJump is false, so nothing happens and it becomes true. If the ad
        // was dismissed during a pause, next had already set it to true, so this resume moves on.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        // The SDK ad is released before the activity is torn down.
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * If the ad is dismissed while this activity is in front (mCanJump true), it goes straight on.
     * If it is dismissed while paused, only the flag is set, and onResume moves on later.
     */
    private void next() {
        if (mCanJump) {
            goToMainActivity();
        } else {
            mCanJump = true;
        }
    }

    private void goToMainActivity() {
    	Log.i(TAG, "end");
        Intent intent = new Intent(this, MainUnityActivity.class);
        startActivity(intent);
        finish();
    }
}
