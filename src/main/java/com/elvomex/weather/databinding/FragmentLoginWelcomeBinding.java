/*
 * Binds the login-welcome layout, R.layout.fragment_login_welcome, to fourteen typed view fields
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind; bind looks
 * up thirteen descendants by id and reuses the root itself as loginContainer, constructing the
 * binding only when every lookup succeeds and otherwise throwing with the name of the first
 * missing id. The resulting object keeps only these references, and getRoot returns the root for
 * the host to display.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Because the constructor is reachable only after bind's checks pass, none of the fourteen public
 * fields is null.
 */
public final class FragmentLoginWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under et_username; the separate username field below is a different view found under its
   * own id.
   */
  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ImageView loginElvomexTextLogo;

  @NonNull
  public final TextView loginAlertText;

  @NonNull
  public final LinearLayout loginBasicSignInLayout;

  @NonNull
  public final Button loginBtnBasicSignIn;

  @NonNull
  public final Button loginBtnSignInWithGoogle;

  @NonNull
  public final Button loginBtnSignUp;

  /**
   * Same object as rootView: bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final TextView loginMsgNoAccount;

  @NonNull
  public final LinearLayout loginRegistrationPromptLayout;

  @NonNull
  public final TextInputLayout loginUsername;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView splashLogoElvomex;

  @NonNull
  public final EditText username;

  /**
   * Private; bind is its only caller and passes rootView and loginContainer as the same reference.
   */
  private FragmentLoginWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etUsername, @NonNull ImageView loginElvomexTextLogo,
      @NonNull TextView loginAlertText, @NonNull LinearLayout loginBasicSignInLayout,
      @NonNull Button loginBtnBasicSignIn, @NonNull Button loginBtnSignInWithGoogle,
      @NonNull Button loginBtnSignUp, @NonNull ConstraintLayout loginContainer,
      @NonNull TextView loginMsgNoAccount, @NonNull LinearLayout loginRegistrationPromptLayout,
      @NonNull TextInputLayout loginUsername, @NonNull EditText password,
      @NonNull ImageView splashLogoElvomex, @NonNull EditText username) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.loginElvomexTextLogo = loginElvomexTextLogo;
    this.loginAlertText = loginAlertText;
    this.loginBasicSignInLayout = loginBasicSignInLayout;
    this.loginBtnBasicSignIn = loginBtnBasicSignIn;
    this.loginBtnSignInWithGoogle = loginBtnSignInWithGoogle;
    this.loginBtnSignUp = loginBtnSignUp;
    this.loginContainer = loginContainer;
    this.loginMsgNoAccount = loginMsgNoAccount;
    this.loginRegistrationPromptLayout = loginRegistrationPromptLayout;
    this.loginUsername = loginUsername;
    this.password = password;
    this.splashLogoElvomex = splashLogoElvomex;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is held at false so the return value is this layout's root rather than parent; when
    // attachToParent is true the next branch adds it and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_login_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order written and a break leaves id at the failed one; for example, with
    // both login_alert_text and username missing, login_alert_text, the third lookup, is reported.
    missingId: {
      id = R.id.et_username;
      // The generic result is cast at this assignment, so a view with this id but of another class
      // throws ClassCastException rather than breaking out.
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.login_elvomex_text_logo;
      ImageView loginElvomexTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginElvomexTextLogo == null) {
        break missingId;
      }

      id = R.id.login_alert_text;
      TextView loginAlertText = ViewBindings.findChildViewById(rootView, id);
      if (loginAlertText == null) {
        break missingId;
      }

      id = R.id.login_basic_sign_in_layout;
      LinearLayout loginBasicSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBasicSignInLayout == null) {
        break missingId;
      }

      id = R.id.login_btn_basic_sign_in;
      Button loginBtnBasicSignIn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnBasicSignIn == null) {
        break missingId;
      }

      id = R.id.login_btn_sign_in_with_google;
      Button loginBtnSignInWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnSignInWithGoogle == null) {
        break missingId;
      }

      id = R.id.login_btn_sign_up;
      Button loginBtnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnSignUp == null) {
        break missingId;
      }

      // The root cast sits between the lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here after the first seven lookups pass, so a view missing from the
      // later six is then never reported.
      ConstraintLayout loginContainer = (ConstraintLayout) rootView;

      id = R.id.login_msg_no_account;
      TextView loginMsgNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginMsgNoAccount == null) {
        break missingId;
      }

      id = R.id.login_registration_prompt_layout;
      LinearLayout loginRegistrationPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginRegistrationPromptLayout == null) {
        break missingId;
      }

      id = R.id.login_username;
      TextInputLayout loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.password;
      // Typed as plain EditText, so a TextInputEditText under this id also passes, being a
      // subclass.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.splash_logo_elvomex;
      ImageView splashLogoElvomex = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoElvomex == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast repeats the one made for loginContainer, so both constructor arguments refer to
      // the same root.
      return new FragmentLoginWelcomeBinding((ConstraintLayout) rootView, etUsername,
          loginElvomexTextLogo, loginAlertText, loginBasicSignInLayout, loginBtnBasicSignIn,
          loginBtnSignInWithGoogle, loginBtnSignUp, loginContainer, loginMsgNoAccount,
          loginRegistrationPromptLayout, loginUsername, password, splashLogoElvomex, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Control arrives only through a break, so id is the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
