// Stand-in for the outside GroMore/Pangolin ad library (com.pangolin.lib_gromore_ad), written
// for this project. The callbacks of a rewarded video; the stand-in CSJAdMangeHolder reports
// them without showing any ad. (The package name "liatener" is spelled as the callers import it.)
package com.pangolin.lib_gromore_ad.liatener;

import android.os.Bundle;

public interface RewardAdListener {

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

    void onSkippedVideo();
}
