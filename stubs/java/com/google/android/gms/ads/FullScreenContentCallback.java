/*
 * Stand-in for the ad SDK (play-services-ads), which this project does not use: no ad is ever
 * served, every load answers "no fill".
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdShowedFullScreenContent() {
  }
}
