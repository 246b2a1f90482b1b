/*
 * Shows a vivo banner ad inside a container that is inflated into a host FrameLayout. init
 * inflates the layout, wires the privacy link and starts the first load. Each loadAd replaces the
 * SDK ad object, and the SDK then calls onAdReady, which swaps the new ad view into the container.
 * mIsBannerOnShow is set by showAdAndRefresh and cleared by hideAdAndLoadNext, and it decides
 * whether a ready ad becomes visible. init must run first, because the other methods use the
 * activity and container it stores.
 */
package com.jaltelix.qysdk.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.caoque.cqsdk.R;
import com.jaltelix.qysdk.ad.AdHelper;
import com.jaltelix.qysdk.ad.IBannerManager;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerManager implements IBannerManager, UnifiedVivoBannerAdListener {
    private static final String TAG = "BannerManager";
    /**
     * Created lazily by getInstance, and every later call returns this same object, so all callers
     * share the fields below.
     */
    private static BannerManager m_instance;

    /**
     * Stays null until init finds it, which is why hideAdAndLoadNext checks it before touching the
     * view.
     */
    private RelativeLayout m_bannerContainer = null;
    private Activity m_activity;
    private UnifiedVivoBannerAd m_bannerAd;

    private String lastCodeId;  // 保存上一次的广告位ID

    // 存储Banner当前是否已经显示
    private boolean mIsBannerOnShow = false;

    public static BannerManager getInstance() {
        if (m_instance == null) {
            m_instance = new BannerManager();
        }
        return m_instance;
    }

    @Override
    public void init(Activity activity, final FrameLayout frameLayout, String codeId) {
        // 初始化Banner广告
        m_activity = activity;

        LayoutInflater inflater = LayoutInflater.from(m_activity);
        View bannerView = inflater.inflate(R.layout.activity_banner, null);
        frameLayout.addView(bannerView);

        // Looked up through the activity rather than bannerView, which works once bannerView is
        // attached to a FrameLayout inside the activity's window.
        m_bannerContainer = m_activity.findViewById(R.id.banner_container);
        mIsBannerOnShow = false;

        m_activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        AQuery aQuery = new AQuery(bannerView);
        m_activity.findViewById(R.id.ysxy).setClickable(true);
        aQuery.id(R.id.ysxy).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "点击用户隐私协议");
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdHelper.showPrivacyPolicy(m_activity, frameLayout, true);
                    }
                });
            }
        });

        loadAd(codeId);
    }

    // 加载广告
    @Override
    public void loadAd(String codeId) {
        Log.e(TAG, "加载Banner广告：" + codeId);

        // Only a non-empty id is remembered, so showAdAndRefresh("") can reload the last real
        // slot. The builder below still receives codeId exactly as passed.
        if (codeId != null && !codeId.equals("")) {
            lastCodeId = codeId;
        }
        // 清理原有资源
        if (m_bannerAd != null) {
            // The previous SDK ad is destroyed before a new one takes its place, so a call leaves
            // a single live banner object.
            m_bannerAd.destroy();
        }

        AdParams.Builder adParamsBuilder = new AdParams.Builder(codeId);
        adParamsBuilder.setRefreshIntervalSeconds(15);
        AdParams adParams = adParamsBuilder.build();


        // BannerAd中的activity建议使用当前activity或者传递Application Context，避免传递广告接口回调中的Banner对象引用
        m_bannerAd = new UnifiedVivoBannerAd(m_activity, adParams, this);

        // The result arrives later through this listener's onAdReady or onAdFailed.
        m_bannerAd.loadAd();
    }

    // 显示广告
    @Override
    public void showAdAndRefresh(String codeId) {
        Log.e(TAG, "刷新Banner广告：" + codeId);
        mIsBannerOnShow = true;
        // An empty id shows the container at once and reloads lastCodeId. Any other id hides the
        // container and loads that id, and onAdReady makes it visible later because
        // mIsBannerOnShow is already true.
        if (codeId.equals("")) {
            m_bannerContainer.setVisibility(View.VISIBLE);
            loadAd(lastCodeId);
        } else {
            m_bannerContainer.setVisibility(View.GONE);
            loadAd(codeId);
        }
    }

    // 隐藏广告
    @Override
    public void hideAdAndLoadNext(String codeId) {
        if (m_bannerContainer != null) {
            // Posted to the UI thread, so the view change and the destroy run there whichever
            // thread calls this. codeId is not used, and no new ad is loaded here.
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "隐藏Banner广告");
                    mIsBannerOnShow = false;
                    m_bannerContainer.setVisibility(View.GONE);
                    if (m_bannerAd != null) {
                        m_bannerAd.destroy();
                    }
                    m_bannerAd = null;
                }
            });
        }
    }

    @Override
    public void onAdClose() {
        // 横幅广告被关闭回调
        Log.e(TAG, "广告Banner被关闭");
    }

    @Override
    public void onAdShow() {
        // 横幅广告展示成功回调
        Log.e(TAG, "广告Banner展示成功");
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // 广告加载失败回调
        Log.d(TAG, "广告加载失败：" + error.getCode() + "  " + error.getMsg());
    }

    @Override
    public void onAdReady(View view) {
        // 广告加载完成回调，开发者可以调用view.getWidth()和view.getHeight()查看宽高
        Log.e(TAG, "广告Banner加载完成");
        // Removes any earlier ad view so the container holds only the latest banner, centered.
        m_bannerContainer.removeAllViews();
        m_bannerContainer.setGravity(Gravity.CENTER);
        m_bannerContainer.addView(view);
        // Visibility follows mIsBannerOnShow, so a banner loaded only by init, or loaded after a
        // hide, sits in the container without being shown.
        if (mIsBannerOnShow) {
            m_bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdClick() {
        // 横幅广告被点击
        Log.e(TAG, "Banner被点击");
    }
}
