/*
 * Interstitial calls: init binds the activity and position id, and showAd takes no id and shows
 * what was loaded.
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;

public interface IInteractionManager {
    void init(Activity activity, String codeId);

    void loadAd(String codeId);

    void showAd();
}
