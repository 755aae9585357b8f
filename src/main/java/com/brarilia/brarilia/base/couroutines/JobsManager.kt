/*
 * Keeps at most one coroutine Job per name, so starting a named job cancels the one it replaces.
 */
package com.brarilia.brarilia.base.couroutines

import kotlinx.coroutines.Job

open class JobsManager {
    private val jobs by lazy { mutableMapOf<String, Job>() }

    fun runJobCancellingPrevious(jobName: String, job: Job) {
        // remove hands back the earlier job so it is cancelled before the new one is stored;
        // cancelJob instead leaves the entry in the map.
        jobs.remove(jobName)?.cancel()
        jobs[jobName] = job
    }

    fun cancelJob(jobName: String) {
        runCatching {
            jobs[jobName]?.cancel()
        }
    }

    fun clearAll() {
        runCatching {
            jobs.clear()
        }
    }
}
