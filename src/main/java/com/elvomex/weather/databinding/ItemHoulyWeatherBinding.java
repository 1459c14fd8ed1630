/*
 * Binds the item_houly_weather layout to typed view references. The inflate methods build the view
 * tree and pass its root to bind. bind looks up each required child by ID and hands all of them to
 * the private constructor. If any child is missing, binding stops with an exception naming that
 * ID, so a caller gets either a complete binding or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;

public final class ItemHoulyWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View horizontalLine2;

  /**
   * This is the same object as the root view, because bind casts the root instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout itemHourlyWeather;

  @NonNull
  public final TextView weatherHourlyDate;

  @NonNull
  public final ImageView weatherHourlyIcon;

  @NonNull
  public final TextView weatherHourlyTemperature;

  @NonNull
  public final TextView weatherHourlyTime;

  private ItemHoulyWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalLine1, @NonNull View horizontalLine2,
      @NonNull ConstraintLayout itemHourlyWeather, @NonNull TextView weatherHourlyDate,
      @NonNull ImageView weatherHourlyIcon, @NonNull TextView weatherHourlyTemperature,
      @NonNull TextView weatherHourlyTime) {
    this.rootView = rootView;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.itemHourlyWeather = itemHourlyWeather;
    this.weatherHourlyDate = weatherHourlyDate;
    this.weatherHourlyIcon = weatherHourlyIcon;
    this.weatherHourlyTemperature = weatherHourlyTemperature;
    this.weatherHourlyTime = weatherHourlyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoulyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoulyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout's own root and not the parent,
    // and bind receives that root. Attaching is then done by hand, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_houly_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoulyWeatherBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the first child that
    // was not found.
    int id;
    missingId: {
      id = R.id.horizontal_line_1;
      View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      // Takes the root itself, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException before the remaining lookups run.
      ConstraintLayout itemHourlyWeather = (ConstraintLayout) rootView;

      id = R.id.weather_hourly_date;
      TextView weatherHourlyDate = ViewBindings.findChildViewById(rootView, id);
      if (weatherHourlyDate == null) {
        break missingId;
      }

      id = R.id.weather_hourly_icon;
      ImageView weatherHourlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherHourlyIcon == null) {
        break missingId;
      }

      id = R.id.weather_hourly_temperature;
      TextView weatherHourlyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherHourlyTemperature == null) {
        break missingId;
      }

      id = R.id.weather_hourly_time;
      TextView weatherHourlyTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherHourlyTime == null) {
        break missingId;
      }

      return new ItemHoulyWeatherBinding((ConstraintLayout) rootView, horizontalLine1,
          horizontalLine2, itemHourlyWeather, weatherHourlyDate, weatherHourlyIcon,
          weatherHourlyTemperature, weatherHourlyTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
