/* Stand-in for the game center SDK's result callback (a sign-in service, not on these machines). */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
