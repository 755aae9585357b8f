package com.brarilia.brarilia.card

import android.os.Bundle
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.FormTextWatcher
import com.brarilia.brarilia.account.viewmodel.ViewModelAction
import com.brarilia.brarilia.analytics.AnalyticsManager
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

        binding.textInputLastFourDigits.editText?.addTextChangedListener(FormTextWatcher(this, 2))
        binding.textInputZipCode.editText?.addTextChangedListener(FormTextWatcher(this, 2))
        binding.buttonCancel.setOnClick { ViewModelAction(this, 6)() }
        binding.buttonActivate.setThrottledClick { activate() }

        viewModel.state.observe(this, androidx.compose.runtime.e2(this, 24))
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
