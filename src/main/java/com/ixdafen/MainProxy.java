/*
 * Connects Unity C# code to the ad wrappers. Unity calls the static Show and Close methods.
 * Results go back through SendMessageToUnity to the "Ixdafen" GameObject. All state sits in one
 * shared instance. The static methods dereference instance and its ad fields, so
 * getInstance().InitVivoAd() must run first; MainUnityActivity.onCreate does this.
 */
package com.ixdafen;

import android.app.Activity;
import android.util.Log;

import com.nearme.game.sdk.GameCenterSDK;
import com.zenlaRel.BannerAd;
import com.zenlaRel.InterstitialAd;
import com.zenlaRel.InterstitialVideoAd;
import com.zenlaRel.NativeTempAd;
import com.zenlaRel.RewardAd;
import com.unity3d.player.UnityPlayer;

public class MainProxy {

    public static final String TAG = "IxdafenSDK_MainProxy";
    public static MainProxy instance;

    /**
     * 激励视频广告
     */
    RewardAd _rewardAd;
    /**
     * 插屏图片广告
     */
    InterstitialAd _interstitialAd;
    /**
     * 横幅广告
     */
    BannerAd _banner;
    /**
     * 插入视频广告
     */
    InterstitialVideoAd _interstitialVideoAd;
    /**
     * 原生模板广告
     */
    NativeTempAd _nativeTemplateAd;



    /**
     * Creates the shared instance on first call. The static Unity entry points read it directly.
     */
    public static MainProxy getInstance() {
        if (instance == null) {
            instance = new MainProxy();
        }
        return instance;
    }

    /**
     * Creates every ad wrapper but preloads only the interstitial video and reward ads. The other
     * three wait until their Show method is called.
     */
    public void InitVivoAd() {
        _banner = new BannerAd();
        _rewardAd = new RewardAd();
        _interstitialAd = new InterstitialAd();
        _nativeTemplateAd = new NativeTempAd();
        _interstitialVideoAd = new InterstitialVideoAd();
        _interstitialVideoAd.Load();
        _rewardAd.loadAd();
    }

    /**
     * C#调用Java方法，Java回调C#
     */
    private static void SendMessageToUnity(final String method, final String param) {

        // "Ixdafen" is the Unity GameObject name. The method must match a method on it exactly, or
        // nothing is called.
        UnityPlayer.UnitySendMessage("Ixdafen", method, param);

    }

    public Activity getCurrentActivity() {
        return UnityPlayer.currentActivity;
    }

    //激励回调
    public void RewardVideoCloseCallBack(boolean isReward) {
        // Unity receives the flag as the text "true" or "false".
        SendMessageToUnity("InvokeRewardVideoAdCallBack", String.valueOf(isReward));
    }

    //插屏视频广告关闭业务回调
    public void InvokeInterstitialVideoAdCallBack() {
        // The parameter is always empty. Only the method name carries the event.
        SendMessageToUnity("InvokeInterstitialVideoAdAcllBack", "");
    }

    //unity调用方法，激励视频-广告展示
    public static void ShowRewardVideoAd() {
        instance._rewardAd.showAd();
    }

    //unity调用方法， banner广播调用方法
    public static void ShowBannerAd() {
        // Showing here means calling the wrapper's load method. The banner was created unloaded in
        // InitVivoAd.
        instance._banner.LoadAd();
    }

    //unity调用方法，插屏图片广告调用方法
    public static void ShowInterstitialAd() {
        instance._interstitialAd.loadImgAd();
    }

    //unity调用方法，插屏视频广告调用方法
    public static void ShowInterstitialVideoAd() {
        Log.i("I/Unity", "----------");
        // Uses the video ad that InitVivoAd preloaded.
        instance._interstitialVideoAd.Show();
    }



    //unity调用方法，原生广告调用方法
    public static void ShowNativeAd() {
        instance._nativeTemplateAd.LoadAd();
    }

    //unity调用方法，原生广告关闭调用方法
    public static void CloseNativeAd() {
        instance._nativeTemplateAd.CloseAd();
    }


    //唤醒OPPO游戏中心
    public static void JumpLeisureSubject(){
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }
}
