/*
 * Holds the game app's adapter for the whole process, and lays the privacy policy over a frame on
 * request.
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caoque.cqsdk.R;

public class AdHelper {
    /**
     * Null until setAdapter runs; a later call replaces the earlier adapter.
     */
    private static IAdAdapter m_adapter;

    // 游戏在启动时传入它的适配器
    public static void setAdapter(IAdAdapter adapter) {
        m_adapter = adapter;
    }

    public static IAdAdapter getAdapter() {
        return m_adapter;
    }

    /**
     * Lays the privacy policy over frameLayout. closable offers a close button that removes it.
     */
    public static void showPrivacyPolicy(Activity activity, final FrameLayout frameLayout, boolean closable) {
        // Inflated against frameLayout for its layout params but not attached, so the addView
        // below is the only attach.
        final View policyView = LayoutInflater.from(activity).inflate(R.layout.privacy_policy, frameLayout, false);
        View closeButton = policyView.findViewById(R.id.close);
        closeButton.setVisibility(closable ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(v -> frameLayout.removeView(policyView));
        frameLayout.addView(policyView);
    }
}
