/*
 * Drives the app's launch chain under Robolectric and checks which screen each step starts next:
 * EntranceActivity's permission request and SDK start, SplashAdActivity's hand-off to
 * MainUnityActivity, and the game screen's SDK set-up and Back exit. The tests share state through
 * the MobAdManager singleton and the main looper. initAdSdk has to run before a splash or game
 * screen is built so their ad loads have a known outcome. Queued SDK callbacks only run when the
 * looper is idled, which nextScreen does before it reads the started intent.
 */
package com.ixdafen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.zenlaRel.SplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {
    /**
     * The permissions EntranceActivity is expected to ask for, in this order; assertArrayEquals
     * compares order too, so reordering the request breaks the first test.
     */
    private static final String[] ASKED = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /** Sets the ad SDK stand-in's state: an empty app id is refused. */
    static void initAdSdk(String appId) {
        // The init goes through getInstance, and the mocked listener swallows the answer: only the
        // outcome MobAdManager remembers matters to later ad loads.
        MobAdManager.getInstance().init(RuntimeEnvironment.getApplication(), appId,
                new InitParams.Builder().build(), mock(IInitListener.class));
        // Runs the posted init callback now, so it cannot land in the middle of a later test step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so posted work such as SDK answers has run. getNextStartedActivity removes the
     * intent it returns from the shadow's queue, so a second call gives the next one. If nothing
     * was started, it gives null and getComponent throws, failing the test.
     */
    private static String nextScreen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entranceAsksForMissingPermissionsThenStartsTheSdksAndTheSplash() {
        EntranceActivity activity = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
        // The permission request shows up as a started intent with ACTION_REQUEST_PERMISSIONS.
        // Reading it here takes it off the queue; otherwise nextScreen below would get this intent
        // instead of the splash.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // Grants are set on the application before the callback, so any permission re-check made
        // inside onRequestPermissionsResult sees them as granted.
        shadowOf(activity.getApplication()).grantPermissions(ASKED);
        activity.onRequestPermissionsResult(100, ASKED,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(SplashAdActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void entranceWithEverythingGrantedStartsTheSdksAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the build, so the activity finds nothing missing: no request is recorded
        // and no permission intent comes ahead of the splash.
        shadowOf(app).grantPermissions(ASKED);
        EntranceActivity activity = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(SplashAdActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void failedAdSdkInitGoesStraightToTheGame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        MobAdManager failing = mock(MobAdManager.class);
        // Answers init synchronously with onFailed through the fourth argument, the IInitListener
        // at index 3.
        doAnswer(call -> {
            ((IInitListener) call.getArgument(3)).onFailed("refused");
            return null;
        }).when(failing).init(any(), anyString(), any(), any());
        // The static mock only holds inside this try block; closing it makes getInstance return
        // the real singleton again for later tests.
        try (MockedStatic<MobAdManager> sdk = mockStatic(MobAdManager.class)) {
            sdk.when(MobAdManager::getInstance).thenReturn(failing);
            EntranceActivity activity = Robolectric.buildActivity(EntranceActivity.class).setup().get();
            assertEquals(MainUnityActivity.class.getName(), nextScreen(activity));
        }
    }

    @Test
    public void dismissedSplashOpensTheGame() {
        initAdSdk("test-app");
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertEquals(MainUnityActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashDismissedWhilePausedWaitsForTheNextResume() {
        initAdSdk("test-app");
        // Paused before the looper is idled, so the splash ad's queued answer runs while the
        // activity is paused.
        ActivityController<SplashAdActivity> controller =
                Robolectric.buildActivity(SplashAdActivity.class).create().start().resume().pause();
        SplashAdActivity splash = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        controller.resume();
        assertEquals(MainUnityActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void failedSplashOpensTheGame() {
        // A refused init makes the splash's ad load fail; that path is expected to reach the game
        // as well.
        initAdSdk("");
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertEquals(MainUnityActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void splashHoldsBackAndHome() {
        // Only created, with no looper idling, so no ad answer is involved; the keys alone must be
        // consumed without finishing.
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).create().get();
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void gameScreenStartsItsSdksAndBackExitsThroughTheGameCenter() {
        initAdSdk("test-app");
        MainUnityActivity game = Robolectric.buildActivity(MainUnityActivity.class).setup().get();
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(game, UnityPlayer.currentActivity);
        // MainProxy.instance is static; setup is expected to fill all five of its ad fields.
        MainProxy proxy = MainProxy.instance;
        assertNotNull(proxy._rewardAd);
        assertNotNull(proxy._banner);
        assertNotNull(proxy._interstitialAd);
        assertNotNull(proxy._interstitialVideoAd);
        assertNotNull(proxy._nativeTemplateAd);

        // Back is expected to be consumed and to finish the game screen.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(game.isFinishing());
    }
}
