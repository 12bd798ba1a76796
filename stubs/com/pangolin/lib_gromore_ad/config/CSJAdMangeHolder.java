// Stand-in for the outside GroMore/Pangolin ad library (com.pangolin.lib_gromore_ad), written
// for this project. No ad service is contacted and no real ad is shown: the feed-ad slot gets
// a plain grey "广告位" placeholder (or is hidden for VIP users), and a rewarded video is
// reported as shown, completed, rewarded and closed, on the main thread.
package com.pangolin.lib_gromore_ad.config;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pangolin.lib_gromore_ad.liatener.RewardAdListener;

public final class CSJAdMangeHolder {

    private CSJAdMangeHolder() {
    }

    /** Fills the ad slot with a small placeholder, or clears and hides it when isVip. */
    public static void loadInformationFlowAd(Activity activity, ViewGroup container, String tag, boolean isVip) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (isVip) {
            container.setVisibility(View.GONE);
            return;
        }
        TextView placeholder = new TextView(container.getContext());
        int pad = Math.round(12 * container.getResources().getDisplayMetrics().density);
        placeholder.setPadding(pad, pad, pad, pad);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText("广告位");
        placeholder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        placeholder.setTextColor(Color.parseColor("#757575"));
        placeholder.setBackgroundColor(Color.parseColor("#E0E0E0"));
        placeholder.setTag(tag);
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Shows no video; reports onAdShow, onVideoComplete, onRewardArrived(true, 0, empty Bundle)
     * and onAdClose in that order, posted to the main thread.
     */
    public static void loadRewardVideo(Activity activity, final RewardAdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onAdClose();
            }
        });
    }
}
