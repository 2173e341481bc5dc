/*
 * Calls MainProxy's static ad methods as the game's scripts would and checks the answers, read
 * from the messages Robolectric captures under the tag "Unity" and under each ad listener's own
 * tag. startGame has to come first: it sets the ad SDK's state, builds MainUnityActivity and idles
 * so the preloads made during setup have resolved. Ad answers are posted to the main looper, so
 * most tests idle after a call before reading the logs. Where a test does not idle, only answers
 * given synchronously within the call are counted.
 */
package com.ixdafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.heytap.msp.mobad.api.MobAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/** The game's scripts call MainProxy's statics once the game screen runs; it answers through Unity. */
@RunWith(RobolectricTestRunner.class)
public class MainProxyTest {
    /**
     * These strings are compared in full, so they must match the logged messages character for
     * character.
     */
    private static final String REWARD_TRUE = "Ixdafen.InvokeRewardVideoAdCallBack(true)";
    private static final String REWARD_FALSE = "Ixdafen.InvokeRewardVideoAdCallBack(false)";
    private static final String INTERSTITIAL_VIDEO_DONE = "Ixdafen.InvokeInterstitialVideoAdAcllBack()";

    private static MainUnityActivity startGame(String adAppId) {
        LaunchChainTest.initAdSdk(adAppId);
        MainUnityActivity game = Robolectric.buildActivity(MainUnityActivity.class).setup().get();
        // Lets the preloads started during setup succeed or fail before a test calls MainProxy.
        idle();
        return game;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps only the messages, in the order they were logged, so assertEquals on a list also
     * checks the count and order of the answers.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Tests index this frame's children, so a change in how many views the game screen adds, or in
     * their order, shifts these indices.
     */
    private static ViewGroup content(MainUnityActivity game) {
        return game.findViewById(android.R.id.content);
    }

    @Test
    public void rewardShownAnswersTrueOnce() {
        startGame("test-app");
        MainProxy.ShowRewardVideoAd();
        idle();
        // An exact one-item list: the reward answers true once, with no false and no repeat.
        assertEquals(List.of(REWARD_TRUE), logs("Unity"));
    }

    @Test
    public void interstitialVideoAnswersWhenClosed() {
        startGame("test-app");
        MainProxy.ShowInterstitialVideoAd();
        // No idle here: showing a ready video runs show, completion and close within the call, so
        // its answer is already logged.
        assertEquals(List.of(INTERSTITIAL_VIDEO_DONE), logs("Unity"));
        assertTrue(logs("InterstitialVideoAd").contains("onAdClose"));

        // Shown again before its reload: nothing is ready, and the game is answered at once.
        MainProxy.ShowInterstitialVideoAd();
        assertEquals(List.of(INTERSTITIAL_VIDEO_DONE, INTERSTITIAL_VIDEO_DONE), logs("Unity"));
    }

    @Test
    public void imageInterstitialShowsItselfWhenReady() {
        startGame("test-app");
        MainProxy.ShowInterstitialAd();
        idle();
        assertTrue(logs("InterstitialImgAd").contains("onAdShow"));
    }

    @Test
    public void bannerSitsAtTheBottomCentre() {
        MainUnityActivity game = startGame("test-app");
        MainProxy.ShowBannerAd();
        idle();
        // The banner is expected to be the last child added to the content frame.
        View banner = content(game).getChildAt(content(game).getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(logs("BannerAd").contains("onAdShow"));
    }

    @Test
    public void nativeAdOpensOnceAndCloses() {
        MainUnityActivity game = startGame("test-app");
        // Child 1 of the content frame is expected to be the container the game screen holds for
        // the native ad.
        ViewGroup container = (ViewGroup) content(game).getChildAt(1);
        MainProxy.ShowNativeAd();
        idle();
        assertEquals(1, container.getChildCount());
        View shown = container.getChildAt(0);

        // A second show must neither add a view nor replace the one already shown.
        MainProxy.ShowNativeAd();
        idle();
        assertEquals(1, container.getChildCount());
        assertSame(shown, container.getChildAt(0));

        MainProxy.CloseNativeAd();
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void gameCenterPageIsAskedFor() {
        startGame("test-app");
        MainProxy.JumpLeisureSubject();
        // startsWith, because the message is expected to carry more text after the call's name.
        assertTrue(logs("GameCenterSDK").stream().anyMatch(msg -> msg.startsWith("jumpLeisureSubject")));
    }

    @Test
    public void adShowsAreTrackedInAdjust() throws Exception {
        MainUnityActivity game = startGame("test-app");
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Offline mode keeps Adjust's packages in the queue file instead of sending them; that
        // file is what the loop below reads.
        Adjust.setOfflineMode(true);
        Adjust.onCreate(new AdjustConfig(game.getApplication(), "abcdefghijkl", AdjustConfig.ENVIRONMENT_SANDBOX));
        Adjust.onResume();
        MainProxy.ShowBannerAd();
        MainProxy.ShowRewardVideoAd();
        idle();

        // Adjust writes its queue on its own thread, so the loop polls every 100 ms, up to 50
        // times (about 5 s), until both event tokens appear. ISO-8859-1 maps each byte to one
        // char, so the file can be searched without decoding errors.
        File queue = new File(game.getFilesDir(), "AdjustIoPackageQueue");
        String queued = "";
        for (int i = 0; i < 50 && !(queued.contains(AdjustEventMgr.banner_shown) && queued.contains(AdjustEventMgr.rv_shown)); i++) {
            Thread.sleep(100);
            queued = queue.exists() ? new String(Files.readAllBytes(queue.toPath()), StandardCharsets.ISO_8859_1) : "";
        }
        assertTrue(queued.contains(AdjustEventMgr.banner_shown));
        assertTrue(queued.contains(AdjustEventMgr.rv_shown));
    }

    @Test
    public void beforeTheAdSdkStartsLoadsFailAndTheGameIsToldSo() {
        // Started with a refused init, so the setup preloads fail on idle and each failure is
        // expected to send the game its answer.
        startGame("");
        assertTrue(logs("Unity").containsAll(List.of(INTERSTITIAL_VIDEO_DONE, REWARD_FALSE)));

        // Neither preload is ready: the reward shows nothing and sends nothing, the interstitial
        // video answers at once (the looper isn't run, so earlier tests' reloads can't answer).
        ShadowLog.clear();
        MainProxy.ShowRewardVideoAd();
        MainProxy.ShowInterstitialVideoAd();
        assertEquals(List.of(INTERSTITIAL_VIDEO_DONE), logs("Unity"));

        MainProxy.ShowInterstitialAd();
        idle();
        // The failed image load is expected to show a toast built from MobAdManager's code and
        // message.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(
                "错误码：" + MobAdManager.CODE_NOT_INIT + " ,错误信息：" + MobAdManager.MSG_NOT_INIT));
    }
}
