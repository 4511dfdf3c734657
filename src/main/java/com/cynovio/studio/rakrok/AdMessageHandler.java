/*
 * Applies banner ad commands to the activity's adView on the looper of the thread that builds this
 * handler, so other threads can post them by message code. Codes 0 to 4 hide, load then show,
 * destroy, show then resume, and pause the view.
 */
package com.cynovio.studio.rakrok;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

final class AdMessageHandler extends Handler {

    final MainActivity activity;
    AdMessageHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Each branch checks adView for null first, so a message that arrives before the view
        // exists does nothing, and any unknown code is ignored.
        switch (message.what) {
            case 4:
                if (this.activity.adView != null) this.activity.adView.pause();
                break;
            // BannerAdListener sends this code when a load fails, so the view stays visible and
            // resumes without a new request.
            case 3:
                if (this.activity.adView != null) {
                    this.activity.adView.setVisibility(View.VISIBLE);
                    this.activity.adView.resume();
                }
                break;
            case 2:
                if (this.activity.adView != null) this.activity.adView.destroy();
                break;
            case 1:
                if (this.activity.adView != null) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    this.activity.adView.loadAd(builder.build());
                    this.activity.adView.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                if (this.activity.adView != null) this.activity.adView.setVisibility(View.GONE);
                break;
        }
    }
}
