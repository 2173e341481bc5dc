/*
 * Wraps one SDK reward video built for the Unity activity, with this object as its listener. It
 * reports the outcome to MainProxy through RewardVideoCloseCallBack: true from onReward, and false
 * from a load failure, a play error or a close before any reward. After a close, a landing page
 * close or a load failure, a new load is queued on the Timer. isReward links showAd, onReward and
 * onVideoPlayClose within one playback.
 */
package com.zenlaRel;

import android.util.Log;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.ixdafen.AdjustEventMgr;
import com.ixdafen.MainProxy;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class RewardAd implements IRewardVideoAdListener {
    private static final String TAG = "RewardAd";
    private RewardVideoAd mRewardVideoAd;
    private Timer timer = new Timer();
    private boolean isReward = false;
    public RewardAd() {
    	mRewardVideoAd = new RewardVideoAd(UnityPlayer.currentActivity, "439327", this);
	}
    
    public void loadAd() {
    	Log.i(TAG, "-----------------lOAD");
    	// The SDK fetch is given 3000 ms.
    	RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000l).build();
    	mRewardVideoAd.loadAd(params);
    }
    
    public void showAd() {
    	// When no ad is ready, nothing is shown and no callback is made.
    	if (mRewardVideoAd.isReady()) {
    		isReward = false;
    		mRewardVideoAd.showAd();
        }
    }

    @Override
    public void onAdSuccess() {
    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.i(TAG, "请求视频广告失败. code:" + code + ",msg:" + msg);
        MainProxy.getInstance().RewardVideoCloseCallBack(false);
        ScheduleLoad(10000);
    }

    @Deprecated
    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdClick(long duration) {
    	AdjustEventMgr.AdTrackEvent(AdjustEventMgr.rv_click);
        Log.i(TAG, "视频广告被点击，当前播放进度 = " + duration + " 秒");
    }

    @Override
    public void onVideoPlayStart() {
        Log.i(TAG, "视频开始播放.");
        AdjustEventMgr.AdTrackEvent(AdjustEventMgr.rv_shown);
    }

    @Override
    public void onVideoPlayComplete() {
        Log.i(TAG, "视频广告播放完成.");
    }

    @Override
    public void onVideoPlayError(String msg) {
        Log.i(TAG, "视频播放错误，错误信息=" + msg);
        MainProxy.getInstance().RewardVideoCloseCallBack(false);
    }

    @Override
    public void onVideoPlayClose(long duration) {
        Log.i(TAG, "视频广告被关闭，当前播放进度 = " + duration + " 秒");
        // Example: if a reward was granted and the video is then closed, onReward has already sent
        // true and set isReward, so the close sends nothing more. If the video is closed without a
        // reward, it sends false. In both cases a reload follows after 1000 ms.
        ScheduleLoad(1000);
        if (!isReward) {
        	MainProxy.getInstance().RewardVideoCloseCallBack(false);
        }
    }

    @Override
    public void onLandingPageOpen() {
        Log.i(TAG, "视频广告落地页打开.");
    }

    @Override
    public void onLandingPageClose() {
    	ScheduleLoad(1000);
        Log.i(TAG, "视频广告落地页关闭.");
    }

    @Override
    public void onReward(Object... objects) {
        Log.i(TAG, "给用户发放奖励.");
        isReward = true;
        MainProxy.getInstance().RewardVideoCloseCallBack(true);
    }
    
    private void ScheduleLoad(int time) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
            	loadAd();
            }};
         timer.schedule(task, time);
	}
}
