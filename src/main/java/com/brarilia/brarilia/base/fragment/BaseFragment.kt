package com.brarilia.brarilia.base.fragment

import androidx.fragment.app.Fragment
import com.brarilia.brarilia.base.couroutines.JobRegistry
import kotlinx.coroutines.D0

/**
 * Base abstract fragment class.
 *
 * This fragment provides functionality for managing coroutine jobs
 * and cleaning up resources when the view is destroyed.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Lazy-initialized job registry for managing coroutine jobs
     * that are tied to the lifecycle of the fragment.
     */
    private val jobRegistry: JobRegistry by lazy {
        JobRegistry()
    }

    var backStackListener: androidx.navigation.fragment.c? = null

    /**
     * Cancels a coroutine job associated with the given job name.
     *
     * @param jobName The name of the job to cancel.
     */
    fun cancelJob(jobName: String) {
        // Any exception while looking up or acting on the job is swallowed; an unknown name does
        // nothing.
        val registry = jobRegistry
        runCatching {
            registry.jobs.value[jobName]?.b(null)
        }
    }

    /**
     * Registers a coroutine job under a specific name.
     *
     * @param jobName The name to associate with the job.
     * @param job The coroutine job to register.
     */
    fun registerJob(jobName: String, job: D0) {
        val jobs = jobRegistry.jobs
        // A job already held under this name is removed and passed to b(null) before the new one
        // is stored, so one name holds at most one job.
        jobs.value.remove(jobName)?.b(null)
        jobs.value[jobName] = job
    }

    override fun onDestroyView() {
        val registry = jobRegistry
        runCatching {
            // Only the map entries are dropped here; the jobs are not passed to b(null). Any
            // exception is swallowed.
            registry.jobs.value.clear()
        }

        // A null listener skips the removal; this runs before super.onDestroyView().
        backStackListener?.let { listener ->
            childFragmentManager.q.remove(listener)
        }

        super.onDestroyView()
    }
}
