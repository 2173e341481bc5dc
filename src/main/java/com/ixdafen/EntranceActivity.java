/*
 * This is the launch screen. It goes fullscreen, settles runtime permissions, starts Adjust and
 * the ad SDK, then hands off and finishes itself. The path forks twice. If permissions are
 * missing, onRequestPermissionsResult decides whether the SDKs start. If the SDKs start, the ad
 * SDK's init listener chooses SplashAdActivity on success or MainUnityActivity on failure. Every
 * path ends by starting one of those two activities and calling finish().
 */
package com.ixdafen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.zenlaRel.SplashAdActivity;

import java.util.ArrayList;
import java.util.List;

public class EntranceActivity extends Activity
{

    private final String TAG = " EntranceActivity";

    private List<String> mNeedRequestPMSList = new ArrayList<>();
    private final int REQUEST_PERMISSIONS_CODE = 100;




    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();

            // From API 28, content is allowed into the display cutout on the short edges, so the
            // fullscreen layout is not inset around a notch.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {

            // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe show them
            // briefly without clearing these flags.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // Runtime permissions start at API 23, the first version above LOLLIPOP_MR1. Older devices
        // skip the prompt and go straight to SDK setup.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
        {

            checkAndRequestPermissions();
        } else {
            InitSdk();
        }
    }

    private void checkAndRequestPermissions()
    {
        // Phone state is requested only below API 29. This matches hasNecessaryPMSGranted, which
        // treats it as not needed from Q on.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        Log.i(TAG, String.valueOf(mNeedRequestPMSList.size()));
        // When nothing is missing, no dialog is shown and no permission result arrives, so InitSdk
        // has to be called here.
        if(mNeedRequestPMSList.size() == 0){
            InitSdk();
        }else{
            ActivityCompat.requestPermissions(this, mNeedRequestPMSList.toArray(new String[0]), REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "PermissionsResult: " + requestCode);
        // Only this activity's request code is acted on. grantResults is not read, because
        // hasNecessaryPMSGranted checks the permission again itself.
        switch (requestCode){
            case REQUEST_PERMISSIONS_CODE:
                if(hasNecessaryPMSGranted()){
                    InitSdk();
                }else{
                    jumpMain();
                }
                break;
        }
    }

    /**
     * Finishing here keeps Back from the game from returning to this screen.
     */
    public void jumpMain()
    {
        startActivity(new Intent(this, MainUnityActivity.class));
        finish();
    }

    public void jump()
    {
        startActivity(new Intent(this, SplashAdActivity.class));
        finish();
    }


    /**
     * Adjust starts before the ad SDK init. The init listener alone chooses the next screen.
     */
    private void InitSdk() {
        AdjustEventMgr.AdjustInit(getApplicationContext());

        InitParams initParams = new InitParams.Builder().setDebug(false).build();

        MobAdManager.getInstance().init(this, "YOUR_MOBAD_APP_ID", initParams, new IInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "IInitListener onSuccess");
                jump();
            }

            @Override
            public void onFailed(String errMsg) {
                Log.d(TAG, "IInitListener onFailed");
                goToMainActivity();
            }
        });
    }

    private void goToMainActivity() {
        Intent intent = new Intent(this, MainUnityActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Denied storage or location does not count here. Only phone state below API 29 can send the
     * flow past SDK setup, through jumpMain.
     */
    private boolean hasNecessaryPMSGranted() {

        // READ_PHONE_STATE is only needed below API 29
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return true;
        }
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
