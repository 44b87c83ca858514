package com.welnerio.BassMeter.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The free tests' window: futureDate is when it ends and sPCounter how many tests are left in it.
 * Both read 0 while unset.
 */
object AppPreferences {
    private const val NAME = "BassMeter"
    private const val FUTURE_DATE = "FUTURE_DATE"
    private const val SP_COUNTER = "SP_COUNTER"
    private lateinit var preferences: SharedPreferences

    fun getPreferences(context: Context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    var futureDate: Long
        get() = preferences.getLong(FUTURE_DATE, 0L)
        set(value) = preferences.edit().putLong(FUTURE_DATE, value).apply()

    var sPCounter: Int
        get() = preferences.getInt(SP_COUNTER, 0)
        set(value) = preferences.edit().putInt(SP_COUNTER, value).apply()

    fun minusCounter() {
        sPCounter -= 1
    }
}
