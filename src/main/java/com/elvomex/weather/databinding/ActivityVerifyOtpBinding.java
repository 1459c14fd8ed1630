/*
 * Binds the activity_verify_otp layout: a back image, a hint text, a network status text, a pin
 * input and a resend text under a LinearLayout root. inflate creates the root unattached, adds it
 * to the parent only when attachToParent is true, then calls bind, which finds the five children
 * in order and throws NullPointerException naming the first that is missing.
 */
package com.elvomex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;

/**
 * Holds the views of R.layout.activity_verify_otp.
 */
public final class ActivityVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final, set once from the views that bind found.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView networkStatusText;

  @NonNull
  public final EditText pin;

  @NonNull
  public final TextView resend;

  private ActivityVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView hint, @NonNull TextView networkStatusText, @NonNull EditText pin, @NonNull TextView resend) {
    this.rootView = rootView;
    this.back = back;
    this.hint = hint;
    this.networkStatusText = networkStatusText;
    this.pin = pin;
    this.resend = resend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path or the call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each search so the error below names the view that failed.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.networkStatusText;
      TextView networkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusText == null) {
        break missingId;
      }

      id = R.id.pin;
      EditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a LinearLayout root.
      return new ActivityVerifyOtpBinding((LinearLayout) rootView, back, hint, networkStatusText, pin, resend);
    }
    // The resource name, such as com.elvomex.weather:id/pin, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
