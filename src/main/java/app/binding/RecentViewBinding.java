/*
 * Binds the activity_recent_view layout: a RelativeLayout root with a CustomRecyclerView and two
 * includes, wrapped in IncAdLayoutBinding and IncToolbarLayoutBinding. inflate creates the views
 * and calls bind. bind resolves the three children by id in order and builds the nested bindings
 * before constructing the instance. Its fields match ConvertedFilesBinding except for the recycler
 * view's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;
import com.common.module.view.CustomRecyclerView;

public final class RecentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncAdLayoutBinding incAdLayout;

  @NonNull
  public final IncToolbarLayoutBinding incToolbarLayout;

  @NonNull
  public final CustomRecyclerView rvRecentViews;

  private RecentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IncAdLayoutBinding incAdLayout, @NonNull IncToolbarLayoutBinding incToolbarLayout,
      @NonNull CustomRecyclerView rvRecentViews) {
    this.rootView = rootView;
    this.incAdLayout = incAdLayout;
    this.incToolbarLayout = incToolbarLayout;
    this.rvRecentViews = rvRecentViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects.
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.incAdLayout;
      // Only the presence of the include's root is checked before handing it to its own binding.
      View incAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (incAdLayout == null) {
        break missingId;
      }
      IncAdLayoutBinding binding_incAdLayout = IncAdLayoutBinding.bind(incAdLayout);

      id = R.id.incToolbarLayout;
      View incToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarLayout == null) {
        break missingId;
      }
      IncToolbarLayoutBinding binding_incToolbarLayout = IncToolbarLayoutBinding.bind(incToolbarLayout);

      id = R.id.rvRecentViews;
      CustomRecyclerView rvRecentViews = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentViews == null) {
        break missingId;
      }

      // Reached only when all three ids resolve; the root must be a RelativeLayout for the cast.
      return new RecentViewBinding((RelativeLayout) rootView, binding_incAdLayout,
          binding_incToolbarLayout, rvRecentViews);
    }
    // A root lacking incToolbarLayout, for instance, ends here with id still
    // R.id.incToolbarLayout, and rvRecentViews is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
