/*
 * Stand-in for the ad SDK (play-services-ads), which this project does not use: no ad is ever
 * served, every load answers "no fill".
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
