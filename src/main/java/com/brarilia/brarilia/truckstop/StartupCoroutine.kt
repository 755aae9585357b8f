package com.brarilia.brarilia.truckstop

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.extensions.LifecycleCollectLambda
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal suspend fun startupCoroutine(activity: TruckStopDetailsActivity, selector: Int) {
    // Selector 0 only opens sign-in and skips the product collection.
    if (selector == 0) {
        activity.startActivity(Intent(activity, SignInActivity::class.java))
        return
    }
    // If no truck stop is loaded, no product collection starts.
    val currentTruckStop2 = activity.viewModel.truckStop ?: return
    val vdsFlow = activity.viewModel.dependencies.getTruckStopDynamicDataFlowUseCase.getResult(currentTruckStop2.entity.id).dataOrNull
    // The flow is built only when the result holds data. Otherwise the stop's products are never
    // collected.
    val dataFlow = vdsFlow?.map { data -> data.truckStopProducts.map(ProductUiModel::create) }
    if (dataFlow != null) {
        // The collection runs in lifecycleScope, so it ends with the activity.
        activity.lifecycleScope.launch(
            block = LifecycleCollectLambda(activity, dataFlow, TruckStopEventRefresher(activity, 1, null)::refresh, null, 0)
        )
    }
}
