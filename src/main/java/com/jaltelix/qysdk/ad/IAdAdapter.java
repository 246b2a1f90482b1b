/*
 * Callbacks the game app implements: which activity a splash opens, and the interstitial's load,
 * error and close.
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;

/**
 * The game app's side of the ads, handed in through {@link AdHelper#setAdapter}.
 */
public interface IAdAdapter {
    /** The activity that a splash screen opens once its ad ends. */
    Class<? extends Activity> getMainActivity();

    void onInteractionLoaded();

    void onInteractionError();

    void onInteractionClosed();
}
