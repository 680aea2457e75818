package services;

import android.app.Activity;

/**
 * Stand-in for the user-consent service (a consent-management SDK that can't be had here). It
 * holds no consent form, so it shows none and tells the caller so.
 */
public final class ConsentService {
  private ConsentService() {
  }

  /** Returns whether a consent form was shown. */
  public static boolean showConsentFormIfRequired(Activity activity) {
    return false;
  }
}
