/*
 * context must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
 * preferences builds a new MPSharedPreferences on every access.
 */
package app.library

import android.content.Context
import com.zenralix.policy.MPSharedPreferences

/**
 * The application context, set once when the app starts.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context

    /**
     * The app's own preferences store (one-time prompts, settings flags), on the context above.
     */
    @JvmStatic
    val preferences: MPSharedPreferences
        get() = MPSharedPreferences(context)
}
