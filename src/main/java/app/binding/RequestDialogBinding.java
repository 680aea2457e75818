/*
 * Binds dialog_request, a CardView root with cancel and continue text views and two message text
 * views. The root card is also exposed as the container field, so getRoot and container return the
 * same object. bind resolves four children by id and takes container from the root itself, then
 * either returns a complete binding or throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;

/** Binding for dialog_request; container is the root card itself. */
public final class RequestDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnContinue;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatTextView tvPurposeMessage;

  @NonNull
  public final AppCompatTextView tvRequestMessage;

  private RequestDialogBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnContinue, @NonNull CardView container,
      @NonNull AppCompatTextView tvPurposeMessage, @NonNull AppCompatTextView tvRequestMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.container = container;
    this.tvPurposeMessage = tvPurposeMessage;
    this.tvRequestMessage = tvRequestMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // container gets no lookup because findChildViewById searches below the root only, so a
      // root-level id would never be found; this cast cannot yield null. It does not change id, so
      // a later failure still names the text view that was missing.
      CardView container = (CardView) rootView;

      id = R.id.tvPurposeMessage;
      AppCompatTextView tvPurposeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeMessage == null) {
        break missingId;
      }

      id = R.id.tvRequestMessage;
      AppCompatTextView tvRequestMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestMessage == null) {
        break missingId;
      }

      // rootView is cast again here; both casts are of the same object, so container and getRoot
      // are identical.
      return new RequestDialogBinding((CardView) rootView, btnCancel, btnContinue, container,
          tvPurposeMessage, tvRequestMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
