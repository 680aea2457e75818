/*
 * Stand-in for the ad SDK (play-services-ads), which this project does not use: no ad is ever
 * served, every load answers "no fill".
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(AdT ad) {
  }

  public void onAdFailedToLoad(LoadAdError error) {
  }
}
