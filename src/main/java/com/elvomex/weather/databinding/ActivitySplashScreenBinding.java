/*
 * Binds the activity_splash_screen layout, whose LinearLayout root holds the launcher navigation
 * host and a network status line. Both are required: bind searches for each by id and throws
 * NullPointerException naming the first absent one, and inflate always finishes through bind after
 * optionally attaching the new root to the given parent.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;

/**
 * Holds the views of R.layout.activity_splash_screen.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostLauncher;

  @NonNull
  public final TextView networkStatusText;

  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostLauncher, @NonNull TextView networkStatusText) {
    this.rootView = rootView;
    this.navHostLauncher = navHostLauncher;
    this.networkStatusText = networkStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root; attaching happens only in
    // the next step.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding its resource id.
    missingId: {
      id = R.id.nav_host_launcher;
      FragmentContainerView navHostLauncher = ViewBindings.findChildViewById(rootView, id);
      if (navHostLauncher == null) {
        break missingId;
      }

      // The same id name as in activity_main, searched for only within this layout's own tree.
      id = R.id.networkStatusText;
      TextView networkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySplashScreenBinding((LinearLayout) rootView, navHostLauncher, networkStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
