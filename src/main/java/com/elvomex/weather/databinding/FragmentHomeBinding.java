/*
 * Binds the home layout, R.layout.fragment_home, whose root is a CoordinatorLayout, to eight typed
 * view fields. inflate builds the tree and hands its root to bind, which looks up each of the
 * eight views below the root by id, in a fixed order, and constructs the binding only when none is
 * missing; otherwise it throws naming the first absent id.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;

/**
 * No public field is null, since construction happens only after every lookup in bind has
 * succeeded.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ConstraintLayout hero;

  @NonNull
  public final TextView heroDesc;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final TextView iconWeatherText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView menu;

  /**
   * Private, called only from bind once all eight views are known to exist.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView city,
      @NonNull ConstraintLayout hero, @NonNull TextView heroDesc, @NonNull ImageView heroImage,
      @NonNull ImageView iconWeather, @NonNull TextView iconWeatherText, @NonNull ImageView logo,
      @NonNull ImageView menu) {
    this.rootView = rootView;
    this.city = city;
    this.hero = hero;
    this.heroDesc = heroDesc;
    this.heroImage = heroImage;
    this.iconWeather = iconWeather;
    this.iconWeatherText = iconWeatherText;
    this.logo = logo;
    this.menu = menu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without LayoutParams from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root instead of parent;
    // attaching happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the failing lookup; with city and menu both absent, city is checked
    // first and is the one named.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.hero;
      // hero is a nested ConstraintLayout found by id like the rest; the generic result is cast
      // here, so a view of another class throws ClassCastException.
      ConstraintLayout hero = ViewBindings.findChildViewById(rootView, id);
      if (hero == null) {
        break missingId;
      }

      id = R.id.hero_desc;
      TextView heroDesc = ViewBindings.findChildViewById(rootView, id);
      if (heroDesc == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.icon_weather_text;
      TextView iconWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (iconWeatherText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, city, hero, heroDesc, heroImage,
          iconWeather, iconWeatherText, logo, menu);
    }
    // Runs only after a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
