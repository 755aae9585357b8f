package com.brarilia.brarilia.base

import kotlinx.coroutines.Job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Named jobs: a new job under a name cancels and replaces the one held there. */
class JobsTest {

    private class TestViewModel : JobsViewModel()

    @Test
    fun aJobUnderTheSameNameCancelsTheOneBefore() {
        val viewModel = TestViewModel()
        val first = Job()
        val other = Job()
        viewModel.launchJob("search", first)
        viewModel.launchJob("favorites", other)

        // registerJob and addJob are the same map under the names the callers use.
        val second = Job()
        viewModel.registerJob("search", second)
        assertTrue(first.isCancelled)
        assertFalse(other.isCancelled)

        viewModel.addJob("search", Job())
        assertTrue(second.isCancelled)

        viewModel.cancelJob("favorites")
        assertTrue(other.isCancelled)
    }
}
