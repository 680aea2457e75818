/*
 * Stand-in for the ad SDK (play-services-ads), which this project does not use: no ad is ever
 * served, every load answers "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    LoadAdError.postNoFill(new AdLoadCallback<AdView>() {
      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        if (adListener != null) {
          adListener.onAdFailedToLoad(error);
        }
      }
    });
  }
}
