/*
 * Stand-in for the Unity engine's UnityPlayerActivity: it makes itself UnityPlayer.currentActivity
 * and shows one plain coloured view where the game would be drawn.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        View game = new View(this);
        game.setBackgroundColor(Color.rgb(40, 60, 90));
        setContentView(game);
    }
}
