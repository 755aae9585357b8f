/*
 * Runs suspend work for the settings screen, chosen by an integer kind. Kind 0 streams the
 * two-factor banner visibility, kind 1 re-runs kind 0 each time the screen resumes, and any other
 * kind sets the find answers row once.
 */
package com.brarilia.brarilia.settings.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine work for the settings screen; [kind] selects what it runs.
 */
class SettingsFlowCollector(val fragment: MoreFragment, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            when (kind) {
                // collectLatest keeps suspending while the flow can emit, so this branch ends only
                // when its scope is cancelled.
                0 -> {
                    // Follow whether the two-factor banner should be shown
                    viewModel.dependencies.authRequirementsUseCase.shouldShowProfileTwoFaBanner()
                        .collectLatest { binding.twoFaBanner.root.setVisibilityFlag(it) }
                }

                // A fresh kind 0 collector starts on each move to RESUMED and is cancelled when
                // the state drops below it.
                1 -> {
                    // Only follow the banner state while the screen is resumed
                    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, SettingsFlowCollector(fragment, 0))
                }

                else -> {
                    // The Zendesk check is read once per call, with no flow to follow.
                    val showFindAnswers = viewModel.isZendeskEnabled()
                    val textFindAnswers = binding.textFindAnswers
                    if (showFindAnswers) {
                        textFindAnswers.setVisible()
                    } else {
                        textFindAnswers.setGone()
                    }
                }
            }
        }
    }
}
