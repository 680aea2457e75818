/*
 * Inflates or wraps the dialog_navigate_playstore layout, rooted at a LinearLayout. It exposes an
 * app logo, an app name, a description, a nested LinearLayout and two text views named for yes and
 * no as final fields. Every instance passes through bind, which resolves the six children by ID in
 * order. Any absent child aborts with a NullPointerException naming it.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.R;

public final class DialogNavigatePlaystoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivAdvAppLogo;

  public final LinearLayout llapp;

  public final AppCompatTextView tvAdvAppName;

  public final AppCompatTextView tvAdvDescription;

  public final AppCompatTextView tvNo;

  public final AppCompatTextView tvYes;

  private DialogNavigatePlaystoreBinding(LinearLayout rootView, AppCompatImageView ivAdvAppLogo,
      LinearLayout llapp, AppCompatTextView tvAdvAppName, AppCompatTextView tvAdvDescription,
      AppCompatTextView tvNo, AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.ivAdvAppLogo = ivAdvAppLogo;
    this.llapp = llapp;
    this.tvAdvAppName = tvAdvAppName;
    this.tvAdvDescription = tvAdvDescription;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogNavigatePlaystoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNavigatePlaystoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is bound. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_navigate_playstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNavigatePlaystoreBinding bind(View rootView) {
    int id;
    // The labeled block replaces six nested ifs. Each break jumps to the error path with id still
    // set to the view just looked up.
    missingId: {
      id = R.id.ivAdvAppLogo;
      AppCompatImageView ivAdvAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvAppLogo == null) {
        break missingId;
      }

      id = R.id.llapp;
      // llapp is a separate child found by ID, not the root, so it is checked like any other view.
      LinearLayout llapp = ViewBindings.findChildViewById(rootView, id);
      if (llapp == null) {
        break missingId;
      }

      id = R.id.tvAdvAppName;
      AppCompatTextView tvAdvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvAppName == null) {
        break missingId;
      }

      id = R.id.tvAdvDescription;
      AppCompatTextView tvAdvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvDescription == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogNavigatePlaystoreBinding((LinearLayout) rootView, ivAdvAppLogo, llapp,
          tvAdvAppName, tvAdvDescription, tvNo, tvYes);
    }
    // For instance, if ivAdvAppLogo through tvNo are present but tvYes is absent, the block breaks
    // at the last check and the message names id/tvYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
