package com.brarilia.brarilia.di.params

import android.app.Application
import android.content.ContentResolver
import android.content.Context

import androidx.lifecycle.LifecycleCoroutineScope

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.base.database.BrariliaCache

/**
 * Contains framework dependencies required by the application.
 */
data class FrameworkDependencies(
    val context: Context,
    val application: Application,
    val couchbaseDatabaseManager: CouchbaseDatabaseManager,
    val brariliaCache: BrariliaCache,
    val contentResolver: ContentResolver,
    val coroutineScope: LifecycleCoroutineScope,
)
