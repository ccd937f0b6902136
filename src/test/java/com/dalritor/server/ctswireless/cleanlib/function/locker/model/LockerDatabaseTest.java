/*
 * Checks the app locker Room database. DatabaseModule.start builds the file-backed database in a
 * coroutine, and the test waits for that before reading it. An in-memory LockerDatabase then
 * stores app labels and lock flags, keyed by package name.
 */
package com.dalritor.server.ctswireless.cleanlib.function.locker.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.room.Room;

import app.battery.info.db.DatabaseModule;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockerDatabaseTest {

    @Test
    public void startBuildsTheAppLockerDatabase() throws Exception {
        Job job = DatabaseModule.start(RuntimeEnvironment.getApplication());
        // start returns a coroutine Job; runBlocking with join waits for it from Java, passing the
        // continuation explicitly, before getDb is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
        assertEquals("applocker.db", DatabaseModule.INSTANCE.getDb().getOpenHelper().getDatabaseName());
    }

    @Test
    public void storesAndReadsBackRowsInMemory() {
        LockerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LockerDatabase.class)
                .allowMainThreadQueries().build();
        try {
            db.appDao().insert(new AppEntity("com.tencent.mm", "微信"));
            db.lockerDao().insert(new LockerEntity("com.tencent.mm", true));
            // A second row for the same package follows the first; the read-back below shows the
            // later value, false, is the one kept.
            db.lockerDao().insert(new LockerEntity("com.tencent.mm", false));

            assertEquals("微信", db.appDao().get("com.tencent.mm").label);
            assertFalse(db.lockerDao().get("com.tencent.mm").locked);
            // An unknown package returns null rather than throwing.
            assertNull(db.appDao().get("com.tencent.mobileqq"));
            assertTrue(db.isOpen());
        } finally {
            // Closing in finally frees the in-memory database even when an assertion fails.
            db.close();
        }
    }
}
