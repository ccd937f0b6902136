/*
 * Builds the Room database applocker.db for LockerDatabase, stores it in DatabaseModule.db, then
 * requests both DAOs.
 */
package app.battery.info.db

import android.content.Context
import androidx.room.Room
import com.dalritor.server.ctswireless.cleanlib.function.locker.model.LockerDatabase

/**
 * Db挂起函数
 */
suspend fun DatabaseModule.initDatabase(context: Context) {
    db = Room.databaseBuilder(
        context,
        LockerDatabase::class.java, "applocker.db"
    ).build()
    //初始化表
    db.appDao()
    db.lockerDao()
}
