/*
 * Gives typed access to the activity_converted_files layout: a RelativeLayout root holding a
 * CustomRecyclerView, an ad include and a toolbar include. Each include is wrapped in its own
 * binding class. inflate creates the views and calls bind. bind finds the three children by id and
 * builds nested bindings for the two includes before constructing the instance.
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

public final class ConvertedFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncAdLayoutBinding incAdLayout;

  @NonNull
  public final IncToolbarLayoutBinding incToolbarLayout;

  @NonNull
  public final CustomRecyclerView rvConvertedFiles;

  private ConvertedFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull IncAdLayoutBinding incAdLayout, @NonNull IncToolbarLayoutBinding incToolbarLayout,
      @NonNull CustomRecyclerView rvConvertedFiles) {
    this.rootView = rootView;
    this.incAdLayout = incAdLayout;
    this.incToolbarLayout = incToolbarLayout;
    this.rvConvertedFiles = rvConvertedFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvertedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvertedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the layout root.
    // The explicit addView does the attaching and requires parent to be non-null when the flag is
    // true.
    View root = inflater.inflate(R.layout.activity_converted_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvertedFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.incAdLayout;
      // Searched as a View: only its id is checked here, then IncAdLayoutBinding.bind maps its
      // inner views.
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
      // Ids inside the toolbar include are resolved by IncToolbarLayoutBinding.bind, outside this
      // block's missing-id reporting.
      IncToolbarLayoutBinding binding_incToolbarLayout = IncToolbarLayoutBinding.bind(incToolbarLayout);

      id = R.id.rvConvertedFiles;
      CustomRecyclerView rvConvertedFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvConvertedFiles == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout's root type; a different root fails here with
      // ClassCastException.
      return new ConvertedFilesBinding((RelativeLayout) rootView, binding_incAdLayout,
          binding_incToolbarLayout, rvConvertedFiles);
    }
    // If rvConvertedFiles alone were missing, both includes would already be bound and id would be
    // R.id.rvConvertedFiles at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
