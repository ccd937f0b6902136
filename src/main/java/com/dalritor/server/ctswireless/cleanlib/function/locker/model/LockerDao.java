/*
 * Room access to the locker table. insert overwrites a package's existing row, so it also flips
 * its locked value, and get returns null for an unknown package.
 */
package com.dalritor.server.ctswireless.cleanlib.function.locker.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface LockerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LockerEntity locker);

    @Query("SELECT * FROM locker WHERE package_name = :packageName")
    LockerEntity get(String packageName);
}
