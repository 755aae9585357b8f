/*
 * A registry of named coroutine jobs for view models. Storing a job under a name cancels any
 * earlier job under that name, and cancelJob removes and cancels one.
 */
package com.brarilia.brarilia.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

abstract class JobsViewModel : ViewModel() {

    private val jobs by lazy { mutableMapOf<String, Job>() }

    fun launchJob(jobName: String, job: Job) {
        // Any previous entry under the name is removed and cancelled; exceptions are swallowed.
        runCatching { jobs.remove(jobName)?.cancel(null) }
        jobs[jobName] = job
    }

    /**
     * registerJob and addJob are plain aliases of launchJob.
     */
    fun registerJob(jobName: String, job: Job) = launchJob(jobName, job)

    fun addJob(jobName: String, job: Job) = launchJob(jobName, job)

    fun cancelJob(jobName: String) {
        runCatching { jobs.remove(jobName)?.cancel(null) }
    }

    override fun onCleared() {
        super.onCleared()
        runCatching { jobs.clear() }
    }
}
