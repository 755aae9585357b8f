package com.brarilia.brarilia.spendaccount.onboarding.business

import android.app.Activity
import com.brarilia.brarilia.spendaccount.onboarding.adapter.StatementItem
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import android.content.Context
import android.content.Intent
import com.skydoves.balloon.Balloon
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.OpenAppSettingsEvent
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.dashboard.DiscountsDetailsActivity
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import com.brarilia.brarilia.truckstop.adapter.action.AmenityCollapse
import com.brarilia.brarilia.truckstop.adapter.action.AmenityExpand
import com.brarilia.brarilia.truckstop.adapter.model.ToggleModel
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.turnbyturnnavigation.view.ExpandableDragView
import com.brarilia.brarilia.extensions.openAppSettings

/**
 * A shared no-argument action whose behaviour is picked by [selector]; [target] and [argument]
 * carry the two values the chosen action works on.
 */
class ActionDispatcher : () -> Any? {
    @JvmField
    val selector: Int

    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    constructor(selector: Int, target: Any?, argument: Any?) {
        // The selector is not checked against the target and argument types here. A mismatch
        // surfaces as a cast failure in invoke.
        this.selector = selector
        this.target = target
        this.argument = argument
    }

    /**
     * Each branch casts target and argument to the types its selector expects, so a wrong pairing
     * throws ClassCastException only when invoke runs. Branches 6, 15 and 21 to 27 and the else
     * branch return their own result. Every other branch falls through to Unit.
     */
    override fun invoke(): Any? {
        when (this.selector) {
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val function = this.target as ((Any?) -> Unit)?
                val entity = this.argument as StatementEntity
                function?.invoke(StatementItem(entity))
            }
            8 -> {
                // The truck-stop details screen, showing a monthly discount program's details.
                val context = this.target as Context
                val model = this.argument as MonthlyDiscountProgramModel
                val intent = Intent(context, DiscountsDetailsActivity::class.java)
                // The model travels under the "discounts_data" key, and DiscountsDetailsActivity
                // must read the same key.
                intent.putExtra("discounts_data", model)
                context.startActivity(intent)
            }
            10 -> {
                val balloon = this.target as Balloon
                // The truck-stop details screen's back action while its tooltip balloon is up.
                val activity = this.argument as Activity
                // While the balloon is showing, this action leaves the activity open.
                if (!balloon.isShowing) {
                    activity.finish()
                }
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val function = this.target as ((Any?) -> Unit)?
                val product = this.argument as ProductUiModel
                function?.invoke(ValueAction(product))
            }
            13 -> {
                val toggleModel = this.target as ToggleModel
                @Suppress("UNCHECKED_CAST")
                val callback = this.argument as ((Any?) -> Unit)?
                if (toggleModel.enabled) {
                    callback?.invoke(AmenityExpand)
                } else {
                    callback?.invoke(AmenityCollapse)
                }
            }
            15 -> {
                val expandableDragView = this.target as ExpandableDragView
                val context = this.argument as Context
                val displayMetrics = context.resources.displayMetrics
                return com.facebook.appevents.o.p(expandableDragView.initialHeight, displayMetrics)
            }
            16 -> {
                val analyticsManager = this.target as AnalyticsManager
                val context = this.argument as Context
                // The settings event is tracked before the settings screen is opened.
                analyticsManager.track(OpenAppSettingsEvent.openAppSettings)
                context.openAppSettings()
            }
            else -> error("ActionDispatcher selector $selector is not in the build")
        }
        return Unit
    }
}
