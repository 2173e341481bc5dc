/*
 * Stand-in for the MobAd ad SDK's entry point (an ad service, not on these machines). init
 * succeeds for any app id but an empty one and remembers the outcome; until it has succeeded,
 * every ad load fails. Like the SDK, it answers its listeners on the main thread.
 */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
    public static final int CODE_NOT_INIT = 1001;
    public static final String MSG_NOT_INIT = "MobAdManager is not initialised";
    private static final MobAdManager INSTANCE = new MobAdManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean initialised;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        boolean accepted = appId != null && !appId.isEmpty();
        initialised = accepted;
        post(() -> {
            if (accepted) {
                listener.onSuccess();
            } else {
                listener.onFailed("empty app id");
            }
        });
    }

    /** Tells an ad's listener why a load failed. */
    public interface LoadFailure {
        void onAdFailed(int code, String msg);
    }

    /** Answers an ad load on the main thread: before init it fails, after it the ad is loaded. */
    public void load(LoadFailure failure, Runnable loaded) {
        post(() -> {
            if (initialised) {
                loaded.run();
            } else {
                failure.onAdFailed(CODE_NOT_INIT, MSG_NOT_INIT);
            }
        });
    }

    /** Runs an SDK callback on the main thread, as the ads' listeners expect. */
    public void post(Runnable callback) {
        mainHandler.post(callback);
    }
}
