/*
 * Binds inc_toolbar_layout, a RelativeLayout root holding back, select-all, delete and share image
 * views plus a title text view. inflate always inflates without attaching, optionally adds the
 * root to the parent, and then hands it to bind. bind resolves the five children in a fixed order
 * and either returns a fully populated binding or throws; it never returns a partial one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;

/** Binding for inc_toolbar_layout, the list toolbar with selection actions. */
public final class IncToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final AppCompatImageView ivToolbarDelete;

  @NonNull
  public final AppCompatImageView ivToolbarShare;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private IncToolbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSelectAll,
      @NonNull AppCompatImageView ivToolbarDelete, @NonNull AppCompatImageView ivToolbarShare,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.ivToolbarDelete = ivToolbarDelete;
    this.ivToolbarShare = ivToolbarShare;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true the inflater would return
    // the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.inc_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a chain of nested ifs: any failed lookup breaks out to the
    // throw and skips the constructor. For example, if ivSelectAll and ivToolbarShare are both
    // absent, the lookups stop at ivSelectAll and only that name is reported.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ivToolbarDelete;
      AppCompatImageView ivToolbarDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarDelete == null) {
        break missingId;
      }

      id = R.id.ivToolbarShare;
      AppCompatImageView ivToolbarShare = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarShare == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new IncToolbarLayoutBinding((RelativeLayout) rootView, ivBack, ivSelectAll,
          ivToolbarDelete, ivToolbarShare, tvToolbarTitle);
    }
    // Only reached through a break; a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
