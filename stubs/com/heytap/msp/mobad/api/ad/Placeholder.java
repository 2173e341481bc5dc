/* Part of the MobAd ad SDK stand-in: the plain view that stands where an ad's picture would be. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

class Placeholder {
    static View of(Context context, int color, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (widthDp * density);
        int height = (int) (heightDp * density);
        View view = new View(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
            }
        };
        view.setBackgroundColor(color);
        return view;
    }
}
