package com.elvomex.weather.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.elvomex.weather.models.users.User
import com.elvomex.weather.services.SessionService
import com.google.gson.Gson

private const val CURR_USER = "curr_user"

/**
 * A stored user is refetched from the backend once its copy is older than this.
 */
private const val HYDRATE_INTERVAL = 60 * 60 * 1000L

/**
 * The signed-in user, stored as JSON in the app's preferences; null when nobody is signed in.
 */
fun getCurrUser(context: Context): User? =
    context.prefs.getString(CURR_USER, null)?.let { Gson().fromJson(it, User::class.java) }

@JvmName("getCurrUserOf")
fun getCurrUser(fragment: Fragment): User? = getCurrUser(fragment.requireContext())

fun Fragment.getCurrUser(): User? = getCurrUser(requireContext())

/**
 * Stores the user and the time of storing; null signs the user out.
 */
fun setCurrUser(context: Context, user: User?) {
    if (user == null) {
        context.clearPref(CURR_USER)
        context.clearPref(PrefKeys.LAST_SYNC_TIME)
    } else {
        context.setPref(CURR_USER, Gson().toJson(user))
        context.setPref(PrefKeys.LAST_SYNC_TIME, System.currentTimeMillis())
    }
}

/**
 * True while the profile lacks what onboarding asks for: first and last name, email and state.
 */
fun getShouldOnboard(user: User): Boolean =
    listOf(user.firstName, user.lastName, user.email, user.state).any { it.isNullOrBlank() }

/**
 * True when the stored user is missing or older than [HYDRATE_INTERVAL].
 */
fun getShouldHydrate(context: Context): Boolean =
    System.currentTimeMillis() - context.prefs.getLong(PrefKeys.LAST_SYNC_TIME, 0) > HYDRATE_INTERVAL

/**
 * True when the user has a state, the location that onboarding asks for.
 */
fun isLocationSet(user: User): Boolean = !user.state.isNullOrBlank()

/**
 * Records a visit to the screen [name] through [SessionService].
 */
fun logSession(activity: Activity, name: String) {
    activity.startService(Intent(activity, SessionService::class.java).putExtra("args", name))
}

@JvmName("logSessionOf")
fun logSession(fragment: Fragment, name: String) = logSession(fragment.requireActivity(), name)

fun Fragment.logSession(name: String) = logSession(requireActivity(), name)
