/*
 * Inflates or wraps the ad_unified_exit layout, whose root is a NativeAdView, and exposes its nine
 * ad asset views as final fields. Both inflate overloads end in bind. bind looks up every child by
 * ID and throws at the first one that is absent, naming it. Otherwise it builds the binding
 * through the private constructor, so a built binding never has a null field.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdUnifiedExitBinding implements ViewBinding {
  /**
   * Private, but getRoot returns it typed as NativeAdView, so callers get the ad container without
   * a cast.
   */
  private final NativeAdView rootView;

  public final AppCompatTextView adAdvertiser;

  public final AppCompatImageView adAppIcon;

  public final AppCompatTextView adBody;

  public final AppCompatTextView adCallToAction;

  public final AppCompatTextView adHeadline;

  public final MediaView adMedia;

  public final AppCompatTextView adPrice;

  public final AppCompatRatingBar adStars;

  public final AppCompatTextView adStore;

  private AdUnifiedExitBinding(NativeAdView rootView, AppCompatTextView adAdvertiser,
      AppCompatImageView adAppIcon, AppCompatTextView adBody, AppCompatTextView adCallToAction,
      AppCompatTextView adHeadline, MediaView adMedia, AppCompatTextView adPrice,
      AppCompatRatingBar adStars, AppCompatTextView adStore) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  public static AdUnifiedExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdUnifiedExitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params for the root. Attaching is
    // always false here and done below, so bind receives the layout's own root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ad_unified_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdUnifiedExitBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      AppCompatTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatTextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      AppCompatTextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      AppCompatRatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      AppCompatTextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed; a root that is not a NativeAdView
      // throws ClassCastException here.
      return new AdUnifiedExitBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore);
    }
    // Example: if ad_advertiser and ad_app_icon are found but ad_body is not, id is R.id.ad_body
    // and the message names id/ad_body. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
