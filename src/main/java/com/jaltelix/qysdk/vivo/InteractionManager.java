/*
 * Loads and shows a vivo interstitial ad and reports its load, error and close events to the
 * adapter from AdHelper. init stores the activity and starts a load. showAd shows the most
 * recently created ad unless one was closed within the last 20 seconds.
 */
package com.jaltelix.qysdk.vivo;

import android.app.Activity;
import android.util.Log;

import com.jaltelix.qysdk.ad.AdHelper;
import com.jaltelix.qysdk.ad.IInteractionManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InteractionManager implements IInteractionManager, UnifiedVivoInterstitialAdListener {
    private static final String TAG = "InteractionManager";
    private static InteractionManager m_instance;

    private Activity m_activity;
    private UnifiedVivoInterstitialAd mInterstitialAd;
    /**
     * Time of the last close in epoch milliseconds. Because it starts at 0, the first showAd is
     * never throttled.
     */
    private long closeTime = 0;

    public static InteractionManager getInstance() {
        if (m_instance == null) {
            m_instance = new InteractionManager();
        }
        return m_instance;
    }

    @Override
    public void onAdReady(boolean ready) {
        Log.e(TAG, "onAdReady");
        AdHelper.getAdapter().onInteractionLoaded();
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e(TAG, "onAdFailed:" + vivoAdError.getMsg());
        AdHelper.getAdapter().onInteractionError();
    }

    @Override
    public void onAdClose() {
        Log.e(TAG, "onAdClose");
        // Starts the 20-second window that showAd checks.
        closeTime = System.currentTimeMillis();
        AdHelper.getAdapter().onInteractionClosed();
    }

    @Override
    public void onAdShow() {
        Log.e(TAG, "onAdShow");
    }

    @Override
    public void onAdClick() {
        Log.e(TAG, "onAdClick");
    }

    // 初始化广告
    @Override
    public void init(Activity activity, String codeId) {
        m_activity = activity;
        loadAd(codeId);
    }

    // 加载广告
    @Override
    public void loadAd(String codeId) {
        Log.e(TAG, "loadAD");
        // InterstitialAd中的activity建议使用当前activity或者传递Application Context，避免传递广告接口回调中的InterstitialAd对象引用
        AdParams.Builder adParamsBuilder = new AdParams.Builder(codeId);
        AdParams interstitialAdParams = adParamsBuilder.build();
        // Each call replaces the previous ad object with a new one bound to m_activity, so init
        // must have run first.
        mInterstitialAd = new UnifiedVivoInterstitialAd(m_activity, interstitialAdParams, this);
        mInterstitialAd.loadAd();
    }

    // 显示广告
    @Override
    public void showAd() {
        Log.e(TAG, "showAd");
        // For example, a close at 10,000 ms and a showAd at 25,000 ms give a difference of 15,000.
        // That is at most 20,000, so the call returns without showing anything.
        if (System.currentTimeMillis() - closeTime <= 1000 * 20) {
            Log.e(TAG, "插屏广告应该间隔30秒");
            return;
        }
        // The field is null only if loadAd has never run. showAd does not check whether onAdReady
        // has fired.
        if (mInterstitialAd != null) {
            mInterstitialAd.showAd();
        }
    }
}
