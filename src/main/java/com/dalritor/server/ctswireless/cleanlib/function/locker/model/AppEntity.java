/*
 * Room row of the app table, keyed by package name. Inserting the same package twice through
 * AppDao keeps one row carrying the newer label. The label column may be null.
 */
package com.dalritor.server.ctswireless.cleanlib.function.locker.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An installed app the locker knows: its package and label. */
@Entity(tableName = "app")
public class AppEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "package_name")
    public String packageName;

    @ColumnInfo(name = "label")
    public String label;

    public AppEntity(@NonNull String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }
}
