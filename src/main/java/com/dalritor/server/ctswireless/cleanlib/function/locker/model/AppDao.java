/*
 * Room access to the app table. insert replaces any row with the same package name, and get
 * returns the row for one package, or null when there is none.
 */
package com.dalritor.server.ctswireless.cleanlib.function.locker.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface AppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppEntity app);

    @Query("SELECT * FROM app WHERE package_name = :packageName")
    AppEntity get(String packageName);
}
