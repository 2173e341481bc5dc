/*
 * Stand-in for Adjust's OAID plugin (not served): it would let the Adjust SDK read the device's
 * OAID. There is no such identifier here, so it only logs that the read was asked for.
 */
package com.adjust.sdk.oaid;

import android.content.Context;
import android.util.Log;

public class AdjustOaid {
    public static void readOaid(Context context) {
        Log.i("AdjustOaid", "OAID reading on; no OAID provider on this device");
    }
}
