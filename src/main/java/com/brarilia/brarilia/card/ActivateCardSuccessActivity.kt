package com.brarilia.brarilia.card

import android.os.Bundle
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityActivateCardSuccessBinding
import com.brarilia.brarilia.extensions.widget.setOnClick

/**
 * Tells the driver the card is active; its button closes the screen.
 */
class ActivateCardSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityActivateCardSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.buttonDone.setOnClick { finish() } // case 9 of R8's account/viewmodel/ViewModelAction
    }
}
