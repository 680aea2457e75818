/*
 * Binds toolbar_with_spinner, an AppCompat Toolbar root holding a back arrow image, a file info
 * text view and two PowerSpinnerView controls, spCodeType and spRowWidth. inflate inflates
 * detached, optionally adds the root, then calls bind. bind resolves the four children in order
 * and returns a binding only when all are found, so callers can configure both spinners without
 * null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/** Binding for toolbar_with_spinner: back arrow, file info and two spinners. */
public final class ToolbarWithSpinnerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  /**
   * Spinner views from the PowerSpinner library; this class only holds the references and sets no
   * items or listeners.
   */
  @NonNull
  public final PowerSpinnerView spCodeType;

  @NonNull
  public final PowerSpinnerView spRowWidth;

  @NonNull
  public final AppCompatTextView tvFileInfo;

  private ToolbarWithSpinnerBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView ivBackArrow, @NonNull PowerSpinnerView spCodeType,
      @NonNull PowerSpinnerView spRowWidth, @NonNull AppCompatTextView tvFileInfo) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.spCodeType = spCodeType;
    this.spRowWidth = spRowWidth;
    this.tvFileInfo = tvFileInfo;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_with_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go back arrow, code type spinner, row width spinner, then file info; if the layout
    // drops both spinners, the message names spCodeType.
    missingId: {
      id = R.id.ivBackArrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.spCodeType;
      // A view with this id that is not a PowerSpinnerView fails the implicit cast here with
      // ClassCastException, not with the missing-view message.
      PowerSpinnerView spCodeType = ViewBindings.findChildViewById(rootView, id);
      if (spCodeType == null) {
        break missingId;
      }

      id = R.id.spRowWidth;
      PowerSpinnerView spRowWidth = ViewBindings.findChildViewById(rootView, id);
      if (spRowWidth == null) {
        break missingId;
      }

      id = R.id.tvFileInfo;
      AppCompatTextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      return new ToolbarWithSpinnerBinding((Toolbar) rootView, ivBackArrow, spCodeType, spRowWidth,
          tvFileInfo);
    }
    // Reached only after a break; the id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
