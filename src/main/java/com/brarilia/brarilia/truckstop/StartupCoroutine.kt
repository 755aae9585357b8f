package com.brarilia.brarilia.truckstop

import android.content.Intent
import androidx.compose.runtime.g2
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.extensions.LifecycleCollectLambda
import com.brarilia.brarilia.login.SignInActivity
import kotlinx.coroutines.flow.s1
import kotlinx.coroutines.launch

internal suspend fun startupCoroutine(activity: TruckStopDetailsActivity, selector: Int) {
    // Selector 0 only opens sign-in and skips banner setup.
    if (selector == 0) {
        activity.startActivity(Intent(activity, SignInActivity::class.java))
        return
    }
    // If no truck stop is loaded, no banner collection starts.
    val currentTruckStop2 = activity.viewModel.truckStop ?: return
    val vdsFlow = activity.viewModel.dependencies.getTruckStopDynamicDataFlowUseCase.getResult(currentTruckStop2.entity.id).dataOrNull
    // The flow is built only when the result holds data. Otherwise the banner state is never
    // collected.
    val dataFlow = if (vdsFlow != null) s1.u(g2(2, 4, null), vdsFlow) else null
    if (dataFlow != null) {
        // The collection runs in lifecycleScope, so it ends with the activity.
        activity.lifecycleScope.launch(
            block = LifecycleCollectLambda(activity, dataFlow, TruckStopBannerVisibilityCollector(activity, null), null, 0)
        )
    }
}
