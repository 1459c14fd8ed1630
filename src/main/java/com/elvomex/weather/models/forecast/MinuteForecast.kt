/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.elvomex.weather.models.forecast

class MinuteForecast
