/* Stand-in for the MobAd ad SDK's native template view (an ad service, not on these machines). */
package com.heytap.msp.mobad.api.params;

import android.view.View;

public interface INativeTempletAdView {
    View getAdView();

    void render();

    void destroy();
}
