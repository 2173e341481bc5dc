/* Stand-in for the game center SDK's exit callback (a sign-in service, not on these machines). */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
