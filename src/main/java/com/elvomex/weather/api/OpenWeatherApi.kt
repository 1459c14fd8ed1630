package com.elvomex.weather.api

/**
 * Declares no endpoints; WeatherRepository builds it against the OpenWeather base address.
 */
interface OpenWeatherApi
