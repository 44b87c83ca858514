/*
 * Pass-through over the DAO: each suspend method forwards its argument unchanged, and allTracks
 * holds the DAO's Flow, obtained once at construction.
 */
package com.welnerio.BassMeter.db

import kotlinx.coroutines.flow.Flow

class CRUDRepository(private val bassMeterDao: BassMeterDao) {

    val allTracks: Flow<MutableList<Tracks>> =
        bassMeterDao.getAllTrack()

    suspend fun insertTrack(track: Tracks) {
        bassMeterDao.addNewTrack(track)
    }

    suspend fun deleteTrack(track: Tracks) {
        bassMeterDao.delete(track)
    }

    suspend fun deleteAll() {
        bassMeterDao.deleteAll()
    }

}
