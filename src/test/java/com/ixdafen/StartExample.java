/*
 * Walks the launch chain screen by screen and prints what happens. start() builds the screen named
 * by the launcher intent, and each later screen is built from the intent the one before it
 * started. Along the way it clicks Enter in the consent dialog and grants whatever permissions are
 * asked for. Once on the game screen, it makes each MainProxy call in turn and then presses Back.
 * Each next() call takes one started intent off the shadow's queue, so the permission intent has
 * to be removed by hand before moving on.
 */
package com.ixdafen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixdafen.privacy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as Android would, under Robolectric, then plays the Unity game's part: it calls
 * MainProxy as the game's scripts do and prints what the game would receive. Run by the README's
 * start command; the name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * Besides "Unity", only lines with these tags are printed; a tag missing here stays silent in
     * the output.
     */
    private static final List<String> AD_TAGS = List.of("RewardAd", "InterstitialVideoAd",
            "InterstitialImgAd", "BannerAd", "NativeTemplateAd", "GameCenterSDK");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resolves the screen class from the intent's component name and builds it with that intent,
     * so extras reach it, then runs setup and idles.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        System.out.println("screen: " + screen.getSimpleName());
        return activity;
    }

    private static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The message names the screen that failed to move on.
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        return start(intent);
    }

    /**
     * Clears the log first so only this call's output prints, and idles so main-thread ad answers
     * arrive before printing.
     */
    private static void game(String call, Runnable script) {
        ShadowLog.clear();
        script.run();
        idle();
        System.out.println("game calls MainProxy." + call);
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            if (log.tag.equals("Unity")) {
                System.out.println("  game receives " + log.msg);
            } else if (AD_TAGS.contains(log.tag)) {
                System.out.println("  " + log.tag + ": " + log.msg);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        System.out.println("  consent dialog: "
                + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_note)).getText() + "; pressing Enter");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        screen = next(screen);

        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        System.out.println("  permissions asked: " + Arrays.toString(asked.requestedPermissions) + "; granting them");
        // Removes the permission-request intent from the queue so next() gets the screen started
        // after it.
        shadowOf(screen).getNextStartedActivity(); // the system's permission dialog
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // One PERMISSION_GRANTED for each requested permission, matching the array lengths the
        // callback expects.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
        // Two hops: the first is expected to reach the splash, the second the game screen.
        screen = next(screen);
        screen = next(screen);
        assertTrue(screen instanceof MainUnityActivity);

        game("ShowRewardVideoAd()", MainProxy::ShowRewardVideoAd);
        game("ShowInterstitialVideoAd()", MainProxy::ShowInterstitialVideoAd);
        game("ShowInterstitialAd()", MainProxy::ShowInterstitialAd);
        game("ShowBannerAd()", MainProxy::ShowBannerAd);
        game("ShowNativeAd()", MainProxy::ShowNativeAd);
        game("CloseNativeAd()", MainProxy::CloseNativeAd);
        game("JumpLeisureSubject()", MainProxy::JumpLeisureSubject);

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        System.out.println("Back pressed: the game center confirmed the exit and the game screen closed");
    }
}
