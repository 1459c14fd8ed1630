/*
 * Binds the 38 child views of the fragment_weather layout, under a NestedScrollView root, to typed
 * final fields. Either inflate overload builds the tree from the layout resource and hands its
 * root to bind. bind looks up every child id in a fixed order and passes all of them to the
 * private constructor in one call. A binding therefore exists only when every view was found. The
 * first id that cannot be found ends the search and is reported by its resource name in a
 * NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvomex.weather.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Built only through the static methods, since the constructor is private. Nothing here reads or
 * changes a view; the class only holds references to them.
 */
public final class FragmentWeatherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type gives callers the
   * NestedScrollView without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each numbered field takes its number from its layout id, so weatherBucket1Icon is the view
   * with id weather_bucket_1_icon. There are sets of icon, subtitle and title for the numbers 1 to
   * 4.
   */
  @NonNull
  public final ImageView weatherBucket1Icon;

  @NonNull
  public final TextView weatherBucket1Subtitle;

  @NonNull
  public final TextView weatherBucket1Title;

  @NonNull
  public final ImageView weatherBucket2Icon;

  @NonNull
  public final TextView weatherBucket2Subtitle;

  @NonNull
  public final TextView weatherBucket2Title;

  @NonNull
  public final ImageView weatherBucket3Icon;

  @NonNull
  public final TextView weatherBucket3Subtitle;

  @NonNull
  public final TextView weatherBucket3Title;

  @NonNull
  public final ImageView weatherBucket4Icon;

  @NonNull
  public final TextView weatherBucket4Subtitle;

  @NonNull
  public final TextView weatherBucket4Title;

  /**
   * The four bucket CardView fields are looked up on their own ids, apart from the numbered icon
   * and text fields. bind does not check how the two sets nest in the layout.
   */
  @NonNull
  public final CardView weatherBucketHumidity;

  @NonNull
  public final CardView weatherBucketPrecipitation;

  @NonNull
  public final CardView weatherBucketTemperature;

  @NonNull
  public final CardView weatherBucketWind;

  @NonNull
  public final TextView weatherCity;

  /**
   * The crop search fields keep their Material classes (TextInputEditText, TextInputLayout,
   * CircularProgressIndicator), so those classes' own methods work on the fields directly. bind
   * fails with a ClassCastException if the view under such an id is of another class.
   */
  @NonNull
  public final TextInputEditText weatherCropSearchInputEditText;

  @NonNull
  public final TextInputLayout weatherCropSearchInputLayout;

  @NonNull
  public final CircularProgressIndicator weatherCropSearchProgressbar;

  @NonNull
  public final TextView weatherCropSearchResult;

  @NonNull
  public final CardView weatherCropSearchResultCardView;

  @NonNull
  public final TextView weatherCropSearchResultMore;

  @NonNull
  public final TextView weatherCropSearchResultProgress;

  @NonNull
  public final ImageView weatherHeroBlueTint;

  @NonNull
  public final ImageView weatherHeroImage;

  @NonNull
  public final ImageView weatherHeroImageGradient;

  @NonNull
  public final LinearLayout weatherHeroLayout;

  /**
   * Both RecyclerView fields are returned as found. This class sets no adapter on either, so what
   * they show has to be set up by the caller.
   */
  @NonNull
  public final RecyclerView weatherHourlyRecyclerView;

  @NonNull
  public final ImageView weatherIconWeather;

  @NonNull
  public final TextView weatherIconWeatherText;

  @NonNull
  public final ImageView weatherLogo;

  @NonNull
  public final ImageView weatherMenu;

  @NonNull
  public final RecyclerView weatherNextForecastRecyclerView;

  @NonNull
  public final TextView weatherPageHeadingHourlyForecast;

  @NonNull
  public final TextView weatherPageHeadingWeatherDetails;

  @NonNull
  public final TextView weatherPageHeadingWeatherNextForecast;

  /**
   * The only LinearProgressIndicator here, distinct from the CircularProgressIndicator of the crop
   * search.
   */
  @NonNull
  public final LinearProgressIndicator weatherProgressIndicator;

  /**
   * Private so that a binding can only come from bind, which guarantees none of the 39 arguments
   * is null. The parameter order must match the argument order at the return in bind. Many
   * neighbouring parameters share a type, so swapping two of them would still compile and wire the
   * wrong views.
   */
  private FragmentWeatherBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView weatherBucket1Icon, @NonNull TextView weatherBucket1Subtitle,
      @NonNull TextView weatherBucket1Title, @NonNull ImageView weatherBucket2Icon,
      @NonNull TextView weatherBucket2Subtitle, @NonNull TextView weatherBucket2Title,
      @NonNull ImageView weatherBucket3Icon, @NonNull TextView weatherBucket3Subtitle,
      @NonNull TextView weatherBucket3Title, @NonNull ImageView weatherBucket4Icon,
      @NonNull TextView weatherBucket4Subtitle, @NonNull TextView weatherBucket4Title,
      @NonNull CardView weatherBucketHumidity, @NonNull CardView weatherBucketPrecipitation,
      @NonNull CardView weatherBucketTemperature, @NonNull CardView weatherBucketWind,
      @NonNull TextView weatherCity, @NonNull TextInputEditText weatherCropSearchInputEditText,
      @NonNull TextInputLayout weatherCropSearchInputLayout,
      @NonNull CircularProgressIndicator weatherCropSearchProgressbar,
      @NonNull TextView weatherCropSearchResult, @NonNull CardView weatherCropSearchResultCardView,
      @NonNull TextView weatherCropSearchResultMore,
      @NonNull TextView weatherCropSearchResultProgress, @NonNull ImageView weatherHeroBlueTint,
      @NonNull ImageView weatherHeroImage, @NonNull ImageView weatherHeroImageGradient,
      @NonNull LinearLayout weatherHeroLayout, @NonNull RecyclerView weatherHourlyRecyclerView,
      @NonNull ImageView weatherIconWeather, @NonNull TextView weatherIconWeatherText,
      @NonNull ImageView weatherLogo, @NonNull ImageView weatherMenu,
      @NonNull RecyclerView weatherNextForecastRecyclerView,
      @NonNull TextView weatherPageHeadingHourlyForecast,
      @NonNull TextView weatherPageHeadingWeatherDetails,
      @NonNull TextView weatherPageHeadingWeatherNextForecast,
      @NonNull LinearProgressIndicator weatherProgressIndicator) {
    // Plain assignment with no checks. The @NonNull annotations are not enforced at run time; they
    // only record what bind guarantees.
    this.rootView = rootView;
    this.weatherBucket1Icon = weatherBucket1Icon;
    this.weatherBucket1Subtitle = weatherBucket1Subtitle;
    this.weatherBucket1Title = weatherBucket1Title;
    this.weatherBucket2Icon = weatherBucket2Icon;
    this.weatherBucket2Subtitle = weatherBucket2Subtitle;
    this.weatherBucket2Title = weatherBucket2Title;
    this.weatherBucket3Icon = weatherBucket3Icon;
    this.weatherBucket3Subtitle = weatherBucket3Subtitle;
    this.weatherBucket3Title = weatherBucket3Title;
    this.weatherBucket4Icon = weatherBucket4Icon;
    this.weatherBucket4Subtitle = weatherBucket4Subtitle;
    this.weatherBucket4Title = weatherBucket4Title;
    this.weatherBucketHumidity = weatherBucketHumidity;
    this.weatherBucketPrecipitation = weatherBucketPrecipitation;
    this.weatherBucketTemperature = weatherBucketTemperature;
    this.weatherBucketWind = weatherBucketWind;
    this.weatherCity = weatherCity;
    this.weatherCropSearchInputEditText = weatherCropSearchInputEditText;
    this.weatherCropSearchInputLayout = weatherCropSearchInputLayout;
    this.weatherCropSearchProgressbar = weatherCropSearchProgressbar;
    this.weatherCropSearchResult = weatherCropSearchResult;
    this.weatherCropSearchResultCardView = weatherCropSearchResultCardView;
    this.weatherCropSearchResultMore = weatherCropSearchResultMore;
    this.weatherCropSearchResultProgress = weatherCropSearchResultProgress;
    this.weatherHeroBlueTint = weatherHeroBlueTint;
    this.weatherHeroImage = weatherHeroImage;
    this.weatherHeroImageGradient = weatherHeroImageGradient;
    this.weatherHeroLayout = weatherHeroLayout;
    this.weatherHourlyRecyclerView = weatherHourlyRecyclerView;
    this.weatherIconWeather = weatherIconWeather;
    this.weatherIconWeatherText = weatherIconWeatherText;
    this.weatherLogo = weatherLogo;
    this.weatherMenu = weatherMenu;
    this.weatherNextForecastRecyclerView = weatherNextForecastRecyclerView;
    this.weatherPageHeadingHourlyForecast = weatherPageHeadingHourlyForecast;
    this.weatherPageHeadingWeatherDetails = weatherPageHeadingWeatherDetails;
    this.weatherPageHeadingWeatherNextForecast = weatherPageHeadingWeatherNextForecast;
    this.weatherProgressIndicator = weatherProgressIndicator;
  }

  /**
   * Returns the same root instance on every call, the view that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root gets
   * none from its XML layout attributes. The result is not attached anywhere.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view itself, while the parent can
    // still supply layout params. The returned view is then the layout's own root rather than
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    // Attaching is done by hand after inflation, so the view is added once, with the params from
    // the previous step.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout whose ids do not match the lookups in bind makes inflate throw rather than return.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. Its children must carry all 38 ids, and the view
   * itself must be a NestedScrollView, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below, with id
    // still set to the one that failed. The normal path leaves only through the return.
    missingId: {
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException here instead of taking the null path.
      id = R.id.weather_bucket_1_icon;
      ImageView weatherBucket1Icon = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket1Icon == null) {
        break missingId;
      }

      id = R.id.weather_bucket_1_subtitle;
      TextView weatherBucket1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket1Subtitle == null) {
        break missingId;
      }

      id = R.id.weather_bucket_1_title;
      TextView weatherBucket1Title = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket1Title == null) {
        break missingId;
      }

      id = R.id.weather_bucket_2_icon;
      ImageView weatherBucket2Icon = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket2Icon == null) {
        break missingId;
      }

      id = R.id.weather_bucket_2_subtitle;
      TextView weatherBucket2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket2Subtitle == null) {
        break missingId;
      }

      id = R.id.weather_bucket_2_title;
      TextView weatherBucket2Title = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket2Title == null) {
        break missingId;
      }

      id = R.id.weather_bucket_3_icon;
      ImageView weatherBucket3Icon = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket3Icon == null) {
        break missingId;
      }

      id = R.id.weather_bucket_3_subtitle;
      TextView weatherBucket3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket3Subtitle == null) {
        break missingId;
      }

      id = R.id.weather_bucket_3_title;
      TextView weatherBucket3Title = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket3Title == null) {
        break missingId;
      }

      id = R.id.weather_bucket_4_icon;
      ImageView weatherBucket4Icon = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket4Icon == null) {
        break missingId;
      }

      id = R.id.weather_bucket_4_subtitle;
      TextView weatherBucket4Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket4Subtitle == null) {
        break missingId;
      }

      id = R.id.weather_bucket_4_title;
      TextView weatherBucket4Title = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucket4Title == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss, so only one missing id is reported
      // even if several are absent. For example, a layout lacking both weather_bucket_humidity and
      // weather_city reports only humidity, the 13th lookup.
      id = R.id.weather_bucket_humidity;
      CardView weatherBucketHumidity = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucketHumidity == null) {
        break missingId;
      }

      id = R.id.weather_bucket_precipitation;
      CardView weatherBucketPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucketPrecipitation == null) {
        break missingId;
      }

      id = R.id.weather_bucket_temperature;
      CardView weatherBucketTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucketTemperature == null) {
        break missingId;
      }

      id = R.id.weather_bucket_wind;
      CardView weatherBucketWind = ViewBindings.findChildViewById(rootView, id);
      if (weatherBucketWind == null) {
        break missingId;
      }

      // weather_city is the 17th lookup. If it is the one missing, the 16 views before it were
      // found but are dropped, and no partial binding is left behind.
      id = R.id.weather_city;
      TextView weatherCity = ViewBindings.findChildViewById(rootView, id);
      if (weatherCity == null) {
        break missingId;
      }

      id = R.id.weather_crop_search_input_edit_text;
      TextInputEditText weatherCropSearchInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (weatherCropSearchInputEditText == null) {
        break missingId;
      }

      id = R.id.weather_crop_search_input_layout;
      TextInputLayout weatherCropSearchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherCropSearchInputLayout == null) {
        break missingId;
      }

      id = R.id.weather_crop_search_progressbar;
      CircularProgressIndicator weatherCropSearchProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (weatherCropSearchProgressbar == null) {
        break missingId;
      }

      id = R.id.weather_crop_search_result;
      TextView weatherCropSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (weatherCropSearchResult == null) {
        break missingId;
      }

      id = R.id.weather_crop_search_result_card_view;
      CardView weatherCropSearchResultCardView = ViewBindings.findChildViewById(rootView, id);
      if (weatherCropSearchResultCardView == null) {
        break missingId;
      }

      id = R.id.weather_crop_search_result_more;
      TextView weatherCropSearchResultMore = ViewBindings.findChildViewById(rootView, id);
      if (weatherCropSearchResultMore == null) {
        break missingId;
      }

      id = R.id.weather_crop_search_result_progress;
      TextView weatherCropSearchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (weatherCropSearchResultProgress == null) {
        break missingId;
      }

      id = R.id.weather_hero_blue_tint;
      ImageView weatherHeroBlueTint = ViewBindings.findChildViewById(rootView, id);
      if (weatherHeroBlueTint == null) {
        break missingId;
      }

      id = R.id.weather_hero_image;
      ImageView weatherHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherHeroImage == null) {
        break missingId;
      }

      id = R.id.weather_hero_image_gradient;
      ImageView weatherHeroImageGradient = ViewBindings.findChildViewById(rootView, id);
      if (weatherHeroImageGradient == null) {
        break missingId;
      }

      id = R.id.weather_hero_layout;
      LinearLayout weatherHeroLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherHeroLayout == null) {
        break missingId;
      }

      // The two RecyclerView lookups, here and for weather_next_forecast_recycler_view, are
      // checked the same way as plain views. bind adds nothing specific to lists.
      id = R.id.weather_hourly_recycler_view;
      RecyclerView weatherHourlyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weatherHourlyRecyclerView == null) {
        break missingId;
      }

      id = R.id.weather_icon_weather;
      ImageView weatherIconWeather = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconWeather == null) {
        break missingId;
      }

      id = R.id.weather_icon_weather_text;
      TextView weatherIconWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconWeatherText == null) {
        break missingId;
      }

      id = R.id.weather_logo;
      ImageView weatherLogo = ViewBindings.findChildViewById(rootView, id);
      if (weatherLogo == null) {
        break missingId;
      }

      id = R.id.weather_menu;
      ImageView weatherMenu = ViewBindings.findChildViewById(rootView, id);
      if (weatherMenu == null) {
        break missingId;
      }

      id = R.id.weather_next_forecast_recycler_view;
      RecyclerView weatherNextForecastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weatherNextForecastRecyclerView == null) {
        break missingId;
      }

      id = R.id.weather_page_heading_hourly_forecast;
      TextView weatherPageHeadingHourlyForecast = ViewBindings.findChildViewById(rootView, id);
      if (weatherPageHeadingHourlyForecast == null) {
        break missingId;
      }

      id = R.id.weather_page_heading_weather_details;
      TextView weatherPageHeadingWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (weatherPageHeadingWeatherDetails == null) {
        break missingId;
      }

      id = R.id.weather_page_heading_weather_next_forecast;
      TextView weatherPageHeadingWeatherNextForecast = ViewBindings.findChildViewById(rootView, id);
      if (weatherPageHeadingWeatherNextForecast == null) {
        break missingId;
      }

      // Last of the 38 lookups. Reaching the return below means every one of them was non-null.
      id = R.id.weather_progress_indicator;
      LinearProgressIndicator weatherProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (weatherProgressIndicator == null) {
        break missingId;
      }

      // The cast of rootView happens only now, after all lookups. A root of the wrong class with
      // all ids present therefore fails here with ClassCastException, not with the
      // NullPointerException below.
      return new FragmentWeatherBinding((NestedScrollView) rootView, weatherBucket1Icon,
          weatherBucket1Subtitle, weatherBucket1Title, weatherBucket2Icon, weatherBucket2Subtitle,
          weatherBucket2Title, weatherBucket3Icon, weatherBucket3Subtitle, weatherBucket3Title,
          weatherBucket4Icon, weatherBucket4Subtitle, weatherBucket4Title, weatherBucketHumidity,
          weatherBucketPrecipitation, weatherBucketTemperature, weatherBucketWind, weatherCity,
          weatherCropSearchInputEditText, weatherCropSearchInputLayout, weatherCropSearchProgressbar,
          weatherCropSearchResult, weatherCropSearchResultCardView, weatherCropSearchResultMore,
          weatherCropSearchResultProgress, weatherHeroBlueTint, weatherHeroImage,
          weatherHeroImageGradient, weatherHeroLayout, weatherHourlyRecyclerView, weatherIconWeather,
          weatherIconWeatherText, weatherLogo, weatherMenu, weatherNextForecastRecyclerView,
          weatherPageHeadingHourlyForecast, weatherPageHeadingWeatherDetails,
          weatherPageHeadingWeatherNextForecast, weatherProgressIndicator);
    }
    // Reached only through a break, so id holds the first view not found. getResourceName turns it
    // into a name of the form package:type/entry, such as one ending in id/weather_city. It throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind or inflate are not forced to catch it.
    // The message names the view: "Missing required view with ID: " followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
