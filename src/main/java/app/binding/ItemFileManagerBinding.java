/*
 * Binds item_file_manager, a LinearLayout row holding ivDirectoryIndicator and ivIcon image views
 * and tvDate, tvFolderName and tvItems text views. inflate and bind form one path: inflate
 * produces the root and optionally adds it to the parent, then bind pulls the five children out of
 * it. All fields are final and set once in the private constructor, so a binding always refers to
 * the views of the single tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;

/** Binding for item_file_manager, one folder or file row. */
public final class ItemFileManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDirectoryIndicator;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvFolderName;

  @NonNull
  public final AppCompatTextView tvItems;

  private ItemFileManagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDirectoryIndicator, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvFolderName,
      @NonNull AppCompatTextView tvItems) {
    this.rootView = rootView;
    this.ivDirectoryIndicator = ivDirectoryIndicator;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvFolderName = tvFolderName;
    this.tvItems = tvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's own layout_ width and height attributes are not applied; the
    // three-argument overload with a parent avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its lookup, and the throw after the block reads it, so
    // moving a lookup ahead of its id assignment would make the message name the wrong view.
    missingId: {
      id = R.id.ivDirectoryIndicator;
      AppCompatImageView ivDirectoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectoryIndicator == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      AppCompatTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvItems;
      AppCompatTextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ItemFileManagerBinding((LinearLayout) rootView, ivDirectoryIndicator, ivIcon,
          tvDate, tvFolderName, tvItems);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
