/*
 * Room database holding the app and locker tables, both keyed by package name, at schema version 1
 * with no schema export. Room generates both DAO implementations.
 */
package com.dalritor.server.ctswireless.cleanlib.function.locker.model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The app locker's database (applocker.db, built by DatabaseModule.initDatabase). */
@Database(entities = {AppEntity.class, LockerEntity.class}, version = 1, exportSchema = false)
public abstract class LockerDatabase extends RoomDatabase {
    public abstract AppDao appDao();

    public abstract LockerDao lockerDao();
}
