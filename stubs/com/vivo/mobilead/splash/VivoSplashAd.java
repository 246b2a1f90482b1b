// Stand-in of the vivo ad SDK (an ad service): shows a plain full-screen view in place of a
// fetched splash ad and dismisses it after a few seconds.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

/**
 * loadAd reports onNoAD (code 40201) for a null or empty position id; otherwise it adds a
 * full-screen view, calls onADPresent at once and onADDismissed 3000 ms later unless a click
 * cancels it first.
 */
public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (params.positionId == null || params.positionId.isEmpty()) {
            listener.onNoAD(new AdError(40201, "empty position id"));
            return;
        }
        activity.setRequestedOrientation(params.orientation == 2
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView adView = new TextView(activity);
        adView.setText(params.appTitle + "\n" + params.appDesc);
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x41, 0x5F, 0xFF));
        adView.setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            listener.onADClicked();
        });
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        handler.postDelayed(listener::onADDismissed, 3000);
    }
}
