/*
 * Holds typed references to the views of the item_daily_weather layout: the top-level date, icon,
 * description, precipitation and temperature texts, the weatherDailyExpandable container with its
 * weather_daily_expand title/value pairs and icons, plus guidelines and divider views. inflate()
 * builds the layout without attaching it, optionally adds it to the parent, then always delegates
 * to bind(). bind() resolves each child by ID in a fixed order inside a labelled block, and the
 * first lookup that returns null jumps to an exception naming that ID. Only when every lookup
 * succeeds is the root cast to ConstraintLayout and passed, with the children, to the private
 * constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind() or inflate() and always refers to a complete, already-resolved set of views.
 */
public final class ItemDailyWeatherBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); bind() passes the same object here and to
   * weatherDailyWhole, so both names point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying the clickListenerView ID satisfies bind();
   * only its presence is checked.
   */
  @NonNull
  public final View clickListenerView;

  @NonNull
  public final ImageView expandButton;

  /**
   * The three guidelines are looked up and required like the visible children, so removing one
   * from the layout makes bind() throw even though nothing else here reads it.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final Guideline guidelineVertical2;

  /**
   * The eight divider fields are plain Views; their IDs are horizontal_line for the first and
   * horizontal_line_2 through horizontal_line_8 for the rest, so the first has no numeric suffix.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final View horizontalLine3;

  @NonNull
  public final View horizontalLine4;

  @NonNull
  public final View horizontalLine5;

  @NonNull
  public final View horizontalLine6;

  @NonNull
  public final View horizontalLine7;

  @NonNull
  public final View horizontalLine8;

  /**
   * weatherDailyDate, weatherDailyDescription, weatherDailyIcon, weatherDailyPrecipitation and
   * weatherDailyTemperature carry IDs without the expand part, unlike the fields between them.
   */
  @NonNull
  public final TextView weatherDailyDate;

  @NonNull
  public final TextView weatherDailyDescription;

  /**
   * Most expand fields come as a Title and a Value TextView sharing an ID stem (day, evening,
   * gust, humidity, morning, night, precipitation, pressure, rain, temperature, wind); the
   * Description fields and the three expand icons do not follow that pairing.
   */
  @NonNull
  public final TextView weatherDailyExpandDayTitle;

  @NonNull
  public final TextView weatherDailyExpandDayValue;

  @NonNull
  public final TextView weatherDailyExpandDescriptionFeelsLikeTitle;

  @NonNull
  public final TextView weatherDailyExpandDescriptionFeelsLikeValue;

  @NonNull
  public final TextView weatherDailyExpandDescriptionSunrise;

  @NonNull
  public final TextView weatherDailyExpandDescriptionSunset;

  @NonNull
  public final TextView weatherDailyExpandDescriptionText;

  @NonNull
  public final TextView weatherDailyExpandEveningTitle;

  @NonNull
  public final TextView weatherDailyExpandEveningValue;

  @NonNull
  public final TextView weatherDailyExpandGustTitle;

  @NonNull
  public final TextView weatherDailyExpandGustValue;

  @NonNull
  public final TextView weatherDailyExpandHumidityTitle;

  @NonNull
  public final TextView weatherDailyExpandHumidityValue;

  /**
   * ImageView fields are filled through the generic lookup in bind(), so a view with the right ID
   * but another class fails with ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final ImageView weatherDailyExpandIcon;

  @NonNull
  public final TextView weatherDailyExpandMorningTitle;

  @NonNull
  public final TextView weatherDailyExpandMorningValue;

  @NonNull
  public final TextView weatherDailyExpandNightTitle;

  @NonNull
  public final TextView weatherDailyExpandNightValue;

  @NonNull
  public final TextView weatherDailyExpandPrecipitationTitle;

  @NonNull
  public final TextView weatherDailyExpandPrecipitationValue;

  @NonNull
  public final TextView weatherDailyExpandPressureTitle;

  @NonNull
  public final TextView weatherDailyExpandPressureValue;

  @NonNull
  public final TextView weatherDailyExpandRainTitle;

  @NonNull
  public final TextView weatherDailyExpandRainValue;

  @NonNull
  public final ImageView weatherDailyExpandSunriseIcon;

  @NonNull
  public final ImageView weatherDailyExpandSunsetIcon;

  @NonNull
  public final TextView weatherDailyExpandTemperatureTitle;

  @NonNull
  public final TextView weatherDailyExpandTemperatureValue;

  @NonNull
  public final TextView weatherDailyExpandWindTitle;

  @NonNull
  public final TextView weatherDailyExpandWindValue;

  /**
   * This ConstraintLayout is found by ID as a child, unlike weatherDailyWhole, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout weatherDailyExpandable;

  @NonNull
  public final ImageView weatherDailyIcon;

  @NonNull
  public final TextView weatherDailyPrecipitation;

  @NonNull
  public final TextView weatherDailyTemperature;

  /**
   * Never looked up by ID; bind() fills it by casting the root, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout weatherDailyWhole;

  private ItemDailyWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickListenerView, @NonNull ImageView expandButton,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull Guideline guidelineVertical2, @NonNull View horizontalLine,
      @NonNull View horizontalLine2, @NonNull View horizontalLine3, @NonNull View horizontalLine4,
      @NonNull View horizontalLine5, @NonNull View horizontalLine6, @NonNull View horizontalLine7,
      @NonNull View horizontalLine8, @NonNull TextView weatherDailyDate,
      @NonNull TextView weatherDailyDescription, @NonNull TextView weatherDailyExpandDayTitle,
      @NonNull TextView weatherDailyExpandDayValue,
      @NonNull TextView weatherDailyExpandDescriptionFeelsLikeTitle,
      @NonNull TextView weatherDailyExpandDescriptionFeelsLikeValue,
      @NonNull TextView weatherDailyExpandDescriptionSunrise,
      @NonNull TextView weatherDailyExpandDescriptionSunset,
      @NonNull TextView weatherDailyExpandDescriptionText,
      @NonNull TextView weatherDailyExpandEveningTitle,
      @NonNull TextView weatherDailyExpandEveningValue,
      @NonNull TextView weatherDailyExpandGustTitle, @NonNull TextView weatherDailyExpandGustValue,
      @NonNull TextView weatherDailyExpandHumidityTitle,
      @NonNull TextView weatherDailyExpandHumidityValue,
      @NonNull ImageView weatherDailyExpandIcon,
      @NonNull TextView weatherDailyExpandMorningTitle,
      @NonNull TextView weatherDailyExpandMorningValue,
      @NonNull TextView weatherDailyExpandNightTitle,
      @NonNull TextView weatherDailyExpandNightValue,
      @NonNull TextView weatherDailyExpandPrecipitationTitle,
      @NonNull TextView weatherDailyExpandPrecipitationValue,
      @NonNull TextView weatherDailyExpandPressureTitle,
      @NonNull TextView weatherDailyExpandPressureValue,
      @NonNull TextView weatherDailyExpandRainTitle, @NonNull TextView weatherDailyExpandRainValue,
      @NonNull ImageView weatherDailyExpandSunriseIcon,
      @NonNull ImageView weatherDailyExpandSunsetIcon,
      @NonNull TextView weatherDailyExpandTemperatureTitle,
      @NonNull TextView weatherDailyExpandTemperatureValue,
      @NonNull TextView weatherDailyExpandWindTitle, @NonNull TextView weatherDailyExpandWindValue,
      @NonNull ConstraintLayout weatherDailyExpandable, @NonNull ImageView weatherDailyIcon,
      @NonNull TextView weatherDailyPrecipitation, @NonNull TextView weatherDailyTemperature,
      @NonNull ConstraintLayout weatherDailyWhole) {
    this.rootView = rootView;
    this.clickListenerView = clickListenerView;
    this.expandButton = expandButton;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.guidelineVertical2 = guidelineVertical2;
    this.horizontalLine = horizontalLine;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.horizontalLine5 = horizontalLine5;
    this.horizontalLine6 = horizontalLine6;
    this.horizontalLine7 = horizontalLine7;
    this.horizontalLine8 = horizontalLine8;
    this.weatherDailyDate = weatherDailyDate;
    this.weatherDailyDescription = weatherDailyDescription;
    this.weatherDailyExpandDayTitle = weatherDailyExpandDayTitle;
    this.weatherDailyExpandDayValue = weatherDailyExpandDayValue;
    this.weatherDailyExpandDescriptionFeelsLikeTitle = weatherDailyExpandDescriptionFeelsLikeTitle;
    this.weatherDailyExpandDescriptionFeelsLikeValue = weatherDailyExpandDescriptionFeelsLikeValue;
    this.weatherDailyExpandDescriptionSunrise = weatherDailyExpandDescriptionSunrise;
    this.weatherDailyExpandDescriptionSunset = weatherDailyExpandDescriptionSunset;
    this.weatherDailyExpandDescriptionText = weatherDailyExpandDescriptionText;
    this.weatherDailyExpandEveningTitle = weatherDailyExpandEveningTitle;
    this.weatherDailyExpandEveningValue = weatherDailyExpandEveningValue;
    this.weatherDailyExpandGustTitle = weatherDailyExpandGustTitle;
    this.weatherDailyExpandGustValue = weatherDailyExpandGustValue;
    this.weatherDailyExpandHumidityTitle = weatherDailyExpandHumidityTitle;
    this.weatherDailyExpandHumidityValue = weatherDailyExpandHumidityValue;
    this.weatherDailyExpandIcon = weatherDailyExpandIcon;
    this.weatherDailyExpandMorningTitle = weatherDailyExpandMorningTitle;
    this.weatherDailyExpandMorningValue = weatherDailyExpandMorningValue;
    this.weatherDailyExpandNightTitle = weatherDailyExpandNightTitle;
    this.weatherDailyExpandNightValue = weatherDailyExpandNightValue;
    this.weatherDailyExpandPrecipitationTitle = weatherDailyExpandPrecipitationTitle;
    this.weatherDailyExpandPrecipitationValue = weatherDailyExpandPrecipitationValue;
    this.weatherDailyExpandPressureTitle = weatherDailyExpandPressureTitle;
    this.weatherDailyExpandPressureValue = weatherDailyExpandPressureValue;
    this.weatherDailyExpandRainTitle = weatherDailyExpandRainTitle;
    this.weatherDailyExpandRainValue = weatherDailyExpandRainValue;
    this.weatherDailyExpandSunriseIcon = weatherDailyExpandSunriseIcon;
    this.weatherDailyExpandSunsetIcon = weatherDailyExpandSunsetIcon;
    this.weatherDailyExpandTemperatureTitle = weatherDailyExpandTemperatureTitle;
    this.weatherDailyExpandTemperatureValue = weatherDailyExpandTemperatureValue;
    this.weatherDailyExpandWindTitle = weatherDailyExpandWindTitle;
    this.weatherDailyExpandWindValue = weatherDailyExpandWindValue;
    this.weatherDailyExpandable = weatherDailyExpandable;
    this.weatherDailyIcon = weatherDailyIcon;
    this.weatherDailyPrecipitation = weatherDailyPrecipitation;
    this.weatherDailyTemperature = weatherDailyTemperature;
    this.weatherDailyWhole = weatherDailyWhole;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the class bind() cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent, when given, only provides layout params, and attaching happens below via
    // addView. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_daily_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root inflated from item_daily_weather, or any view tree with the same IDs and view
   * classes; a tree missing one ID throws instead of returning a partial binding.
   */
  @NonNull
  public static ItemDailyWeatherBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which the error path turns into a name.
    int id;
    // The labelled block lets each failed lookup jump with one break past the return to the
    // exception; the return at its end is reached only when all of the lookups succeed.
    missingId: {
      id = R.id.clickListenerView;
      // The lookup searches under rootView, which is why the root itself is not found this way and
      // weatherDailyWhole is taken by cast later. Lookups run in field order, so the first absent
      // ID decides the message: with both expand_button and weather_daily_icon missing, the error
      // names expand_button because it is checked second.
      View clickListenerView = ViewBindings.findChildViewById(rootView, id);
      if (clickListenerView == null) {
        break missingId;
      }

      id = R.id.expand_button;
      // The generic lookup's result is cast on assignment, so a wrong view class at this ID gives
      // ClassCastException, not the missing-ID error below.
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      // A Guideline is checked for null exactly like a visible child.
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.guidelineVertical2;
      Guideline guidelineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical2 == null) {
        break missingId;
      }

      // The divider IDs switch from camel case to underscores here, while the fields stay camel
      // case; renaming an ID in the layout means changing only its R.id constant here.
      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.horizontal_line_2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_3;
      View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_4;
      View horizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_5;
      View horizontalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine5 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_6;
      View horizontalLine6 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine6 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_7;
      View horizontalLine7 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine7 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_8;
      View horizontalLine8 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine8 == null) {
        break missingId;
      }

      id = R.id.weather_daily_date;
      TextView weatherDailyDate = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyDate == null) {
        break missingId;
      }

      id = R.id.weather_daily_description;
      TextView weatherDailyDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyDescription == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_day_title;
      TextView weatherDailyExpandDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandDayTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_day_value;
      TextView weatherDailyExpandDayValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandDayValue == null) {
        break missingId;
      }

      // The long feels_like IDs follow the same pattern as the others; each new or renamed view
      // needs a field, a constructor parameter, a lookup here and a position in the constructor
      // call, all kept in the same order.
      id = R.id.weather_daily_expand_description_feels_like_title;
      TextView weatherDailyExpandDescriptionFeelsLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandDescriptionFeelsLikeTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_description_feels_like_value;
      TextView weatherDailyExpandDescriptionFeelsLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandDescriptionFeelsLikeValue == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_description_sunrise;
      TextView weatherDailyExpandDescriptionSunrise = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandDescriptionSunrise == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_description_sunset;
      TextView weatherDailyExpandDescriptionSunset = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandDescriptionSunset == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_description_text;
      TextView weatherDailyExpandDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandDescriptionText == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_evening_title;
      TextView weatherDailyExpandEveningTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandEveningTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_evening_value;
      TextView weatherDailyExpandEveningValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandEveningValue == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_gust_title;
      TextView weatherDailyExpandGustTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandGustTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_gust_value;
      TextView weatherDailyExpandGustValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandGustValue == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_humidity_title;
      TextView weatherDailyExpandHumidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandHumidityTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_humidity_value;
      TextView weatherDailyExpandHumidityValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandHumidityValue == null) {
        break missingId;
      }

      // weather_daily_expand_icon is a distinct ID from weather_daily_icon further down; swapping
      // them would compile but bind the wrong images.
      id = R.id.weather_daily_expand_icon;
      ImageView weatherDailyExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandIcon == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_morning_title;
      TextView weatherDailyExpandMorningTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandMorningTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_morning_value;
      TextView weatherDailyExpandMorningValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandMorningValue == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_night_title;
      TextView weatherDailyExpandNightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandNightTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_night_value;
      TextView weatherDailyExpandNightValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandNightValue == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_precipitation_title;
      TextView weatherDailyExpandPrecipitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandPrecipitationTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_precipitation_value;
      TextView weatherDailyExpandPrecipitationValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandPrecipitationValue == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_pressure_title;
      TextView weatherDailyExpandPressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandPressureTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_pressure_value;
      TextView weatherDailyExpandPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandPressureValue == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_rain_title;
      TextView weatherDailyExpandRainTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandRainTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_rain_value;
      TextView weatherDailyExpandRainValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandRainValue == null) {
        break missingId;
      }

      // Sunrise and sunset each have an ImageView here and a TextView looked up earlier under the
      // description prefix.
      id = R.id.weather_daily_expand_sunrise_icon;
      ImageView weatherDailyExpandSunriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandSunriseIcon == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_sunset_icon;
      ImageView weatherDailyExpandSunsetIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandSunsetIcon == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_temperature_title;
      TextView weatherDailyExpandTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_temperature_value;
      TextView weatherDailyExpandTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandTemperatureValue == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_wind_title;
      TextView weatherDailyExpandWindTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandWindTitle == null) {
        break missingId;
      }

      id = R.id.weather_daily_expand_wind_value;
      TextView weatherDailyExpandWindValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandWindValue == null) {
        break missingId;
      }

      // The container is required like its contents, even though those contents were resolved
      // directly from rootView and not through it.
      id = R.id.weather_daily_expandable;
      ConstraintLayout weatherDailyExpandable = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyExpandable == null) {
        break missingId;
      }

      id = R.id.weather_daily_icon;
      ImageView weatherDailyIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyIcon == null) {
        break missingId;
      }

      id = R.id.weather_daily_precipitation;
      TextView weatherDailyPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyPrecipitation == null) {
        break missingId;
      }

      // Last lookup by ID; after it, every required child is non-null and only the root cast
      // remains.
      id = R.id.weather_daily_temperature;
      TextView weatherDailyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyTemperature == null) {
        break missingId;
      }

      // Runs only after all lookups succeed, so a root that is not a ConstraintLayout still fails
      // with ClassCastException rather than the missing-ID message.
      ConstraintLayout weatherDailyWhole = (ConstraintLayout) rootView;

      // The root is passed twice, as rootView and as weatherDailyWhole, so both fields hold the
      // same reference.
      return new ItemDailyWeatherBinding((ConstraintLayout) rootView, clickListenerView,
          expandButton, guidelineHorizontal, guidelineVertical, guidelineVertical2,
          horizontalLine, horizontalLine2, horizontalLine3, horizontalLine4, horizontalLine5,
          horizontalLine6, horizontalLine7, horizontalLine8, weatherDailyDate,
          weatherDailyDescription, weatherDailyExpandDayTitle, weatherDailyExpandDayValue,
          weatherDailyExpandDescriptionFeelsLikeTitle, weatherDailyExpandDescriptionFeelsLikeValue,
          weatherDailyExpandDescriptionSunrise, weatherDailyExpandDescriptionSunset,
          weatherDailyExpandDescriptionText, weatherDailyExpandEveningTitle,
          weatherDailyExpandEveningValue, weatherDailyExpandGustTitle, weatherDailyExpandGustValue,
          weatherDailyExpandHumidityTitle, weatherDailyExpandHumidityValue, weatherDailyExpandIcon,
          weatherDailyExpandMorningTitle, weatherDailyExpandMorningValue, weatherDailyExpandNightTitle,
          weatherDailyExpandNightValue, weatherDailyExpandPrecipitationTitle,
          weatherDailyExpandPrecipitationValue, weatherDailyExpandPressureTitle,
          weatherDailyExpandPressureValue, weatherDailyExpandRainTitle, weatherDailyExpandRainValue,
          weatherDailyExpandSunriseIcon, weatherDailyExpandSunsetIcon,
          weatherDailyExpandTemperatureTitle, weatherDailyExpandTemperatureValue,
          weatherDailyExpandWindTitle, weatherDailyExpandWindValue, weatherDailyExpandable,
          weatherDailyIcon, weatherDailyPrecipitation, weatherDailyTemperature, weatherDailyWhole);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName gives the
    // package:type/entry form, so the message ends in something like id/expand_button rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle it must
    // catch that type, not a dedicated binding exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
