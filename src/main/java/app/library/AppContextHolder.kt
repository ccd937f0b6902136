package app.library

import android.content.Context

/**
 * The application context, set once when the app starts.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
}
