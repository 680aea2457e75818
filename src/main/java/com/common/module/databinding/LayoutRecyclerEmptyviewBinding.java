/*
 * Inflates or wraps the layout_recycler_emptyview layout: a LinearLayout with an image, title and
 * description texts, a button and a progress bar, exposed as final fields. bind resolves five
 * children by ID and takes the sixth field, llEmptyViewMain, from the root itself, so that field
 * and getRoot return the same object. A missing child stops binding with a NullPointerException
 * naming it.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.R;

public final class LayoutRecyclerEmptyviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnEmpty;

  public final AppCompatImageView ivEmptyImage;

  public final LinearLayout llEmptyViewMain;

  public final ProgressBar pbLoader;

  public final AppCompatTextView tvEmptyDescription;

  public final AppCompatTextView tvEmptyTitle;

  private LayoutRecyclerEmptyviewBinding(LinearLayout rootView, AppCompatButton btnEmpty,
      AppCompatImageView ivEmptyImage, LinearLayout llEmptyViewMain, ProgressBar pbLoader,
      AppCompatTextView tvEmptyDescription, AppCompatTextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.ivEmptyImage = ivEmptyImage;
    this.llEmptyViewMain = llEmptyViewMain;
    this.pbLoader = pbLoader;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRecyclerEmptyviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRecyclerEmptyviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // No attaching happens during inflation, so the returned root is the layout itself. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_recycler_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRecyclerEmptyviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnEmpty;
      AppCompatButton btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.ivEmptyImage;
      AppCompatImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      // No lookup and no null check here: the root view itself fills this field through a cast, so
      // this step can never cause a break.
      LinearLayout llEmptyViewMain = (LinearLayout) rootView;

      // Lookups resume after the cast, and id is set again before the next find, so later failures
      // still report the right view.
      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      AppCompatTextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      AppCompatTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as llEmptyViewMain.
      return new LayoutRecyclerEmptyviewBinding((LinearLayout) rootView, btnEmpty, ivEmptyImage,
          llEmptyViewMain, pbLoader, tvEmptyDescription, tvEmptyTitle);
    }
    // Example: if btnEmpty and ivEmptyImage are found but pbLoader is missing, id is R.id.pbLoader
    // and the message names id/pbLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
