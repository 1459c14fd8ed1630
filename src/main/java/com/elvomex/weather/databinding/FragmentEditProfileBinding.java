/*
 * Binds the views of the edit-profile layout to typed final fields so callers reach them without
 * repeated id lookups. A caller either uses inflate, which builds the tree from
 * R.layout.fragment_edit_profile and passes its root to bind, or calls bind directly on a tree
 * built elsewhere. bind resolves sixteen descendants by id, takes the root itself as the
 * seventeenth view, and constructs an instance only when every lookup succeeds; otherwise it
 * throws naming the first id that failed. Beyond these references the object keeps no state, and
 * getRoot hands back the top ScrollView for the caller to display.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field points into the tree returned by getRoot, and none is null after construction
 * because bind stops before the constructor as soon as a lookup comes back empty.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private so that callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEditProfileSave;

  @NonNull
  public final TextView editProfileAlertText;

  @NonNull
  public final TextInputLayout editProfileDobTil;

  @NonNull
  public final TextInputLayout editProfileEmailTil;

  @NonNull
  public final TextInputEditText editProfileFirstNameEt;

  @NonNull
  public final TextInputLayout editProfileFirstNameTil;

  @NonNull
  public final ImageView editProfileImage;

  @NonNull
  public final TextInputLayout editProfileLastNameTil;

  @NonNull
  public final TextInputEditText editProfileMobileEt;

  @NonNull
  public final TextInputLayout editProfileMobileTil;

  @NonNull
  public final LinearLayout editProfileNameContainer;

  @NonNull
  public final TextInputLayout editProfilePhone1;

  @NonNull
  public final TextInputEditText editProfilePhone1Et;

  @NonNull
  public final TextInputLayout editProfilePhone2;

  @NonNull
  public final TextInputEditText editProfilePhone2Et;

  @NonNull
  public final TextInputLayout editProfilePhone3;

  /**
   * bind fills this by casting the root instead of searching for an id, so it refers to the same
   * ScrollView object as rootView.
   */
  @NonNull
  public final ScrollView editProfileRootContainer;

  /**
   * Private so that the only way to obtain an instance is bind, which has already checked every
   * argument against null.
   */
  private FragmentEditProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnEditProfileSave,
      @NonNull TextView editProfileAlertText, @NonNull TextInputLayout editProfileDobTil,
      @NonNull TextInputLayout editProfileEmailTil,
      @NonNull TextInputEditText editProfileFirstNameEt,
      @NonNull TextInputLayout editProfileFirstNameTil, @NonNull ImageView editProfileImage,
      @NonNull TextInputLayout editProfileLastNameTil,
      @NonNull TextInputEditText editProfileMobileEt, @NonNull TextInputLayout editProfileMobileTil,
      @NonNull LinearLayout editProfileNameContainer, @NonNull TextInputLayout editProfilePhone1,
      @NonNull TextInputEditText editProfilePhone1Et, @NonNull TextInputLayout editProfilePhone2,
      @NonNull TextInputEditText editProfilePhone2Et, @NonNull TextInputLayout editProfilePhone3,
      @NonNull ScrollView editProfileRootContainer) {
    this.rootView = rootView;
    this.btnEditProfileSave = btnEditProfileSave;
    this.editProfileAlertText = editProfileAlertText;
    this.editProfileDobTil = editProfileDobTil;
    this.editProfileEmailTil = editProfileEmailTil;
    this.editProfileFirstNameEt = editProfileFirstNameEt;
    this.editProfileFirstNameTil = editProfileFirstNameTil;
    this.editProfileImage = editProfileImage;
    this.editProfileLastNameTil = editProfileLastNameTil;
    this.editProfileMobileEt = editProfileMobileEt;
    this.editProfileMobileTil = editProfileMobileTil;
    this.editProfileNameContainer = editProfileNameContainer;
    this.editProfilePhone1 = editProfilePhone1;
    this.editProfilePhone1Et = editProfilePhone1Et;
    this.editProfilePhone2 = editProfilePhone2;
    this.editProfilePhone2Et = editProfilePhone2Et;
    this.editProfilePhone3 = editProfilePhone3;
    this.editProfileRootContainer = editProfileRootContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater cannot turn the root's layout_ attributes into
    // LayoutParams, so the returned root has none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with attach true, LayoutInflater.inflate returns the parent
    // instead of the new root, and bind needs the layout's own root. The parent, when given, still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; calling with attachToParent true and a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: each break skips the constructor and lands after the block with id still
    // holding the lookup that failed. For example, if edit_profile_alert_text and
    // edit_profile_image were both absent, the second lookup breaks out first and the message
    // names only edit_profile_alert_text, so the order of these steps decides which missing view
    // is reported.
    missingId: {
      id = R.id.btn_edit_profile_save;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view
      // that has this id but another class throws ClassCastException instead of taking the break.
      Button btnEditProfileSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfileSave == null) {
        break missingId;
      }

      id = R.id.edit_profile_alert_text;
      TextView editProfileAlertText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAlertText == null) {
        break missingId;
      }

      id = R.id.edit_profile_dob_til;
      TextInputLayout editProfileDobTil = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDobTil == null) {
        break missingId;
      }

      id = R.id.edit_profile_email_til;
      TextInputLayout editProfileEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmailTil == null) {
        break missingId;
      }

      id = R.id.edit_profile_first_name_et;
      TextInputEditText editProfileFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFirstNameEt == null) {
        break missingId;
      }

      id = R.id.edit_profile_first_name_til;
      TextInputLayout editProfileFirstNameTil = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFirstNameTil == null) {
        break missingId;
      }

      id = R.id.edit_profile_image;
      ImageView editProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_last_name_til;
      TextInputLayout editProfileLastNameTil = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLastNameTil == null) {
        break missingId;
      }

      id = R.id.edit_profile_mobile_et;
      TextInputEditText editProfileMobileEt = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMobileEt == null) {
        break missingId;
      }

      id = R.id.edit_profile_mobile_til;
      TextInputLayout editProfileMobileTil = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMobileTil == null) {
        break missingId;
      }

      id = R.id.edit_profile_name_container;
      LinearLayout editProfileNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (editProfileNameContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone_1;
      TextInputLayout editProfilePhone1 = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhone1 == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone_1_et;
      TextInputEditText editProfilePhone1Et = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhone1Et == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone_2;
      TextInputLayout editProfilePhone2 = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhone2 == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone_2_et;
      TextInputEditText editProfilePhone2Et = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhone2Et == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone_3;
      TextInputLayout editProfilePhone3 = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhone3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check; a root of another class
      // throws ClassCastException here, after all sixteen lookups have passed.
      ScrollView editProfileRootContainer = (ScrollView) rootView;

      // The same cast root is passed twice, once as rootView and once as editProfileRootContainer.
      return new FragmentEditProfileBinding((ScrollView) rootView, btnEditProfileSave,
          editProfileAlertText, editProfileDobTil, editProfileEmailTil, editProfileFirstNameEt,
          editProfileFirstNameTil, editProfileImage, editProfileLastNameTil, editProfileMobileEt,
          editProfileMobileTil, editProfileNameContainer, editProfilePhone1, editProfilePhone1Et,
          editProfilePhone2, editProfilePhone2Et, editProfilePhone3, editProfileRootContainer);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "com.elvomex.weather:id/edit_profile_image". That name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
