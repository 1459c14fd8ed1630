/*
 * Binds the privacy policy layout, whose root is a RelativeLayout holding one required text view.
 * inflate creates the layout and passes its root to bind. bind casts the root and looks up the
 * text view, throwing a NullPointerException with the view's resource name when it is absent.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind; it throws ClassCastException if
   * the root is not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final TextView textPrivacyPolicy;

  private FragmentPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameLayout, @NonNull TextView textPrivacyPolicy) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textPrivacyPolicy = textPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root itself, and the optional addView
    // then attaches it; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    RelativeLayout frameLayout = (RelativeLayout) rootView;

    // There is only one required child, so the check throws straight away instead of breaking out
    // of a labeled block.
    int id = R.id.text_privacy_policy;
    TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
    if (textPrivacyPolicy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentPrivacyPolicyBinding((RelativeLayout) rootView, frameLayout,
        textPrivacyPolicy);
  }
}
