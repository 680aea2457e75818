/*
 * Inflates or wraps the comman_activity_webview_all layout, a RelativeLayout holding a toolbar, a
 * title text, an end image and a WebView, and exposes those four views as final fields. The
 * inflate overloads route through bind. bind resolves each view by ID in a fixed order and either
 * builds the binding or throws for the first view not found.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.R;

public final class CommanActivityWebviewAllBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView ivEnd;

  public final Toolbar tbHome;

  public final AppCompatTextView tvToolbarTitle;

  public final WebView wvAll;

  private CommanActivityWebviewAllBinding(RelativeLayout rootView, AppCompatImageView ivEnd,
      Toolbar tbHome, AppCompatTextView tvToolbarTitle, WebView wvAll) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.tbHome = tbHome;
    this.tvToolbarTitle = tvToolbarTitle;
    this.wvAll = wvAll;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CommanActivityWebviewAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommanActivityWebviewAllBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned root is the layout itself.
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comman_activity_webview_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommanActivityWebviewAllBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run ivEnd, tbHome, tvToolbarTitle, wvAll. The first null leaves id on that view's
      // ID for the error below.
      id = R.id.ivEnd;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.tbHome;
      Toolbar tbHome = ViewBindings.findChildViewById(rootView, id);
      if (tbHome == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.wvAll;
      WebView wvAll = ViewBindings.findChildViewById(rootView, id);
      if (wvAll == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though every lookup succeeded.
      return new CommanActivityWebviewAllBinding((RelativeLayout) rootView, ivEnd, tbHome,
          tvToolbarTitle, wvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
