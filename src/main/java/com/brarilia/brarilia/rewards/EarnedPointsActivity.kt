/*
 * Shows the screen that tells the user how many points they will earn, with an OK button, an
 * animation and back handling. It reads the count from the "points" intent extra, uses it to build
 * a plural string, and fires an animation state. The button and back press each get an
 * EarnedPointsCloseAction for this activity, with index 0 and 1.
 */
package com.brarilia.brarilia.rewards

import android.os.Bundle
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityEarnedPointsBinding
import com.brarilia.brarilia.extensions.enterImmersiveMode
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class EarnedPointsActivity : BaseActivity() {

    lateinit var binding: ActivityEarnedPointsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEarnedPointsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        enterImmersiveMode()

        with(binding) {
            buttonOkay.setThrottledClick(EarnedPointsCloseAction(this@EarnedPointsActivity, 0))
            // The count is read twice: once to pick the plural form and once as the format
            // argument. A missing extra or null extras gives 0, so 5 picks the form for 5 and
            // shows 5.
            textPoints.text = resources.getQuantityString(
                R.plurals.you_will_earn_points,
                intent?.extras?.getInt("points") ?: 0,
                intent?.extras?.getInt("points") ?: 0
            )
            animationView.fireState("State Machine 1", "2x")
        }
        addBackPressedAction(EarnedPointsCloseAction(this, 1))
    }

    companion object : EarnedPointsCompanion()
}
