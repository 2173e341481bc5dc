/*
 * Wraps the Adjust SDK for ad tracking. AdjustInit configures and starts the SDK, and AdTrackEvent
 * then reports one event per call. The static strings are the event tokens callers pass in, one
 * each for the shown and click events of every ad placement.
 */
package com.ixdafen;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.imei.AdjustImei;
import com.adjust.sdk.oaid.AdjustOaid;

public class AdjustEventMgr {

    public static String banner_shown = "8pcgjl";

    public static String banner_click = "1ertra";

    public static String rv_shown = "z2676c";

    public static String rv_click = "u34zdg";

    public static String fs_shown = "25gje5";

    public static String fs_click = "lgztg0";

    public static String openad_shown = "q7bveq";

    public static String openad_click = "5uklrh";

    public static String native_shown = "lpdccl";

    public static String native_click = "52csrq";


    /**
     * This must run before AdTrackEvent. The OAID and IMEI reads come first so they are in place
     * when Adjust.onCreate starts the SDK. Adjust.onResume follows immediately.
     */
    public static void AdjustInit(Context context) {
        AdjustOaid.readOaid(context);
        AdjustImei.readImei();
        AdjustConfig config = new AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setPreinstallTrackingEnabled(true);
        config.setDefaultTracker("tal100p");
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
        Adjust.onResume();
    }

    /**
     * Each call builds a new event from the token as given, for example banner_click.
     */
    public static void AdTrackEvent(String eventToken) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);

        Adjust.trackEvent(adjustEvent);
    }

}
