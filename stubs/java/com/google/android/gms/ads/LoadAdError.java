/*
 * Stand-in for the ad SDK (play-services-ads), which this project does not use: no ad is ever
 * served, every load answers "no fill".
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
  public static final int ERROR_CODE_NO_FILL = 3;

  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }

  /** Answers a load, on the main thread as the SDK does, with "no fill". */
  public static void postNoFill(AdLoadCallback<?> callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
        new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
  }
}
