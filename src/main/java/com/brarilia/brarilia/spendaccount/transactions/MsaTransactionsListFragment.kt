/*
 * Shows one carrier's activities as a paged list. The carrier ID comes from the fragment
 * arguments, and the view model turns it into a paging flow. Each PagingData from that flow is
 * submitted to the list's adapter while the view exists. On each resume the home button is enabled
 * and the status bar gets the default background color.
 */
package com.brarilia.brarilia.spendaccount.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaTransactionsListBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.payment.adapter.CashActivityPagingAdapter
import com.brarilia.brarilia.spendaccount.viewModel.MsaActivityPagerProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MsaTransactionsListFragment : BaseFragment() {

    companion object {
        const val CARRIER_ID = "carrierId"

        // Start arguments for the transactions graph
        fun createArguments(accountId: String): Bundle =
            Bundle().apply { putString(CARRIER_ID, accountId) }
    }

    private var binding: FragmentMsaTransactionsListBinding by i.i0(this)
    private val viewModel: MsaActivityPagerProvider by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMsaTransactionsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).enableHomeButton()
        // context is null once the fragment is detached, and then the status bar is left as it is.
        context?.let { changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary)) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val carrierId = arguments?.getString(CARRIER_ID) ?: "0"
        binding.listActivities.adapter = CashActivityPagingAdapter()
        binding.listActivities.layoutManager = LinearLayoutManager(binding.listActivities.context)
        // Collecting in the view lifecycle scope cancels the collection when the view is
        // destroyed, and a recreated view starts a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null flow means the use case gave no data, so the list stays empty. collectLatest
            // drops an unfinished submitData when newer paging data arrives.
            viewModel.getMsaActivityFlow(carrierId)?.collectLatest { pagingData ->
                (binding.listActivities.adapter as? CashActivityPagingAdapter)?.submitData(pagingData)
            }
        }
    }
}
