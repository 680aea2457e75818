/*
 * Stand-in for the ad SDK (play-services-ads), which this project does not use: no ad is ever
 * served, every load answers "no fill".
 */
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize BANNER = new AdSize();

  private AdSize() {
  }
}
