/*
 * Gathers typed references to every view of the profile layout, whose root is a NestedScrollView.
 * inflate creates the tree and passes its root to bind. bind looks up each required descendant by
 * ID in a fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor, so
 * a binding never holds a null field. The returned object only stores references; it sets no
 * listeners and changes no view state.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView aboutCardView;

  @NonNull
  public final CardView accountCardView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnProfileEdit;

  /**
   * Typed as plain View, so any widget class with this ID is accepted without a cast failure; the
   * same holds for divider3.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Same object as rootView, reached by casting the root instead of by lookup.
   */
  @NonNull
  public final NestedScrollView frameLayout3;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayout privacyPolicyLinearLayout;

  @NonNull
  public final TextView privacyPolicySubText;

  @NonNull
  public final TextView profileNameLabel;

  @NonNull
  public final ImageView profilePageProfileImage;

  /**
   * Material's LinearProgressIndicator; because findChildViewById is generic, a view of a
   * different class with this ID fails with ClassCastException at assignment rather than returning
   * null.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TextView signOutSubText;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final LinearLayout termsAndConditionsLinearLayout;

  @NonNull
  public final TextView termsAndConditionsSubText;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView versionSubText;

  /**
   * Private, so every instance comes from bind after all twenty lookups have passed their null
   * checks.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView aboutCardView, @NonNull CardView accountCardView, @NonNull ImageView back,
      @NonNull Button btnProfileEdit, @NonNull View divider2, @NonNull View divider3,
      @NonNull NestedScrollView frameLayout3, @NonNull TextView privacyPolicy,
      @NonNull LinearLayout privacyPolicyLinearLayout, @NonNull TextView privacyPolicySubText,
      @NonNull TextView profileNameLabel, @NonNull ImageView profilePageProfileImage,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView signOut,
      @NonNull TextView signOutSubText, @NonNull TextView termsAndConditions,
      @NonNull LinearLayout termsAndConditionsLinearLayout,
      @NonNull TextView termsAndConditionsSubText, @NonNull TextView version,
      @NonNull TextView versionSubText) {
    this.rootView = rootView;
    this.aboutCardView = aboutCardView;
    this.accountCardView = accountCardView;
    this.back = back;
    this.btnProfileEdit = btnProfileEdit;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.frameLayout3 = frameLayout3;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyLinearLayout = privacyPolicyLinearLayout;
    this.privacyPolicySubText = privacyPolicySubText;
    this.profileNameLabel = profileNameLabel;
    this.profilePageProfileImage = profilePageProfileImage;
    this.progressBar = progressBar;
    this.signOut = signOut;
    this.signOutSubText = signOutSubText;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsLinearLayout = termsAndConditionsLinearLayout;
    this.termsAndConditionsSubText = termsAndConditionsSubText;
    this.version = version;
    this.versionSubText = versionSubText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root rather than parent; the explicit
    // addView below then attaches it. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can read which lookup failed.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each break leaves id on the first absent view; for
      // example, if back and version are both missing, only back is reported.
      id = R.id.aboutCardView;
      CardView aboutCardView = ViewBindings.findChildViewById(rootView, id);
      if (aboutCardView == null) {
        break missingId;
      }

      id = R.id.accountCardView;
      CardView accountCardView = ViewBindings.findChildViewById(rootView, id);
      if (accountCardView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_profile_edit;
      Button btnProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileEdit == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The cast happens partway through the sequence: a root that is not a NestedScrollView
      // passes the first six lookups and then fails here with ClassCastException. If an earlier
      // view is missing, the NullPointerException for that view wins instead.
      NestedScrollView frameLayout3 = (NestedScrollView) rootView;

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLinearLayout;
      LinearLayout privacyPolicyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLinearLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicySubText;
      TextView privacyPolicySubText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicySubText == null) {
        break missingId;
      }

      id = R.id.profile_name_label;
      TextView profileNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileNameLabel == null) {
        break missingId;
      }

      id = R.id.profile_page_profile_image;
      ImageView profilePageProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePageProfileImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The assignment to LinearProgressIndicator inserts a checked cast, so a plain ProgressBar
      // with this ID would throw ClassCastException here.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_out;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.sign_outSubText;
      TextView signOutSubText = ViewBindings.findChildViewById(rootView, id);
      if (signOutSubText == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsLinearLayout;
      LinearLayout termsAndConditionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsSubText;
      TextView termsAndConditionsSubText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsSubText == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionSubText;
      TextView versionSubText = ViewBindings.findChildViewById(rootView, id);
      if (versionSubText == null) {
        break missingId;
      }

      // Casts rootView again for the root field; it and frameLayout3 refer to the same object.
      return new FragmentProfileBinding((NestedScrollView) rootView, aboutCardView, accountCardView,
          back, btnProfileEdit, divider2, divider3, frameLayout3, privacyPolicy,
          privacyPolicyLinearLayout, privacyPolicySubText, profileNameLabel, profilePageProfileImage,
          progressBar, signOut, signOutSubText, termsAndConditions, termsAndConditionsLinearLayout,
          termsAndConditionsSubText, version, versionSubText);
    }
    // Reached only through a break, with id holding the first missing view's ID; getResourceName
    // converts it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
