/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): listener of SadManager.
 */
package com.obrinex.sadmanager;

import android.view.View;

import java.util.List;
import java.util.Map;

public interface SAdManagerListener {

    void contentIsReady(List<Map<String, Map<String, Object>>> list);

    void contentViewIsFailedToShow(String placement, RuntimeException e);

    void rewardedVideoIsReadyToShow();

    void rewardedVideoWillAppear();

    void rewardedVideoIsFailedToShow(RuntimeException e);

    void rewardedVideoDidDisappear(boolean rewarded);

    void fullScreenContentWillAppear(String placement);

    void fullScreenContentDidDisappear(String placement);

    void nativeCloseButtonClicked(String placement);

    void standardBannerIsReadyToShow(View view, Map<String, Object> params);

    void standardBannerCloseButtonClicked();

    void nativeContentIsReadyToShow(List<String> list);

    void nativeContentWillAppear(String placement);

    void nativeContentNeedClose(String placement);

    void nativeContentDidDisappear(String placement);
}
