package com.brarilia.brarilia.twofaverification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewRealTwoFaPromptScreenEvent
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityTwoFaInfoBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType

/**
 * The two-factor prompt (TwoFaInfoIntents' intent: "source", "block_type"): why the account asks
 * for a code, a button that goes on to the code entry and one that cancels (so does back). A hard
 * block (the server refused a request until the driver verifies) says so.
 */
class TwoFaInfoActivity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    val analytics: Lazy<AnalyticsManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, TwoFaDependencyFactory(this, 0) as () -> AnalyticsManager)

    @Suppress("UNCHECKED_CAST")
    val legacyViewModel: TwoFaStateViewModel by lazy(
        LazyThreadSafetyMode.NONE, TwoFaDependencyFactory(this, 1) as () -> TwoFaStateViewModel
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTwoFaInfoBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        val source = intent?.extras?.getString("source") ?: ""
        val blockType = intent?.extras?.getParcelable<TwoFaBlockType>("block_type") ?: TwoFaBlockType.SOFT_BLOCK
        binding.textDescription.setText(
            if (blockType == TwoFaBlockType.HARD_BLOCK) R.string.description_two_fa_hard_block else R.string.description_two_fa_soft_block
        )
        binding.buttonContinue.setDebouncedClick(TwoFaInfoClickHandler(this, 0))
        binding.buttonCancel.setDebouncedClick(TwoFaInfoClickHandler(this, 1))
        addBackPressedAction(TwoFaInfoClickHandler(this, 1))
        analytics.value.track(ViewRealTwoFaPromptScreenEvent(source, blockType))
    }

    companion object {
        fun createIntent(context: Context, source: String, blockType: TwoFaBlockType): Intent =
            TwoFaInfoIntents.createIntent(context, source, blockType)
    }
}
