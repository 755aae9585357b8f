package com.brarilia.brarilia.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.b2
import kotlinx.coroutines.m1

abstract class JobsViewModel : ViewModel() {

    private val jobs by lazy { mutableMapOf<String, m1>() }

    fun launchJob(jobName: String, job: b2) {
        // Any previous entry under the name is removed and passed to a(null); exceptions are
        // swallowed.
        runCatching { jobs.remove(jobName)?.a(null) }
        jobs[jobName] = job
    }

    fun cancelJob(jobName: String) {
        runCatching { jobs.remove(jobName)?.a(null) }
    }

    override fun onCleared() {
        super.onCleared()
        runCatching { jobs.clear() }
    }
}
