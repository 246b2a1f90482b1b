/*
 * Landscape splash activity that loads a vivo splash ad in initView. It moves on to the adapter's
 * main activity when the ad is dismissed, when no ad arrives, or when the ad is clicked and the
 * activity is not paused 200 ms later. onPause marks the activity so that returning to it through
 * onResume also leads straight to the main activity. The back key is ignored while the splash is
 * showing.
 */
package com.jaltelix.qysdk.vivo.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.jaltelix.qysdk.ad.AdHelper;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashDetailsLandscapeActivity extends BaseActivity {
    private static final String TAG = SplashDetailsLandscapeActivity.class.getSimpleName();
    private SplashAdParams adParams;
    private boolean isForceMain = false;

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initAdParams() {

    }

    public boolean clicked = false;
    public boolean paused = false;
    /**
     * Created along with the activity, so it posts to the looper of the constructing thread, which
     * for activities is the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        initLandscapeParams();
        VivoSplashAd splashAd = new VivoSplashAd(this, splashAdListener, adParams);
        splashAd.loadAd();
    }

    private void initLandscapeParams() {
        SplashAdParams.Builder builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        // The SDK gets 5000 ms to fetch a splash ad.
        builder.setFetchTimeout(5000);
        builder.setAppTitle("胖姐我最美");
        builder.setAppDesc("谁是王者？分秒必争！");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        // 2 = 横屏
        builder.setSplashOrientation(2);
        adParams = builder.build();
    }

    /**
     * 跳转到主界面
     */
    private void goToMainActivity() {
        Intent intent = new Intent(SplashDetailsLandscapeActivity.this, AdHelper.getAdapter().getMainActivity());
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back in the main activity
        // does not return here.
        finish();
    }

    /**
     * 创建开屏广告监听
     */
    private SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            goToMainActivity();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d(TAG, "onNoAD: " + adError.toString());
            goToMainActivity();
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
            showTip("onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            clicked = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This check runs 200 ms after the click. If the activity paused by then,
                    // onResume performs the jump instead.
                    if (!paused) {
                        goToMainActivity();
                    }
                }
            }, 200);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause makes the next onResume go to the main activity rather than showing the splash
        // again.
        isForceMain=true;
        paused = true;
    }

    @Override
    public void onBackPressed() {

    }


}
