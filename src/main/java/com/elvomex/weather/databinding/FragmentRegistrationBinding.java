/*
 * Binds the registration form layout, exposing its text input wrappers, gender radio views, submit
 * button and logo as typed fields. inflate creates the layout and passes its root to bind. bind
 * looks up each required view by ID in a fixed order and throws a NullPointerException naming the
 * first one missing. The root is cast to ConstraintLayout and stored twice, as rootView and
 * registrationContainer. registrationRootLayout is a separate view found by ID like the other
 * children.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three radio buttons and registrationGender are separate fields, so reading the selected
   * option goes through the views themselves; this class keeps no selection state.
   */
  @NonNull
  public final RadioButton loginGenderFemale;

  @NonNull
  public final TextView loginGenderLabel;

  @NonNull
  public final RadioButton loginGenderMale;

  @NonNull
  public final RadioButton loginGenderUnknown;

  /**
   * A TextInputLayout wrapper rather than the text field; the entered text is reached through its
   * getEditText(), as for the other TextInputLayout fields.
   */
  @NonNull
  public final TextInputLayout registrationAddress;

  @NonNull
  public final Button registrationBtnSubmit;

  /**
   * Same object as rootView, obtained by a cast in bind, not by lookup.
   */
  @NonNull
  public final ConstraintLayout registrationContainer;

  @NonNull
  public final TextInputLayout registrationEmail;

  @NonNull
  public final TextInputLayout registrationFarmsize;

  @NonNull
  public final TextInputLayout registrationFirstName;

  @NonNull
  public final LinearLayout registrationFullname;

  @NonNull
  public final RadioGroup registrationGender;

  @NonNull
  public final TextInputLayout registrationLastName;

  @NonNull
  public final ImageView registrationLogo;

  /**
   * A descendant found by ID like the other children, unlike registrationContainer, which is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout registrationRootLayout;

  @NonNull
  public final TextInputLayout registrationState;

  @NonNull
  public final TextInputLayout registrationUsername;

  @NonNull
  public final TextInputLayout registrationYearOfBirth;

  /**
   * Private, so instances exist only after bind has confirmed all eighteen looked-up views are
   * non-null.
   */
  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton loginGenderFemale, @NonNull TextView loginGenderLabel,
      @NonNull RadioButton loginGenderMale, @NonNull RadioButton loginGenderUnknown,
      @NonNull TextInputLayout registrationAddress, @NonNull Button registrationBtnSubmit,
      @NonNull ConstraintLayout registrationContainer, @NonNull TextInputLayout registrationEmail,
      @NonNull TextInputLayout registrationFarmsize,
      @NonNull TextInputLayout registrationFirstName,
      @NonNull LinearLayout registrationFullname, @NonNull RadioGroup registrationGender,
      @NonNull TextInputLayout registrationLastName, @NonNull ImageView registrationLogo,
      @NonNull ConstraintLayout registrationRootLayout,
      @NonNull TextInputLayout registrationState, @NonNull TextInputLayout registrationUsername,
      @NonNull TextInputLayout registrationYearOfBirth) {
    this.rootView = rootView;
    this.loginGenderFemale = loginGenderFemale;
    this.loginGenderLabel = loginGenderLabel;
    this.loginGenderMale = loginGenderMale;
    this.loginGenderUnknown = loginGenderUnknown;
    this.registrationAddress = registrationAddress;
    this.registrationBtnSubmit = registrationBtnSubmit;
    this.registrationContainer = registrationContainer;
    this.registrationEmail = registrationEmail;
    this.registrationFarmsize = registrationFarmsize;
    this.registrationFirstName = registrationFirstName;
    this.registrationFullname = registrationFullname;
    this.registrationGender = registrationGender;
    this.registrationLastName = registrationLastName;
    this.registrationLogo = registrationLogo;
    this.registrationRootLayout = registrationRootLayout;
    this.registrationState = registrationState;
    this.registrationUsername = registrationUsername;
    this.registrationYearOfBirth = registrationYearOfBirth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are applied until the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root that bind expects; attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the failure path after it can still read it.
    int id;
    missingId: {
      // Each step assigns id before the null check, so the first absent view in this order is the
      // one reported; with both the email and logo views missing, the message names the email
      // view.
      id = R.id.login_gender_female;
      RadioButton loginGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (loginGenderFemale == null) {
        break missingId;
      }

      id = R.id.login_gender_label;
      TextView loginGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginGenderLabel == null) {
        break missingId;
      }

      id = R.id.login_gender_male;
      RadioButton loginGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (loginGenderMale == null) {
        break missingId;
      }

      id = R.id.login_gender_unknown;
      RadioButton loginGenderUnknown = ViewBindings.findChildViewById(rootView, id);
      if (loginGenderUnknown == null) {
        break missingId;
      }

      id = R.id.registration_address;
      TextInputLayout registrationAddress = ViewBindings.findChildViewById(rootView, id);
      if (registrationAddress == null) {
        break missingId;
      }

      id = R.id.registration_btn_submit;
      Button registrationBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (registrationBtnSubmit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gets through the first six lookups and then throws
      // ClassCastException here, unless one of those earlier lookups has already broken out.
      ConstraintLayout registrationContainer = (ConstraintLayout) rootView;

      id = R.id.registration_email;
      TextInputLayout registrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmail == null) {
        break missingId;
      }

      id = R.id.registration_farmsize;
      TextInputLayout registrationFarmsize = ViewBindings.findChildViewById(rootView, id);
      if (registrationFarmsize == null) {
        break missingId;
      }

      id = R.id.registration_first_name;
      TextInputLayout registrationFirstName = ViewBindings.findChildViewById(rootView, id);
      if (registrationFirstName == null) {
        break missingId;
      }

      id = R.id.registration_fullname;
      LinearLayout registrationFullname = ViewBindings.findChildViewById(rootView, id);
      if (registrationFullname == null) {
        break missingId;
      }

      id = R.id.registration_gender;
      // findChildViewById is generic, so a view with this ID that is not a RadioGroup throws
      // ClassCastException at this assignment rather than yielding null.
      RadioGroup registrationGender = ViewBindings.findChildViewById(rootView, id);
      if (registrationGender == null) {
        break missingId;
      }

      id = R.id.registration_last_name;
      TextInputLayout registrationLastName = ViewBindings.findChildViewById(rootView, id);
      if (registrationLastName == null) {
        break missingId;
      }

      id = R.id.registration_logo;
      ImageView registrationLogo = ViewBindings.findChildViewById(rootView, id);
      if (registrationLogo == null) {
        break missingId;
      }

      id = R.id.registration_root_layout;
      // Assigning to ConstraintLayout requires the found view to be one, or a ClassCastException
      // is thrown here.
      ConstraintLayout registrationRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationRootLayout == null) {
        break missingId;
      }

      id = R.id.registration_state;
      TextInputLayout registrationState = ViewBindings.findChildViewById(rootView, id);
      if (registrationState == null) {
        break missingId;
      }

      id = R.id.registration_username;
      TextInputLayout registrationUsername = ViewBindings.findChildViewById(rootView, id);
      if (registrationUsername == null) {
        break missingId;
      }

      id = R.id.registration_year_of_birth;
      TextInputLayout registrationYearOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (registrationYearOfBirth == null) {
        break missingId;
      }

      // All eighteen looked-up views are non-null at this point; rootView is cast again for the
      // root field.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, loginGenderFemale,
          loginGenderLabel, loginGenderMale, loginGenderUnknown, registrationAddress,
          registrationBtnSubmit, registrationContainer, registrationEmail, registrationFarmsize,
          registrationFirstName, registrationFullname, registrationGender, registrationLastName,
          registrationLogo, registrationRootLayout, registrationState, registrationUsername,
          registrationYearOfBirth);
    }
    // Reached only by a break; getResourceName turns the saved ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
