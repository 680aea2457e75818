/*
 * Binds the toolbar layout, an AppCompat Toolbar root with ivEnd and tvToolbarTitle children.
 * Callers inflate it or bind an existing Toolbar view, then use the two public fields.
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

/** Binding for toolbar, the title bar with one optional start icon. */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToParent straight to the inflater would return the parent rather than the
    // toolbar; inflating detached and calling addView keeps root as the toolbar that bind needs.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEnd;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      // ivEnd is required here; a toolbar layout without that id fails bind, with the id named in
      // the exception.
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root must be an androidx.appcompat Toolbar; a platform Toolbar or any other view at
      // the root fails this cast.
      return new ToolbarBinding((Toolbar) rootView, ivEnd, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
