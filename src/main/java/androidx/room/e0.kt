/*
 * Runs one of several unrelated suspending bodies, chosen by the integer variant fixed at
 * construction; any variant outside 0 to 6 falls to the final signup branch. Each branch casts
 * target and argument to the types it needs, so pairing a variant with the wrong objects fails
 * with a ClassCastException only when invoked. The flag means something different in each branch
 * that reads it: a value passed on in the database branches, an analytics switch, button
 * visibility, a beta setting or a product flag, while variant 5 and the final branch ignore it.
 */
package androidx.room

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.brarilia.brarilia.analytics.SearchResultsEvent
import com.brarilia.brarilia.databinding.RouteStopsBinding
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.model.RouteTruckStops
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchInput
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NoResults
import com.brarilia.brarilia.fuelsearch.viewmodel.state.Results
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchState2
import com.brarilia.brarilia.maps.mapper.PointMapper
import com.brarilia.brarilia.maps.model.MapRouteData
import com.brarilia.brarilia.route.fragment.RouteStopsFragment
import com.brarilia.brarilia.splash.viewmodel.SplashViewModel
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopProduct
import com.brarilia.brarilia.truckstop.viewmodel.PaymentStateUpdate
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel2
import com.stripe.android.model.p2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class e0(
	private val variant: Int,
	private val target: Any?,
	private val argument: Any?,
	private val flag: Boolean
) : suspend (CoroutineScope) -> Any? {
	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
		0 -> {
			val e = target as RoomDatabase
			val f: Array<String> = argument as Array<String>
			e.connectionManager.f.r(false, androidx.compose.foundation.lazy.layout.w(2, e, f, null, flag))
			Unit
		}
		1 -> {
			val db = target as RoomDatabase
			val block = argument as Function1<*, *>
			val queryBlock = androidx.room.util.f(db, null, block, flag)
			// This is the only branch that returns the block's result instead of Unit.
			db.useConnection(flag, queryBlock)
		}
		2 -> {
			val viewModel = argument as FindFuelViewModel
			val stateLiveData = viewModel.searchState
			val currentSettings = viewModel.routeSettings
			val intermediateStops = currentSettings?.stops?.let { com.google.common.util.concurrent.b.F(it) }
			var stopCount = 0
			// A missing settings object, a missing stop list or an empty one all reset the screen
			// to the input state without fetching a route.
			if (intermediateStops == null || intermediateStops.isEmpty()) {
				stateLiveData.postValue(FuelSearchInput)
			} else {
				// The loading state is posted before the suspending fetch, so observers see it
				// while the route is requested.
				viewModel.truckStopsLoaded = false
				stateLiveData.postValue(SearchState2)
				// A failed fetch gives null data, which leads to FuelSearchInput below and a stop
				// count of zero.
				val routeEntity = viewModel.fetchRoute(intermediateStops).dataOrNull
				val routeInfo = routeEntity?.let {
					val truckStopsMinimal = routeEntity.truckStops.map { entity ->
						_COROUTINE.a.K(entity)
					}
					// Markers come from the requested stops, while the polyline below follows the
					// route's own coordinates in order.
					val markerOptions = intermediateStops.map { stop ->
						val latLng = PointMapper.mapFrom(stop)
						MarkerOptions().position(latLng)
					}
					val mylist = routeEntity.polyline.coordinates.map { coordinate ->
						LatLng(coordinate.latitude, coordinate.longitude)
					}
					val polylineOptions = PolylineOptions().apply {
						addAll(mylist)
					}
					val mapRouteData = MapRouteData(markerOptions, polylineOptions)
					RouteTruckStops(mapRouteData, truckStopsMinimal, routeEntity.truckStops)
				}
				viewModel.pendingRoute = routeInfo
				// The count uses the raw entity list and the empty check uses the mapped models;
				// both are built from the same truckStops by map, so their sizes match.
				stopCount = routeInfo?.truckStopEntities?.size ?: 0
				val searchState = when {
					routeInfo == null -> FuelSearchInput
					routeInfo.truckStopModels.isEmpty() -> NoResults("all truck stops", routeInfo.mapData, 4)
					else -> Results(routeInfo)
				}
				stateLiveData.postValue(searchState)
			}
			// The result count is reported even when no stops were set
			if (flag) {
				viewModel.dependencies.analytics.track(SearchResultsEvent("all truck stops", stopCount))
			}
			Unit
		}
		3 -> {
			val fragment = target as RouteStopsFragment
			val binding = argument as RouteStopsBinding
			// If navigation is not available, the button is left as it was, even when flag is
			// false.
			if (fragment.routeViewModel.isNavigationAvailable()) {
				binding.buttonNavigate.setVisible(flag)
			}
			Unit
		}
		4 -> {
			val dependencies = (argument as SplashViewModel).dependencies
			// A failed or empty account lookup skips the update entirely.
			val userEntity = dependencies.currentAccountUseCase.getResult().dataOrNull

			// The user is only updated when the stored radar beta flag differs
			if (userEntity != null && userEntity.radarBetaEnabled != flag) {
				val params = UserDataParams(radarBetaEnabled = flag)
				dependencies.updateUserUseCase.getResult(params)
			}

			Unit
		}
		5 -> {
			val paymentViewModel = argument as TruckStopViewModel2
			val dependencies = paymentViewModel.dependencies

			val hasSavedCard = dependencies.getDefaultPaymentMethodUseCase.getResult().isDataTrue

			// Credits default to 0.0 when the lookup yields no data.
			val userCredits = dependencies.getUserCreditsUseCase.getResult().dataOrNull ?: 0.0

			// invoke returns Unit right after launching this Main-thread update and does not wait
			// for it.
			scope.launch(Dispatchers.Main, block = PaymentStateUpdate(paymentViewModel, hasSavedCard, userCredits, null))
			Unit
		}
		6 -> {
			val viewModel = target as TruckStopViewModel2
			val truckStop = argument as TruckStopMinimalUiModel

			// A null product posts nothing, so observers keep the previous state.
			val product = viewModel.fetchProduct(truckStop.entity.id)

			if (product != null) {
				val uiState = ProductUiModel.fromEntity(product)
				viewModel.visitedState.postValue(TruckStopProduct(truckStop, uiState, flag))
			}
			Unit
		}
		else -> {
			val viewModel = argument as com.stripe.android.link.ui.signup.o
			viewModel.C.update { com.stripe.android.link.ui.signup.e.a(it, false, null, true, null, 95) }

			val linkAccountValue = viewModel.z.n.a.value as String
			// The holder flag is cleared for the call and restored afterwards, also on failure
			val linkAccountHolder = viewModel.u
			val previousValue = linkAccountHolder.a
			linkAccountHolder.a = false

			// The try has no catch, so a failing call propagates once the holder is restored, and
			// the steps after it are skipped.
			val signupResult = try {
				(viewModel.t as com.stripe.android.link.account.w).j(
					linkAccountValue,
					p2.USER_ACTION,
					true,
					viewModel.q.a()
				)
			} finally {
				linkAccountHolder.a = previousValue
			}

			val resultUnwrapped = org.koin.core.instance.c.H(signupResult)
			viewModel.c(resultUnwrapped, androidx.datastore.core.e(viewModel, null, 2))

			Unit
		}
	}
}
