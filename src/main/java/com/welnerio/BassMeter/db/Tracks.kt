/*
 * Room entity for the tracks table; each row stores a name, a URI saved in column raw, and three
 * state flags.
 */
package com.welnerio.BassMeter.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tracks")
data class Tracks(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val trackName: String,
    @ColumnInfo(name = "raw")
    val uri: String,
    var toDelete: Boolean = true,
    var blocked: Boolean = false,
    var checked: Boolean = false
)
