/*
 * Room access to the tracks table: an id-ordered Flow of every row, inserts that replace on
 * conflict, and deletes.
 */
package com.welnerio.BassMeter.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BassMeterDao {
    @Query("SELECT * FROM tracks ORDER BY id ASC")
    fun getAllTrack(): Flow<MutableList<Tracks>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addNewTrack(track: Tracks)

    @Delete
    suspend fun delete(track: Tracks)

    @Query("DELETE FROM tracks")
    suspend fun deleteAll()

    /**
     * Counts only rows whose raw column is not null.
     */
    @Query("SELECT COUNT(raw) AS rawCount FROM tracks")
    suspend fun getCountRaw(): Int
}
