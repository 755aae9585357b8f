/*
 * Tracks one running job per name, so starting a job cancels the earlier one.
 */
package com.brarilia.brarilia.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

abstract class BaseViewModel : ViewModel() {

    private val jobs: MutableMap<String, Job> by lazy { mutableMapOf<String, Job>() }

    protected fun runJobAndCancelPrevious(jobName: String, job: Job){
        // Calling twice with "load" cancels the first job before storing the second.
        jobs.remove(jobName)?.cancel()
        jobs[jobName] = job
    }

    override fun onCleared() {
        super.onCleared()

        kotlin.runCatching {
            jobs.clear()
        }
    }
}
