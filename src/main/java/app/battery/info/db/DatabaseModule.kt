/*
 * Starts building the locker database on a background IO coroutine and returns its Job at once,
 * without waiting for the build.
 */
package app.battery.info.db

import android.content.Context
import com.dalritor.server.ctswireless.cleanlib.function.locker.model.LockerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Holds the locker database that [initDatabase] builds.
 */
object DatabaseModule {
    /**
     * Declared lateinit, so reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: LockerDatabase

    /** App calls this at start: builds the database off the main thread. */
    @JvmStatic
    fun start(context: Context): Job =
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { initDatabase(context.applicationContext) }
}
