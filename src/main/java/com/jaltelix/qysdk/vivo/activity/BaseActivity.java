/*
 * Base for the splash activities: onCreate fixes the order of the three hooks, so initView can use
 * whatever initAdParams set up.
 */
package com.jaltelix.qysdk.vivo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * onCreate sets the content from getLayoutRes() (none when it is 0), then calls initAdParams()
 * and initView().
 */
public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutRes is read twice, so it must give the same value both times; 0 leaves the
        // content frame for the subclass or ad to fill.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        initAdParams();
        initView();
    }

    protected abstract int getLayoutRes();

    protected abstract void initAdParams();

    protected abstract void initView();

    protected void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }
}
