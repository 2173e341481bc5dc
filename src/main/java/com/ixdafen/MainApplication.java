/*
 * Pre-initializes Umeng analytics with logging off at process start, and MainUnityActivity
 * completes the setup with UMConfigure.init.
 */
package com.ixdafen;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "oppo");
    }
}
