package com.welnerio.BassMeter.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in scope after millis, on the main thread when isMainThread.
 */
fun delay(scope: CoroutineScope, millis: Long, isMainThread: Boolean, block: () -> Unit): Job =
    scope.launch(if (isMainThread) Dispatchers.Main else Dispatchers.Default) {
        kotlinx.coroutines.delay(millis)
        block()
    }
