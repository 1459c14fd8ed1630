package com.elvomex.weather.models.session

/**
 * The backend's answer to a recorded session; the app reads none of its fields.
 */
class SessionResponse
