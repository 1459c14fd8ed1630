/*
 * Collects typed references to the views of the logout layout so callers need no repeated lookups.
 * Either inflate builds the layout and hands its root to bind, or a caller passes an existing root
 * straight to bind. bind checks that each required child is present and throws a
 * NullPointerException naming the first missing one. Every reference is final and set once in the
 * private constructor, so a binding keeps pointing at the views found when bind ran.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root to ConstraintLayout instead of
   * looking it up, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout logoutContainer;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final ProgressBar logoutProgressBar;

  @NonNull
  public final TextView logoutProgressText;

  private FragmentLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout logoutContainer, @NonNull LinearLayout logoutLayout,
      @NonNull ProgressBar logoutProgressBar, @NonNull TextView logoutProgressText) {
    this.rootView = rootView;
    this.logoutContainer = logoutContainer;
    this.logoutLayout = logoutLayout;
    this.logoutProgressBar = logoutProgressBar;
    this.logoutProgressText = logoutProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, not parent,
    // while parent still supplies layout params; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    ConstraintLayout logoutContainer = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id holding exactly
    // the first missing view in this order; if both the bar and the text are absent, only the bar
    // is reported.
    missingId: {
      id = R.id.logout_layout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.logout_progress_bar;
      ProgressBar logoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (logoutProgressBar == null) {
        break missingId;
      }

      id = R.id.logout_progress_text;
      TextView logoutProgressText = ViewBindings.findChildViewById(rootView, id);
      if (logoutProgressText == null) {
        break missingId;
      }

      return new FragmentLogoutBinding((ConstraintLayout) rootView, logoutContainer, logoutLayout,
          logoutProgressBar, logoutProgressText);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
