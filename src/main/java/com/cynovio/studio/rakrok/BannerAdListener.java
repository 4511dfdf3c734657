/*
 * Reacts to banner ad events for MainActivity. A failed load posts code 3 to the activity's
 * messageHandler. A successful load reports a height in pixels to the activity's adSizeListener,
 * if one is set.
 */
package com.cynovio.studio.rakrok;

import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {

    final MainActivity activity;


    BannerAdListener(MainActivity activity){
        super();
        this.activity = activity;
    }


    @Override
    public final void onAdFailedToLoad(int errorCode) {
        this.activity.messageHandler.sendEmptyMessage(3);
    }
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if (this.activity.adSizeListener != null) {
            float height;
            AdSizeListener adSizeListener = this.activity.adSizeListener;
            DisplayMetrics displaymetrics = this.activity.getResources().getDisplayMetrics();
            // banner height in dp chosen by the screen height in dp, then scaled to pixels
            float screenHeightDp = displaymetrics.heightPixels / displaymetrics.density;
            // Example: a screen 1280 pixels tall at density 2.0 is 640 dp, so the 50 dp branch
            // applies.
            if (screenHeightDp <= 400f) {
                height = 32f;
            } else if (screenHeightDp > 400f && screenHeightDp <= 720f) {
                height = 50f;
            } else {
                height = 90f;
            }
            // densityDpi / 160 gives pixels per dp, since 160 dpi is the baseline; at 320 dpi, 50
            // dp becomes 100 pixels.
            adSizeListener.setAdHeight(height * (this.activity.getResources().getDisplayMetrics().densityDpi / 160f));
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }



}
