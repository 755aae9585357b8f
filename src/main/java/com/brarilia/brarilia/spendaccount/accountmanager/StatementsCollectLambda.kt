package com.brarilia.brarilia.spendaccount.accountmanager

import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.spendaccount.onboarding.adapter.StatementAdapter
import com.brarilia.brarilia.spendaccount.viewModel.DownloadedState
import com.brarilia.brarilia.spendaccount.viewModel.ErrorState2
import com.brarilia.brarilia.spendaccount.viewModel.LoadingState
import com.brarilia.brarilia.spendaccount.viewModel.ReadyState
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows what the statements screen's view model reports: the listed statements, a statement being
 * fetched, a fetched statement (saved in the app's cache, and the user told so) or a failure.
 */
class StatementsCollectLambda(private val fragment: MsaStatementsFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val binding = fragment.binding
        when (value) {
            is ReadyState -> {
                @Suppress("UNCHECKED_CAST")
                (binding.listStatements.adapter as StatementAdapter).submitList(value.list as List<StatementEntity>)
                binding.loadingIndicator.root.setGone()
            }

            LoadingState -> binding.loadingIndicator.root.setVisible()

            is DownloadedState -> {
                binding.loadingIndicator.root.setGone()
                File(fragment.requireContext().cacheDir, STATEMENT_FILE).writeBytes(value.fileByteArray)
                val root = binding.statusLayout.root
                androidx.media3.common.audio.c.P(root, root.resources.getString(R.string.spend_title_statement_downloaded), -1)
            }

            ErrorState2 -> {
                binding.loadingIndicator.root.setGone()
                androidx.media3.common.audio.c.S(binding, R.string.message_try_again_or_call_support)
            }
        }
    }

    companion object {
        const val STATEMENT_FILE = "statement.pdf"
    }
}
