/*
 * Part of the backend stand-in (BackendServer.kt): weather computed from place and time instead of
 * a weather service. A smooth climate model (season by latitude, day and night, a repeatable day
 * to day variation by place) gives temperature, humidity, cloud and rain; the JSON keys are those
 * of the app's models (CurrentWeather, NinetySixHourWeather, SixteenDayWeather).
 */
package backend

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.tan

class WeatherModel(private val lat: Double, private val lon: Double, private val now: Instant = Instant.now()) {

    /** Local solar time, one hour per 15 degrees of longitude. */
    private val zone = ZoneOffset.ofHours((lon / 15).roundToInt().coerceIn(-12, 14))

    /** What the model says for one hour. */
    private class Hour(val temp: Double, val humidity: Int, val clouds: Int, val pop: Int, val windKmh: Double,
                       val windDeg: Int, val pressure: Int, val time: ZonedDateTime) {
        val rainMm: Double get() = if (pop > 50) (pop - 50) / 8.0 else 0.0
        val condition: Triple<Int, String, String>
            get() = when {
                pop >= 75 -> Triple(501, "Rain", "moderate rain")
                pop >= 55 -> Triple(500, "Rain", "light rain")
                clouds >= 60 -> Triple(803, "Clouds", "broken clouds")
                clouds >= 25 -> Triple(802, "Clouds", "scattered clouds")
                else -> Triple(800, "Clear", "clear sky")
            }
        val icon: String
            get() = when (condition.first) { 501, 500 -> "10"; 803 -> "04"; 802 -> "03"; else -> "01" } +
                    if (time.hour in 6..18) "d" else "n"
        val feelsLike: Double get() = temp + (humidity - 50) / 20.0 - windKmh / 15.0
    }

    /** A repeatable variation in [-1, 1] for this place and a whole number such as a day. */
    private fun noise(n: Long, salt: Int): Double {
        var h = (lat * 1000).toLong() * 73856093L xor (lon * 1000).toLong() * 19349663L xor n * 83492791L xor salt * 2654435761L
        h = (h xor (h ushr 29)) * -0x40a7b892e31b1a47L
        h = h xor (h ushr 32)
        return (h and 0xffff).toDouble() / 0x7fff.toDouble() - 1.0
    }

    /** 1 in the middle of the local rainy season, 0 in the middle of the dry one. */
    private fun wetness(time: ZonedDateTime): Double {
        val summer = -sign(lat.takeIf { it != 0.0 } ?: 1.0) * cos(2 * PI * (time.dayOfYear - 15) / 365.0)
        return (1 + summer) / 2
    }

    private fun hour(time: ZonedDateTime): Hour {
        val day = time.toLocalDate().toEpochDay()
        val wet = wetness(time)
        val season = (wet * 2 - 1) * (2 + 0.25 * abs(lat))
        val diurnal = 6 * cos(2 * PI * (time.hour - 15) / 24.0)
        val temp = 28 - 0.35 * abs(lat) + season + diurnal + 2 * noise(day, 1)
        val clouds = (wet * 75 + 25 * noise(day * 24 + time.hour / 6, 2)).roundToInt().coerceIn(0, 100)
        val pop = (clouds * 0.9 * wet + 10 * noise(day * 24 + time.hour / 3, 3)).roundToInt().coerceIn(0, 100)
        val humidity = (40 + 35 * wet - 10 * sin(2 * PI * (time.hour - 9) / 24.0) + 5 * noise(day, 4)).roundToInt().coerceIn(5, 100)
        val wind = 8 + 6 * noise(day * 24 + time.hour / 4, 5) + 4 * sin(2 * PI * (time.hour - 10) / 24.0)
        val windDeg = ((noise(day, 6) + 1) * 180).roundToInt() % 360
        val pressure = (1013 - 6 * wet + 3 * noise(day, 7)).roundToInt()
        return Hour(temp, humidity, clouds, pop, wind.coerceAtLeast(0.0), windDeg, pressure, time)
    }

    /** Sunrise and sunset in local solar time, from the sun's declination on that day. */
    private fun sun(time: ZonedDateTime): Pair<ZonedDateTime, ZonedDateTime> {
        val declination = Math.toRadians(-23.44) * cos(2 * PI * (time.dayOfYear + 10) / 365.0)
        val cosH = (-tan(Math.toRadians(lat)) * tan(declination)).coerceIn(-1.0, 1.0)
        val halfDayMinutes = Math.toDegrees(acos(cosH)) * 4
        // Noon is fixed at 12:00 in the longitude-based offset, which is rounded to whole hours,
        // and day length comes from the declination alone. So sunrise and sunset ignore the
        // equation of time, atmospheric refraction and the place's civil clock, unlike the
        // observed times a weather service reports. Beyond the polar circles, cosH is clamped,
        // which gives a 24-hour day or one of zero length.
        val noon = time.toLocalDate().atTime(12, 0).atZone(zone)
        return noon.minusMinutes(halfDayMinutes.toLong()) to noon.plusMinutes(halfDayMinutes.toLong())
    }

    private val local: ZonedDateTime get() = now.atZone(zone)

    private fun condition(h: Hour) = mapOf("id" to h.condition.first, "main" to h.condition.second,
        "description" to h.condition.third, "icon" to h.icon)

    fun current(): Map<String, Any?> {
        val h = hour(local)
        val (sunrise, sunset) = sun(local)
        return mapOf(
            "precipitation" to h.pop.toDouble(), "dt" to now.epochSecond,
            "sunrise" to sunrise.toEpochSecond(), "sunset" to sunset.toEpochSecond(),
            "temp" to h.temp, "feels_like" to h.feelsLike, "pressure" to h.pressure, "humidity" to h.humidity,
            "dew_point" to h.temp - (100 - h.humidity) / 5.0, "uvi" to if (h.icon.endsWith("d")) (100 - h.clouds) / 10.0 else 0.0,
            "clouds" to h.clouds.toDouble(), "visibility" to (10000 - h.pop * 60).toDouble(),
            "wind_speed" to h.windKmh, "wind_deg" to h.windDeg.toDouble(), "wind_gust" to h.windKmh * 1.5,
            "weather" to listOf(condition(h)),
            "BackgroundImage" to "https://cdn.example/ap_pics/${h.condition.second}.png",
            "WeatherIconURL" to h.icon,
            "Description" to "${h.condition.third.replaceFirstChar { it.uppercase() }} and ${h.temp.roundToInt()}℃ " +
                    "in your area, humidity ${h.humidity}%"
        )
    }

    fun hourly(): List<Map<String, Any>> = (1..96).map { i ->
        val h = hour(local.plusHours(i.toLong()).withMinute(0).withSecond(0).withNano(0))
        // "Timezone" is the whole-hour offset taken from longitude and capped to -12..14 hours,
        // with no daylight saving. Real weather services report the place's actual civil UTC
        // offset, so hour labels here can differ from local clock time.
        mapOf(
            "Date" to DATE.format(h.time), "Hour" to HOUR.format(h.time), "Temp" to h.temp.roundToInt(),
            "Weather_main" to h.condition.second, "Weather_description" to h.condition.third,
            "Pressure" to h.pressure, "Humidity" to h.humidity, "Wind_speed" to h.windKmh.roundToInt(),
            "Wind_deg" to h.windDeg, "Clouds" to h.clouds, "Visibility" to 10000 - h.pop * 60, "Pop" to h.pop,
            "Weather_icon" to h.icon, "Feelslike" to "${h.feelsLike.roundToInt()}℃", "Rain_pop" to "${h.pop}%",
            "Timezone" to zone.totalSeconds
        )
    }

    fun daily(): List<Map<String, Any>> = (0 until 16).map { d ->
        val date = local.plusDays(d.toLong())
        val hours = (0 until 24).map { hour(date.withHour(it).withMinute(0)) }
        val midday = hours[13]
        val (sunrise, sunset) = sun(date)
        val rain = hours.sumOf { it.rainMm }
        mapOf(
            "Date" to DATE.format(date), "Sunrise" to HOUR.format(sunrise), "Sunset" to HOUR.format(sunset),
            "WeekDay" to WEEKDAY.format(date), "DayMonth" to DAY_MONTH.format(date),
            "temperature" to mapOf("Day" to midday.temp, "Min" to hours.minOf { it.temp }, "Max" to hours.maxOf { it.temp },
                "Night" to hours[23].temp, "Eve" to hours[19].temp, "Morn" to hours[7].temp),
            "Weather" to condition(midday), "Pressure" to midday.pressure, "Humidity" to midday.humidity,
            "Weather_desc" to midday.condition.second, "Wind_speed" to midday.windKmh.roundToInt(), "Wind_deg" to midday.windDeg,
            "Clouds" to midday.clouds, "Rain" to rain, "Gust" to hours.maxOf { it.windKmh } * 1.5,
            "Pop" to hours.maxOf { it.pop },
            "Descreption" to "${midday.condition.third.replaceFirstChar { it.uppercase() }} with a high of " +
                    "${hours.maxOf { it.temp }.roundToInt()}℃ and a low of ${hours.minOf { it.temp }.roundToInt()}℃",
            "Feelslike" to "${midday.feelsLike.roundToInt()}℃", "RainForecastmm" to "%.1f".format(Locale.ROOT, rain),
            "Rain_pop" to "${hours.maxOf { it.pop }}%"
        )
    }

    /** Markdown advice for a crop or animal, from the weather now and over the next 16 days. */
    fun impact(name: String): String {
        val h = hour(local)
        val days = (0 until 16).map { d -> (0 until 24).map { hour(local.plusDays(d.toLong()).withHour(it)) } }
        val rainyDays = days.count { day -> day.any { it.pop >= 55 } }
        val high = days.maxOf { day -> day.maxOf { it.temp } }
        val low = days.minOf { day -> day.minOf { it.temp } }
        val windy = days.maxOf { day -> day.maxOf { it.windKmh } }
        val title = name.trim().replaceFirstChar { it.uppercase() }
        val advice = buildList {
            if (high > 32) add("**Heat stress:** highs reach ${high.roundToInt()}℃. Water $title early in the day and give shade where you can.")
            if (rainyDays >= 8) add("**Wet spell:** rain is likely on $rainyDays of the next 16 days. Keep drains open around $title and watch for fungal disease.")
            if (rainyDays <= 2) add("**Dry spell:** little rain is expected ($rainyDays rainy days). Plan irrigation or water supply for $title.")
            if (low < 10) add("**Cold nights:** lows fall to ${low.roundToInt()}℃. Protect young $title from the cold.")
            if (windy > 25) add("**Strong wind:** gusts near ${(windy * 1.5).roundToInt()} km/h. Secure shelters and supports for $title.")
            if (isEmpty()) add("**Favourable:** the coming weather suits $title; keep to your usual routine.")
        }
        return "## Weather impact on $title\\n" +
                "**Now:** ${h.temp.roundToInt()}℃, ${h.condition.third}, humidity ${h.humidity}%.\\n" +
                "**Next 16 days:** $rainyDays rainy days, highs up to ${high.roundToInt()}℃, lows down to ${low.roundToInt()}℃.\\n\\n" +
                advice.joinToString("\\n") { "- $it" }
    }

    private companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.ENGLISH)
        val HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
        val WEEKDAY: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.ENGLISH)
        val DAY_MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)
    }
}
