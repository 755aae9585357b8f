package com.brarilia.brarilia.spendaccount.cardmanager

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.card.fragment.CardFragmentListener
import com.brarilia.brarilia.databinding.ActivityMsaCardManagerBinding
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.spendaccount.viewModel.CardDataViewModel
import kotlinx.coroutines.launch

/**
 * The spend account's card manager: the card's number, expiry and billing address, locking and
 * unlocking it, changing its PIN, finding an ATM and auto-pay. The dashboard opens it with the
 * account under "account".
 */
class MsaCardManagerActivity : BaseActivity(), CardManagerListener, CardFragmentListener {

    lateinit var binding: ActivityMsaCardManagerBinding

    val analyticsTracker: AnalyticsManager by lazy(MsaCardManagerViewModelProvider(this, 0) as () -> AnalyticsManager)

    val viewModel: CardDataViewModel by lazy(MsaCardManagerViewModelProvider(this, 1) as () -> CardDataViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsaCardManagerBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setDefaultStatusBar()
        viewModel.carrierAccount = intent?.getParcelableExtra<CarrierAccountEntity>("account")
        binding.buttonBack.setThrottledClick(CardManagerAction(this, 0))
        lifecycleScope.launch {
            viewModel.cardDataFlow.collect { state -> state?.let { CardStateCollector(this@MsaCardManagerActivity).collect(it) } }
        }
        viewModel.loadAccountData()
    }

    /** The card was locked or unlocked: its state is read again. */
    override fun onClose() {
        viewModel.loadAccountCardData()
    }

    override fun onRetry() {
        viewModel.loadAccountCardData()
    }
}
