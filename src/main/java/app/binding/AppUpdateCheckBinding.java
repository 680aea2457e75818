/*
 * Wraps the views of the dialog_app_update_check layout as typed final fields: a CardView root, a
 * close image and three text views. Either inflate overload creates the hierarchy and hands its
 * root to bind. bind looks up each child by id and builds the instance through the private
 * constructor. bind can also be called directly on a root inflated elsewhere. Every field of an
 * instance points into the one hierarchy returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;

public final class AppUpdateCheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvUpdateDesc;

  @NonNull
  public final AppCompatTextView tvUpdateNow;

  private AppUpdateCheckBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvUpdateDesc,
      @NonNull AppCompatTextView tvUpdateNow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAppName = tvAppName;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvUpdateNow = tvUpdateNow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached,
    // so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // returned view is the layout root itself, which is what bind expects. Attaching is done
    // explicitly below, and when attachToParent is true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_app_update_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a lookup returns null and the block is
      // left, id still holds the view that was missing. For example, if tvUpdateDesc is absent the
      // message names tvUpdateDesc and tvUpdateNow is never searched.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvUpdateDesc;
      AppCompatTextView tvUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDesc == null) {
        break missingId;
      }

      id = R.id.tvUpdateNow;
      AppCompatTextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout root to be a
      // CardView; any other root throws ClassCastException instead of the NullPointerException
      // below.
      return new AppUpdateCheckBinding((CardView) rootView, ivClose, tvAppName, tvUpdateDesc,
          tvUpdateNow);
    }
    // getResourceName turns the stored numeric id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
