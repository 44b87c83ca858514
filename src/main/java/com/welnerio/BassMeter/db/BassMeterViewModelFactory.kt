/*
 * Lets ViewModelProvider build BassMeterDbViewModel around the given CRUDRepository. A requested
 * class not assignable from BassMeterDbViewModel throws IllegalArgumentException naming it.
 */
package com.welnerio.BassMeter.db

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BassMeterViewModelFactory(private val repository: CRUDRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BassMeterDbViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BassMeterDbViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
