package com.welnerio.BassMeter.db

/**
 * A new track starts marked toDelete, unblocked and unchecked.
 */
data class Tracks(
    val id: Int = 0,
    val trackName: String,
    val uri: String,
    var toDelete: Boolean = true,
    var blocked: Boolean = false,
    var checked: Boolean = false
)
