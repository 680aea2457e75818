/*
 * Stand-in for the ad SDK (play-services-ads), which this project does not use: no ad is ever
 * served, every load answers "no fill".
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
  public static void load(Context context, String adUnitId, AdRequest request,
      AppOpenAdLoadCallback loadCallback) {
    LoadAdError.postNoFill(loadCallback);
  }

  public abstract void show(Activity activity);

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
  }
}
