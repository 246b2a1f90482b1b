// Stand-in of the vivo ad SDK (an ad service): only what this module calls.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady(boolean ready);

    void onAdFailed(VivoAdError error);

    void onAdClose();

    void onAdShow();

    void onAdClick();
}
