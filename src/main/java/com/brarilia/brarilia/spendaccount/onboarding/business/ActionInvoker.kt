package com.brarilia.brarilia.spendaccount.onboarding.business

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.truckstop.fragment.BumperDialogFragment
import com.brarilia.brarilia.truckstop.fragment.LessIftaPriceDialogFragment
import com.brarilia.brarilia.truckstop.fragment.OutOfFuelDialogFragment
import com.brarilia.brarilia.navigation.NavigationActions
import com.brarilia.brarilia.weighstations.activity.WeighStationUpdatesHistoryActivity

/** Shared no-argument callback that runs the action selected by [kind] on [target]. */
class ActionInvoker(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Each kind casts target to its own type, so pairing a kind with the wrong target throws
     * ClassCastException. Most kinds run an action and return Unit; the rest return the value they
     * read or build.
     */
    override fun invoke(): Any? = when (kind) {
        2 -> {
            val receiver = target as MsaIntroFragment
            // A fragment detached from its activity ignores the tap instead of navigating.
            if (receiver.activity != null) androidx.navigation.fragment.NavHostFragment.findNavController(receiver).navigate(R.id.action_start_application, null)
            Unit
        }
        8 -> { val receiver = target as NavigationActions; receiver.invoke(); Unit }
        9 -> {
            val receiver = target as BumperDialogFragment
            receiver.dismiss()
            val ctx = receiver.context
            // Context is read after dismiss; if it is already null, the sign-up screen is not
            // opened.
            if (ctx != null) ctx.startActivity(SignUpActivity::class.java)
            Unit
        }
        10 -> { val receiver = target as LessIftaPriceDialogFragment; receiver.dismiss(); Unit }
        11 -> { val receiver = target as OutOfFuelDialogFragment; receiver.dismiss(); Unit }
        14 -> { val receiver = target as WeighStationUpdatesHistoryActivity; receiver.loadHistory(); Unit }
        else -> error("ActionInvoker kind $kind is not in the build")
    }
}
