package com.brarilia.brarilia.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brarilia.brarilia.base.couroutines.JobsManager
import kotlinx.coroutines.Job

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
    private val jobRegistry: JobsManager by lazy {
        JobsManager()
    }

    var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Cancels a coroutine job associated with the given job name.
     *
     * @param jobName The name of the job to cancel.
     */
    fun cancelJob(jobName: String) {
        // Any exception while looking up or acting on the job is swallowed; an unknown name does
        // nothing.
        jobRegistry.cancelJob(jobName)
    }

    /**
     * Registers a coroutine job under a specific name.
     *
     * @param jobName The name to associate with the job.
     * @param job The coroutine job to register.
     */
    fun registerJob(jobName: String, job: Job) {
        // A job already held under this name is removed and cancelled before the new one is
        // stored, so one name holds at most one job.
        jobRegistry.runJobCancellingPrevious(jobName, job)
    }

    override fun onDestroyView() {
        // Only the map entries are dropped here; the jobs are not cancelled. Any exception is
        // swallowed.
        jobRegistry.clearAll()

        // A null listener skips the removal; this runs before super.onDestroyView().
        backStackListener?.let { listener ->
            childFragmentManager.removeOnBackStackChangedListener(listener)
        }

        super.onDestroyView()
    }
}
