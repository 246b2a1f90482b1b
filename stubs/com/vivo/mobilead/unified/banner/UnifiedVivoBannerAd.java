// Stand-in of the vivo ad SDK (an ad service): a plain view naming the position id in place of a
// fetched banner.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * loadAd answers later on the main looper with onAdReady or onAdFailed; destroy only sets a flag
 * that drops a pending load and later clicks; onAdShow and onAdClose never fire.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            String id = params.getPositionId();
            if (id == null || id.isEmpty()) {
                listener.onAdFailed(new VivoAdError(40201, "empty position id"));
                return;
            }
            TextView adView = new TextView(activity);
            adView.setText("Banner " + id);
            adView.setTextColor(Color.BLACK);
            adView.setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
            adView.setOnClickListener(v -> {
                if (!destroyed) {
                    listener.onAdClick();
                }
            });
            listener.onAdReady(adView);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
