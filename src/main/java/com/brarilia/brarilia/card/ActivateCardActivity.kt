package com.brarilia.brarilia.card

import android.os.Bundle
import com.brarilia.brarilia.R
import android.content.Intent
import androidx.core.widget.doAfterTextChanged
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.CancelActivateCard
import com.brarilia.brarilia.card.event.CardEventSignal
import com.brarilia.brarilia.card.event.CardRefreshEvent
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardFailedState
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardLoadingState
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardSuccessState
import com.brarilia.brarilia.extensions.runAndFinish
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.card.viewmodel.ActivateCardViewModel
import com.brarilia.brarilia.databinding.ActivityActivateCardBinding
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Activates the card passed under "card": the driver types its last four digits and its expiry
 * date (five characters, MM/YY); the button is enabled once both are complete. A success replaces
 * this screen with the success screen; a failure opens the failure screen on top of it.
 */
class ActivateCardActivity : BaseActivity() {

    lateinit var binding: ActivityActivateCardBinding

    val analyticsManager: AnalyticsManager by inject()

    private val viewModel: ActivateCardViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivateCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The watcher, the cancel button and the state observer are cases 2 of R8's
        // account/FormTextWatcher, 6 of account/viewmodel/ViewModelAction and 24 of
        // androidx.compose.runtime.e2, written here as the lambdas they were.
        binding.textInputLastFourDigits.editText?.doAfterTextChanged { updateActivateButton() }
        binding.textInputZipCode.editText?.doAfterTextChanged { updateActivateButton() }
        binding.buttonCancel.setOnClick {
            analyticsManager.logEvent(CancelActivateCard.cancelActivateCard)
            finish()
        }
        binding.buttonActivate.setThrottledClick { activate() }

        viewModel.state.observe(this) { state ->
            when (state) {
                is ActivateCardLoadingState -> binding.loadingContainer.root.setVisible()
                is ActivateCardSuccessState -> {
                    binding.loadingContainer.root.setGone()
                    // Success replaces this screen; failure opens its screen on top of this one.
                    runAndFinish(Intent(this, ActivateCardSuccessActivity::class.java), false)
                    CardEventSignal.postEvent(CardRefreshEvent)
                }
                is ActivateCardFailedState -> {
                    binding.loadingContainer.root.setGone()
                    startActivity(Intent(this, ActivateCardFailedActivity::class.java))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /** The button needs exactly 5 characters in the second field and 4 card digits; only the lengths are checked. */
    private fun updateActivateButton() {
        val zipCode = binding.textInputZipCode.editText?.text?.toString()
        val lastFourDigits = binding.textInputLastFourDigits.editText?.text?.toString()
        binding.buttonActivate.isEnabled = zipCode != null && zipCode.length == 5 && lastFourDigits != null && lastFourDigits.length == 4
    }

    private fun activate() {
        val card = intent.extras?.getParcelable<CardEntity>("card")
        if (card == null) {
            androidx.media3.common.audio.c.S(binding, R.string.title_loading_card_error)
            finish()
            return
        }
        viewModel.activate(
            card,
            binding.textInputLastFourDigits.editText?.text?.toString().orEmpty(),
            binding.textInputZipCode.editText?.text?.toString().orEmpty()
        )
    }
}
