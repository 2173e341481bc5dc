/*
 * Stand-in for Adjust's IMEI plugin (not served): it would let the Adjust SDK read the device's
 * IMEI. There is no telephony device here, so it only logs that the read was asked for.
 */
package com.adjust.sdk.imei;

import android.util.Log;

public class AdjustImei {
    public static void readImei() {
        Log.i("AdjustImei", "IMEI reading on; no telephony device here");
    }
}
