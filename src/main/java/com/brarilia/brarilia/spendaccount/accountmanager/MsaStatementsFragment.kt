/*
 * Shows a list of deposit or charge statements, chosen by the show_charge_statement_type argument.
 * onCreateView inflates the layout and shows the loading indicator. onViewCreated attaches a
 * StatementAdapter linked to CallbackDispatcher and collects statementFlow into
 * StatementsCollectLambda. onResume then tracks the view, requests the list in the background and
 * sets the matching title. Since onViewCreated precedes onResume, the collector exists before the
 * first request starts.
 */
package com.brarilia.brarilia.spendaccount.accountmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewAllStatements
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentSpendAccountStatementsBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.collectIn
import com.brarilia.brarilia.extensions.setActionBarTitle
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.spendaccount.onboarding.adapter.StatementAdapter
import com.brarilia.brarilia.spendaccount.viewModel.StatementsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MsaStatementsFragment : BaseFragment() {

    companion object

    var binding: FragmentSpendAccountStatementsBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Obtained with Koin's inject() rather than viewModel(), yet its work is launched in its
     * viewModelScope.
     */
    val viewModel: StatementsViewModel by inject()
    val analytics: AnalyticsManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSpendAccountStatementsBinding.inflate(inflater, container, false)
        // Visible from inflation, before any request is made; nothing in this class hides it
        // again.
        binding.loadingIndicator.root.setVisible()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A missing bundle or missing key both give false, so deposits are the default: false
        // tracks, requests and titles deposits, true does all three for charges.
        val showChargeStatementType = arguments?.getBoolean("show_charge_statement_type") ?: false
        analytics.track(ViewAllStatements(showChargeStatementType))
        // Runs on every resume under the key "requestStatementsList", so returning to this screen
        // requests the list again on Dispatchers.IO.
        viewModel.launchJob(
            "requestStatementsList",
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.requestStatementsList(showChargeStatementType)
            }
        )
        (activity as AppCompatActivity).let {
            val title = when (showChargeStatementType) {
                true -> R.string.title_charge_statements
                false -> R.string.title_deposit_statements
            }
            it.setActionBarTitle(title)
            changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listStatements.apply {
            val statementAdapter = StatementAdapter(StatementAdapter.itemDecoration)
            // The dispatcher, bound to this fragment with kind 0, is set before the adapter is
            // attached to the list.
            statementAdapter.accountManager = CallbackDispatcher(this@MsaStatementsFragment, 0)
            adapter = statementAdapter
            layoutManager = LinearLayoutManager(context)
        }
        viewModel.statementFlow.collectIn(viewLifecycleOwner, StatementsCollectLambda(fragment = this))
    }
}
