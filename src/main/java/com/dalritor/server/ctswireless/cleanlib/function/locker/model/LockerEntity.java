/*
 * Room row of the locker table, one per package. locked is stored as a boolean column. A package
 * that has no row is simply absent, and LockerDao.get reports it as null.
 */
package com.dalritor.server.ctswireless.cleanlib.function.locker.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A package and whether the locker locks it. */
@Entity(tableName = "locker")
public class LockerEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "package_name")
    public String packageName;

    @ColumnInfo(name = "locked")
    public boolean locked;

    public LockerEntity(@NonNull String packageName, boolean locked) {
        this.packageName = packageName;
        this.locked = locked;
    }
}
