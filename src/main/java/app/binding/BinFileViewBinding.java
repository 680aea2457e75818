/*
 * Holds typed references to the views of the activity_bin_file_view layout: a RelativeLayout root,
 * a CodeArea, a loading row with its progress bar, and two included sub-layouts. The includes are
 * wrapped in IncAdLayoutBinding and ToolbarWithSpinnerBinding. inflate builds the hierarchy and
 * passes it to bind, which resolves each child by id in a fixed order. bind hands each include's
 * root to that layout's own bind, so one call yields the whole tree of bindings over the single
 * hierarchy returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;
import com.privitra.binfileviewer.utils.helperclasses.basic.CodeArea;

public final class BinFileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CodeArea codeArea;

  /**
   * Nested binding for the included layout; the views inside that include are reached through its
   * own fields.
   */
  @NonNull
  public final IncAdLayoutBinding incAdLayout;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ToolbarWithSpinnerBinding tbWithSpinner;

  private BinFileViewBinding(@NonNull RelativeLayout rootView, @NonNull CodeArea codeArea,
      @NonNull IncAdLayoutBinding incAdLayout, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar pbLoading, @NonNull ToolbarWithSpinnerBinding tbWithSpinner) {
    this.rootView = rootView;
    this.codeArea = codeArea;
    this.incAdLayout = incAdLayout;
    this.llLoading = llLoading;
    this.pbLoading = pbLoading;
    this.tbWithSpinner = tbWithSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: parent only contributes layout params, and the
    // returned view stays the layout root that bind needs. The addView below does the attaching,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bin_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinFileViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.codeArea;
      CodeArea codeArea = ViewBindings.findChildViewById(rootView, id);
      if (codeArea == null) {
        break missingId;
      }

      id = R.id.incAdLayout;
      // Looked up as a plain View, since only its presence is checked here; its children are
      // resolved by IncAdLayoutBinding.bind on the next step.
      View incAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (incAdLayout == null) {
        break missingId;
      }
      // The missingId block only covers ids searched in this method; lookups inside the include
      // are left to IncAdLayoutBinding.bind.
      IncAdLayoutBinding binding_incAdLayout = IncAdLayoutBinding.bind(incAdLayout);

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tbWithSpinner;
      View tbWithSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tbWithSpinner == null) {
        break missingId;
      }
      // Same two-step pattern: first find the include's root, then let ToolbarWithSpinnerBinding
      // bind the views inside it.
      ToolbarWithSpinnerBinding binding_tbWithSpinner = ToolbarWithSpinnerBinding.bind(tbWithSpinner);

      // Reached only when all five ids resolved; rootView must be a RelativeLayout for the cast to
      // pass.
      return new BinFileViewBinding((RelativeLayout) rootView, codeArea, binding_incAdLayout,
          llLoading, pbLoading, binding_tbWithSpinner);
    }
    // For example, a layout lacking llLoading leaves id at R.id.llLoading here. The message then
    // names llLoading even though pbLoading and tbWithSpinner were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
