/*
 * Binds the extension-service layout, inflated from R.layout.fragment_extension_service, to ten
 * typed view fields under a ConstraintLayout root. inflate builds the tree and forwards its root
 * to bind; bind finds each of the ten views beneath that root by id and builds the binding only
 * when all are present, else it throws with the name of the first absent id. The instance then
 * only holds these references, with getRoot returning the root for the host to show.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvomex.weather.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances exist only after bind has found every view, so no public field is null.
 */
public final class FragmentExtensionServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView extensionServiceTitle;

  @NonNull
  public final VideoView extensionServiceVideoView;

  @NonNull
  public final ViewPager2 extensionServiceViewPager;

  @NonNull
  public final TabLayout extensionServicesTabLayout;

  @NonNull
  public final TextView failedToFetchText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView heroImageView;

  @NonNull
  public final LinearProgressIndicator linearProgressBar;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reachable only from bind, which checks each argument before this call.
   */
  private FragmentExtensionServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView extensionServiceTitle, @NonNull VideoView extensionServiceVideoView,
      @NonNull ViewPager2 extensionServiceViewPager, @NonNull TabLayout extensionServicesTabLayout,
      @NonNull TextView failedToFetchText, @NonNull FrameLayout frameLayout,
      @NonNull ImageView heroImageView, @NonNull LinearProgressIndicator linearProgressBar,
      @NonNull ImageView playButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.extensionServiceTitle = extensionServiceTitle;
    this.extensionServiceVideoView = extensionServiceVideoView;
    this.extensionServiceViewPager = extensionServiceViewPager;
    this.extensionServicesTabLayout = extensionServicesTabLayout;
    this.failedToFetchText = failedToFetchText;
    this.frameLayout = frameLayout;
    this.heroImageView = heroImageView;
    this.linearProgressBar = linearProgressBar;
    this.playButton = playButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtensionServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root carries no LayoutParams from its
    // XML until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtensionServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below because inflate with attach true would return parent
    // rather than this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_extension_service, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any break exits this block with id set to the failing lookup, and the lookups run in this
    // fixed order, so when several views are missing the earliest one here, starting with
    // extensionServiceTitle, is the one reported.
    missingId: {
      id = R.id.extensionServiceTitle;
      TextView extensionServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (extensionServiceTitle == null) {
        break missingId;
      }

      id = R.id.extensionServiceVideoView;
      // The assignment casts the generic result to VideoView; a view with this id but of another
      // class throws ClassCastException rather than breaking out.
      VideoView extensionServiceVideoView = ViewBindings.findChildViewById(rootView, id);
      if (extensionServiceVideoView == null) {
        break missingId;
      }

      id = R.id.extensionServiceViewPager;
      ViewPager2 extensionServiceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (extensionServiceViewPager == null) {
        break missingId;
      }

      id = R.id.extensionServicesTabLayout;
      TabLayout extensionServicesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (extensionServicesTabLayout == null) {
        break missingId;
      }

      id = R.id.failedToFetchText;
      TextView failedToFetchText = ViewBindings.findChildViewById(rootView, id);
      if (failedToFetchText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.heroImageView;
      ImageView heroImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroImageView == null) {
        break missingId;
      }

      id = R.id.linearProgressBar;
      LinearProgressIndicator linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView itself is not searched for; casting it throws ClassCastException if the inflated
      // root is not a ConstraintLayout, and that happens only after all ten lookups passed.
      return new FragmentExtensionServiceBinding((ConstraintLayout) rootView,
          extensionServiceTitle, extensionServiceVideoView, extensionServiceViewPager,
          extensionServicesTabLayout, failedToFetchText, frameLayout, heroImageView,
          linearProgressBar, playButton, progressBar);
    }
    // Only breaks reach this point, so id names a view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
