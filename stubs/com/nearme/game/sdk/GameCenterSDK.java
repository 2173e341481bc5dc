/*
 * Stand-in for the game center SDK (a sign-in service, not on these machines). There is no account
 * here, so a login fails; the exit dialog is taken as confirmed; the leisure page is only logged.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    public static final int CODE_NO_ACCOUNT = 1010;
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    public static void init(String appSecret, Context context) {
        Log.i(TAG, "init");
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Context context, ApiCallback callback) {
        callback.onFailure("no game center account on this device", CODE_NO_ACCOUNT);
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        Log.i(TAG, "exit confirmed");
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject: the game center's leisure page was asked for");
    }
}
