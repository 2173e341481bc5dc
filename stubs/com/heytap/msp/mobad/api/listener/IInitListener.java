/* Stand-in for the MobAd ad SDK's init listener (an ad service, not on these machines). */
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String reason);
}
