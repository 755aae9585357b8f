package com.brarilia.brarilia.card

import android.os.Bundle
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityActivateCardFailedBinding
import com.brarilia.brarilia.extensions.widget.setOnClick

/**
 * Tells the driver the card wasn't activated; its button goes back to the activation form.
 */
class ActivateCardFailedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityActivateCardFailedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.buttonTryAgain.setOnClick { finish() } // case 8 of R8's account/viewmodel/ViewModelAction
    }
}
