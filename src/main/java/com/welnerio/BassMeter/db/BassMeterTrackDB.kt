/*
 * Holds one process-wide Room database named "tracks" and seeds it when the file is first created.
 * getInstanceBassMeterTrack builds it once, using double-checked locking on a volatile field and
 * the application context so no Activity is held. The callback registered on the builder inserts
 * three bundled tracks through the DAO on the caller's scope.
 */
package com.welnerio.BassMeter.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Database(entities = [Tracks::class], version = 4, exportSchema = true)
abstract class BassMeterTrackDB : RoomDatabase() {

    abstract fun newBassMeterTrackDao(): BassMeterDao

    companion object {
        @Volatile
        private var INSTANCE: BassMeterTrackDB? = null
        private val LOCK = Any()

        /**
         * Only the call that builds the database uses its arguments; later calls return the cached
         * instance and ignore both.
         */
        fun getInstanceBassMeterTrack(
            context: Context, scope: CoroutineScope
        ): BassMeterTrackDB =
            INSTANCE ?: synchronized(LOCK) {
                // Checked again inside the lock because another thread may have built the instance
                // while this one waited.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    BassMeterTrackDB::class.java,
                    "tracks"
                ).addCallback(
                    BassMeterDbCallBack(
                        scope
                    )
                ).build().also { INSTANCE = it }
            }
    }

    private class BassMeterDbCallBack(private val scope: CoroutineScope) :
        RoomDatabase.Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            // If INSTANCE is still null when Room calls this, the tracks are not seeded.
            INSTANCE?.let { bassMeterTrackDB ->
                scope.launch {
                    // The launch runs asynchronously, so early queries may see an empty table
                    // before seeding finishes.
                    val bassMeterTrackDao = bassMeterTrackDB.newBassMeterTrackDao()
                    // Seed the bundled tracks only into an empty table
                    if (bassMeterTrackDao.getCountRaw() != 0) return@launch
                    // Only this first track starts unblocked and marked toDelete; the other two
                    // start blocked.
                    bassMeterTrackDao.addNewTrack(
                        Tracks(
                            0,
                            "Lamvalenine x Horus III - Conzept 7",
                            "android.resource://com.welnerio.BassMeter/raw/amvalenine_x_horus_conzept",
                            checked = false,
                            blocked = false,
                            toDelete = true
                        )
                    )
                    bassMeterTrackDao.addNewTrack(
                        Tracks(
                            0,
                            "Infraction - Spice",
                            "android.resource://com.welnerio.BassMeter/raw/infraction_spice",
                            checked = false,
                            blocked = true,
                            toDelete = false
                        )
                    )
                    bassMeterTrackDao.addNewTrack(
                        Tracks(
                            0,
                            "Thomas Gresen Back Again",
                            "android.resource://com.welnerio.BassMeter/raw/thomas_gresen_back_again",
                            checked = false,
                            blocked = true,
                            toDelete = false
                        )
                    )
                }
            }
        }
    }
}
