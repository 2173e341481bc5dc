/* Part of the MobAd ad SDK stand-in: the plain view that stands where an ad's picture would be. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

class Placeholder {
    static View of(Context context, int color, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setMinimumWidth((int) (widthDp * density));
        view.setMinimumHeight((int) (heightDp * density));
        return view;
    }
}
