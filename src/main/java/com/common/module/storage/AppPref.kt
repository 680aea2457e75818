/*
 * Process-wide holder of the "AppPref" private SharedPreferences. initialize must run before
 * getInstance, which throws otherwise; only the first initialize takes effect.
 */
package com.common.module.storage

import android.content.Context
import android.content.SharedPreferences

class AppPref private constructor(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("AppPref", Context.MODE_PRIVATE)

    companion object {
        private var instance: AppPref? = null

        fun initialize(context: Context) {
            if (instance == null) {
                // The application context keeps the singleton from holding an activity.
                instance = AppPref(context.applicationContext)
            }
        }

        fun getInstance(): AppPref {
            return instance!!
        }
    }
}
