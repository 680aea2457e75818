/*
 * Binds item_converted_files, a LinearLayout row with a selection checkbox, a file icon, primary
 * and secondary action icons, and date, name and size text views. A row is created through inflate
 * or bound from an existing view through bind. bind looks up all seven children before
 * constructing, so every field a caller touches is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;

/** Binding for item_converted_files, one file row. */
public final class ItemConvertedFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final AppCompatImageView ivFileIcon;

  @NonNull
  public final AppCompatImageView ivPrimaryAction;

  @NonNull
  public final AppCompatImageView ivSecondaryAction;

  @NonNull
  public final AppCompatTextView tvFileDate;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvFileSize;

  private ItemConvertedFilesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull AppCompatImageView ivFileIcon,
      @NonNull AppCompatImageView ivPrimaryAction, @NonNull AppCompatImageView ivSecondaryAction,
      @NonNull AppCompatTextView tvFileDate, @NonNull AppCompatTextView tvFileName,
      @NonNull AppCompatTextView tvFileSize) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivFileIcon = ivFileIcon;
    this.ivPrimaryAction = ivPrimaryAction;
    this.ivSecondaryAction = ivSecondaryAction;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvertedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvertedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_converted_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvertedFilesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null stops the sequence, so with cbSelect and
    // tvFileSize both missing the message names only cbSelect.
    missingId: {
      id = R.id.cbSelect;
      // findChildViewById returns null when no descendant carries the id. Its result is cast to
      // the declared type without a check, so a view of another class with this id surfaces as a
      // ClassCastException at this line instead.
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      AppCompatImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ivPrimaryAction;
      AppCompatImageView ivPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAction == null) {
        break missingId;
      }

      id = R.id.ivSecondaryAction;
      AppCompatImageView ivSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryAction == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      AppCompatTextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      AppCompatTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The root cast is the only check on the row's own type; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ItemConvertedFilesBinding((LinearLayout) rootView, cbSelect, ivFileIcon,
          ivPrimaryAction, ivSecondaryAction, tvFileDate, tvFileName, tvFileSize);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // view in package:id/entry form, for example with tvFileName as the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
