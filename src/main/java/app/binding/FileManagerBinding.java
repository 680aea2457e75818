/*
 * Collects typed references into the activity_file_manager layout. The layout holds a path text
 * view, a horizontal scroller, a CustomRecyclerView, and four included sub-layouts, each wrapped
 * in its own binding class. inflate builds the views and hands the root to bind. bind searches
 * seven ids in a fixed order and builds the nested bindings as it goes. A missing include
 * therefore stops the search before any later ids are tried. The constructor only assigns the
 * resolved references to fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;
import com.common.module.databinding.LayoutRecyclerEmptyviewBinding;
import com.common.module.view.CustomRecyclerView;

public final class FileManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvFilePath;

  @NonNull
  public final IncAdLayoutBinding incAdLayout;

  @NonNull
  public final IncPdfLoadLayoutBinding incPdfLoadLayout;

  /**
   * Binding class from another package; its bind is called the same way as the local include
   * bindings.
   */
  @NonNull
  public final LayoutRecyclerEmptyviewBinding incRecycleEmptyView;

  /**
   * Holds a ToolbarBinding, unlike the IncToolbarLayoutBinding that ConvertedFilesBinding and
   * RecentViewBinding keep under the same name. The included layout's contents must therefore
   * match what ToolbarBinding looks up.
   */
  @NonNull
  public final ToolbarBinding incToolbarLayout;

  @NonNull
  public final CustomRecyclerView rvFileManager;

  @NonNull
  public final AppCompatTextView tvPath;

  private FileManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsvFilePath, @NonNull IncAdLayoutBinding incAdLayout,
      @NonNull IncPdfLoadLayoutBinding incPdfLoadLayout,
      @NonNull LayoutRecyclerEmptyviewBinding incRecycleEmptyView,
      @NonNull ToolbarBinding incToolbarLayout, @NonNull CustomRecyclerView rvFileManager,
      @NonNull AppCompatTextView tvPath) {
    this.rootView = rootView;
    this.hsvFilePath = hsvFilePath;
    this.incAdLayout = incAdLayout;
    this.incPdfLoadLayout = incPdfLoadLayout;
    this.incRecycleEmptyView = incRecycleEmptyView;
    this.incToolbarLayout = incToolbarLayout;
    this.rvFileManager = rvFileManager;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind casts and searches.
    // attachToParent true with a null parent throws on the addView call.
    View root = inflater.inflate(R.layout.activity_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hsvFilePath;
      // The scroller is found directly; tvPath is searched later by its own id, starting from the
      // root, not from this view.
      HorizontalScrollView hsvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (hsvFilePath == null) {
        break missingId;
      }

      id = R.id.incAdLayout;
      View incAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (incAdLayout == null) {
        break missingId;
      }
      IncAdLayoutBinding binding_incAdLayout = IncAdLayoutBinding.bind(incAdLayout);

      id = R.id.incPdfLoadLayout;
      View incPdfLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (incPdfLoadLayout == null) {
        break missingId;
      }
      // Views within this include are resolved by IncPdfLoadLayoutBinding.bind, not by this block.
      IncPdfLoadLayoutBinding binding_incPdfLoadLayout = IncPdfLoadLayoutBinding.bind(incPdfLoadLayout);

      id = R.id.incRecycleEmptyView;
      View incRecycleEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (incRecycleEmptyView == null) {
        break missingId;
      }
      // The empty-view include is bound the same way, by the binding class from the other package.
      LayoutRecyclerEmptyviewBinding binding_incRecycleEmptyView = LayoutRecyclerEmptyviewBinding.bind(incRecycleEmptyView);

      id = R.id.incToolbarLayout;
      View incToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_incToolbarLayout = ToolbarBinding.bind(incToolbarLayout);

      id = R.id.rvFileManager;
      CustomRecyclerView rvFileManager = ViewBindings.findChildViewById(rootView, id);
      if (rvFileManager == null) {
        break missingId;
      }

      id = R.id.tvPath;
      AppCompatTextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // Reached only after all seven ids resolve; the cast needs a RelativeLayout root.
      return new FileManagerBinding((RelativeLayout) rootView, hsvFilePath, binding_incAdLayout,
          binding_incPdfLoadLayout, binding_incRecycleEmptyView, binding_incToolbarLayout,
          rvFileManager, tvPath);
    }
    // For example, a root without tvPath gets through all four includes and the recycler, then
    // stops with id equal to R.id.tvPath. getResourceName renders that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
