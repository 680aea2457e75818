/*
 * Binds dialog_rename, a CardView root with cancel and rename text views and an etName edit field.
 * A caller inflates or binds it, then reads etName and wires the two buttons; the binding holds no
 * state beyond the view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;

/** Binding for dialog_rename, which asks for the PDF name. */
public final class RenameDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatEditText etName;

  private RenameDialogBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnRename, @NonNull AppCompatEditText etName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRename = btnRename;
    this.etName = etName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. If attachToParent is true the root is added
    // afterwards with addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go cancel, rename, then the edit field; that order decides which id is named if
      // several are missing.
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.etName;
      // etName is declared as AppCompatEditText, so an id match on a plain text view would fail
      // with ClassCastException at this assignment, not with the missing-view message.
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // Constructed only after all three lookups return non-null, which matches the @NonNull
      // fields.
      return new RenameDialogBinding((CardView) rootView, btnCancel, btnRename, etName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
