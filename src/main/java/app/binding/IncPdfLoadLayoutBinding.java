/*
 * Binds the inc_pdf_load_layout tree: a RelativeLayout root and a Lottie animation view inside it.
 * The same root object is exposed both through getRoot and as loaderContainer, so code that hides
 * or shows loaderContainer acts on the whole inflated view.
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
import com.airbnb.lottie.LottieAnimationView;

/** Binding for inc_pdf_load_layout; loaderContainer is the root itself. */
public final class IncPdfLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same reference as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout loaderContainer;

  @NonNull
  public final LottieAnimationView lottieLayerName;

  private IncPdfLoadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loaderContainer, @NonNull LottieAnimationView lottieLayerName) {
    this.rootView = rootView;
    this.loaderContainer = loaderContainer;
    this.lottieLayerName = lottieLayerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncPdfLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncPdfLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_pdf_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncPdfLoadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, so the root itself is
      // taken by casting rather than by id lookup; this step cannot yield null and fails only with
      // ClassCastException.
      RelativeLayout loaderContainer = (RelativeLayout) rootView;

      id = R.id.lottie_layer_name;
      LottieAnimationView lottieLayerName = ViewBindings.findChildViewById(rootView, id);
      // Only lottie_layer_name is checked, so it is the one id the error below can ever name.
      if (lottieLayerName == null) {
        break missingId;
      }

      return new IncPdfLoadLayoutBinding((RelativeLayout) rootView, loaderContainer,
          lottieLayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
