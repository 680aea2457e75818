/*
 * Binds the activity_main layout, whose root is a DrawerLayout. The root holds a scroll view,
 * LinearLayout rows, relative layouts, an ad include, a toolbar include, a NavigationView, an
 * image and several text views. inflate creates the hierarchy and passes it to bind. bind casts
 * the root, then looks up nineteen more children by id in a fixed order, wrapping the two includes
 * in IncAdLayoutBinding and ToolbarBinding. The first id that cannot be found aborts the whole
 * bind with a NullPointerException naming it, so no partly filled instance is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.binfileviewer.R;
import com.google.android.material.navigation.NavigationView;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept private and returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so drawerLayout and getRoot() refer
   * to the same object for every instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llBinReader;

  @NonNull
  public final LinearLayout llBinToPdf;

  @NonNull
  public final LinearLayout llConverter;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRecentFiles;

  @NonNull
  public final AppCompatImageView navImage;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Despite the rl prefix, this holds the binding of the ad include, not a RelativeLayout; the
   * views inside it are reached through that binding's fields.
   */
  @NonNull
  public final IncAdLayoutBinding rlAds;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlNavHeader;

  @NonNull
  public final ScrollView svMain;

  /**
   * Binding of the toolbar include found under the tbMain id.
   */
  @NonNull
  public final ToolbarBinding tbMain;

  @NonNull
  public final AppCompatTextView tvBuyAdFree;

  @NonNull
  public final AppCompatTextView tvCheckUpdate;

  @NonNull
  public final AppCompatTextView tvLicenceAndCredits;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvRateUs;

  @NonNull
  public final AppCompatTextView tvShareApp;

  @NonNull
  public final AppCompatTextView tvUserConsent;

  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llBinReader,
      @NonNull LinearLayout llBinToPdf, @NonNull LinearLayout llConverter,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llRecentFiles,
      @NonNull AppCompatImageView navImage, @NonNull NavigationView navigationView,
      @NonNull IncAdLayoutBinding rlAds, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlNavHeader, @NonNull ScrollView svMain,
      @NonNull ToolbarBinding tbMain, @NonNull AppCompatTextView tvBuyAdFree,
      @NonNull AppCompatTextView tvCheckUpdate, @NonNull AppCompatTextView tvLicenceAndCredits,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvRateUs,
      @NonNull AppCompatTextView tvShareApp, @NonNull AppCompatTextView tvUserConsent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llBinReader = llBinReader;
    this.llBinToPdf = llBinToPdf;
    this.llConverter = llConverter;
    this.llMain = llMain;
    this.llRecentFiles = llRecentFiles;
    this.navImage = navImage;
    this.navigationView = navigationView;
    this.rlAds = rlAds;
    this.rlMain = rlMain;
    this.rlNavHeader = rlNavHeader;
    this.svMain = svMain;
    this.tbMain = tbMain;
    this.tvBuyAdFree = tvBuyAdFree;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvLicenceAndCredits = tvLicenceAndCredits;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvShareApp = tvShareApp;
    this.tvUserConsent = tvUserConsent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no container layout params; the caller must set it as content or add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here because inflate with attach true would return the parent rather than
    // the DrawerLayout root that bind casts. The explicit addView afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the drawer, so it is cast rather than searched for. A root of another
      // type fails here with ClassCastException before any id is recorded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here every lookup records its id first, so the break leaves id pointing at the
      // failing view. For example, a missing navImage is reported even if later entries such as
      // tvRateUs are also absent.
      id = R.id.llBinReader;
      LinearLayout llBinReader = ViewBindings.findChildViewById(rootView, id);
      if (llBinReader == null) {
        break missingId;
      }

      id = R.id.llBinToPdf;
      LinearLayout llBinToPdf = ViewBindings.findChildViewById(rootView, id);
      if (llBinToPdf == null) {
        break missingId;
      }

      id = R.id.llConverter;
      LinearLayout llConverter = ViewBindings.findChildViewById(rootView, id);
      if (llConverter == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llRecentFiles;
      LinearLayout llRecentFiles = ViewBindings.findChildViewById(rootView, id);
      if (llRecentFiles == null) {
        break missingId;
      }

      id = R.id.navImage;
      AppCompatImageView navImage = ViewBindings.findChildViewById(rootView, id);
      if (navImage == null) {
        break missingId;
      }

      id = R.id.navigationView;
      // rlNavHeader and the later ids are still searched from rootView, not from navigationView.
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // Only the include's root is checked here; IncAdLayoutBinding.bind handles the ids inside
      // it, outside this block's missing-id reporting.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      IncAdLayoutBinding binding_rlAds = IncAdLayoutBinding.bind(rlAds);

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlNavHeader;
      RelativeLayout rlNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlNavHeader == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      // The toolbar include is bound the same way, through ToolbarBinding.
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvBuyAdFree;
      AppCompatTextView tvBuyAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAdFree == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      AppCompatTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tvLicenceAndCredits;
      AppCompatTextView tvLicenceAndCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenceAndCredits == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      AppCompatTextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      AppCompatTextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tvUserConsent;
      AppCompatTextView tvUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserConsent == null) {
        break missingId;
      }

      // All nineteen lookups succeeded. rootView is passed twice, as the private root and as the
      // public drawerLayout field.
      return new MainActivityBinding((DrawerLayout) rootView, drawerLayout, llBinReader,
          llBinToPdf, llConverter, llMain, llRecentFiles, navImage, navigationView, binding_rlAds,
          rlMain, rlNavHeader, svMain, binding_tbMain, tvBuyAdFree, tvCheckUpdate,
          tvLicenceAndCredits, tvPrivacyPolicy, tvRateUs, tvShareApp, tvUserConsent);
    }
    // getResourceName turns the stored numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
