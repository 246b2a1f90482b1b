// Stand-in of the vivo ad SDK (an ad service): a plain dialog naming the position id in place of a
// fetched interstitial.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * loadAd answers later on the main looper with onAdReady(true) or onAdFailed; the ready flag set
 * on success lets one showAd call through, so each further show needs another successful load.
 */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private boolean ready;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = params.getPositionId();
            if (id == null || id.isEmpty()) {
                listener.onAdFailed(new VivoAdError(40201, "empty position id"));
            } else {
                ready = true;
                listener.onAdReady(true);
            }
        });
    }

    /** Shows the loaded ad once; closing the dialog reports onAdClose. */
    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        TextView adView = new TextView(activity);
        adView.setText("Interstitial " + params.getPositionId());
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        adView.setOnClickListener(v -> listener.onAdClick());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView);
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        listener.onAdShow();
    }
}
