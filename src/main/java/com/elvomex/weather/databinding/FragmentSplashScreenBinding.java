/*
 * Holds typed references to the splash screen layout: five image views, a container of logos and a
 * title text. inflate creates the layout and passes its root to bind. bind looks up each of the
 * seven children by ID in order, throwing a NullPointerException naming the first missing one. The
 * root, a ConstraintLayout, is cast only when the binding is built.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;

public final class FragmentSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other image fields, only a reference is kept; no image or visibility is set by this
   * class.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView logoWorldVision;

  @NonNull
  public final ImageView splashLogoElvomex;

  @NonNull
  public final ImageView splashLogoNtbc;

  @NonNull
  public final ImageView splashLogoSnv;

  /**
   * Held as its own field beside the image views; whether those views sit inside it is decided by
   * the layout, not by this class.
   */
  @NonNull
  public final LinearLayout splashPartnersLogoContainer;

  @NonNull
  public final TextView splashTitle;

  /**
   * Private, so a binding exists only after bind has found all seven children.
   */
  private FragmentSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ImageView logoWorldVision,
      @NonNull ImageView splashLogoElvomex, @NonNull ImageView splashLogoNtbc,
      @NonNull ImageView splashLogoSnv,
      @NonNull LinearLayout splashPartnersLogoContainer, @NonNull TextView splashTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.logoWorldVision = logoWorldVision;
    this.splashLogoElvomex = splashLogoElvomex;
    this.splashLogoNtbc = splashLogoNtbc;
    this.splashLogoSnv = splashLogoSnv;
    this.splashPartnersLogoContainer = splashPartnersLogoContainer;
    this.splashTitle = splashTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent; when
    // attachToParent is true, parent must be non-null for the following addView.
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so the failure path can report the last ID tried.
    int id;
    missingId: {
      // Order matters for error messages: each failed check breaks with id still set, so with
      // imageView3 and splashTitle both missing, only imageView3 is named.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.logo_world_vision;
      ImageView logoWorldVision = ViewBindings.findChildViewById(rootView, id);
      if (logoWorldVision == null) {
        break missingId;
      }

      id = R.id.splash_logo_elvomex;
      ImageView splashLogoElvomex = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoElvomex == null) {
        break missingId;
      }

      id = R.id.splash_logo_ntbc;
      ImageView splashLogoNtbc = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoNtbc == null) {
        break missingId;
      }

      id = R.id.splash_logo_snv;
      ImageView splashLogoSnv = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoSnv == null) {
        break missingId;
      }

      id = R.id.splash_partners_logo_container;
      LinearLayout splashPartnersLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashPartnersLogoContainer == null) {
        break missingId;
      }

      id = R.id.splash_title;
      TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes all seven
      // lookups and then fails with ClassCastException.
      return new FragmentSplashScreenBinding((ConstraintLayout) rootView, imageView3,
          logoWorldVision, splashLogoElvomex, splashLogoNtbc, splashLogoSnv,
          splashPartnersLogoContainer, splashTitle);
    }
    // getResourceName converts the missing view's numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
