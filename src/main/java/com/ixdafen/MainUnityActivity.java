/*
 * Opens the Unity game. On create it completes Umeng init, sets up ads through MainProxy,
 * initializes the game center SDK and starts its login. Back goes through the SDK's exit flow, and
 * only that flow's callback closes the activity.
 */
package com.ixdafen;

import android.os.Bundle;
import android.view.KeyEvent;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayerActivity;

public class MainUnityActivity extends UnityPlayerActivity
{

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "oppo", UMConfigure.DEVICE_TYPE_PHONE, "");
        MainProxy.getInstance().InitVivoAd();
        // The SDK must be initialized here, before oppo_Login calls getInstance().
        GameCenterSDK.init("YOUR_GAME_CENTER_APP_SECRET", this.getApplicationContext());
        this.oppo_Login();
    }

    public void oppo_Login()
    {
        // Both login outcomes are ignored, so the game keeps running whether login succeeds or
        // fails.
        GameCenterSDK.getInstance().doLogin(this.getApplicationContext(), new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {

            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back so UnityPlayerActivity never handles it. The activity
        // finishes only when the SDK calls exitGame.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                @Override
                public void exitGame() {
                    MainUnityActivity.this.finish();
                }
            });
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
