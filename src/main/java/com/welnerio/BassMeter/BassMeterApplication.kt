/*
 * Holds app-wide objects: a coroutine scope backed by a SupervisorJob, plus a database and
 * repository that are each built lazily on first access, the repository from the database's DAO.
 */
package com.welnerio.BassMeter

import android.app.Application
import com.welnerio.BassMeter.db.BassMeterTrackDB
import com.welnerio.BassMeter.db.CRUDRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

open class BassMeterApplication: Application() {
    val applicationScope = CoroutineScope(SupervisorJob())
    val database by lazy {
        BassMeterTrackDB.getInstanceBassMeterTrack(this, applicationScope)
    }
    val repository by lazy {
        CRUDRepository(database.newBassMeterTrackDao())
    }
}
