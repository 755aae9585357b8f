/*
 * Runs one of many short, unrelated callbacks inside a single coroutine lambda class, choosing the
 * body by the integer n fixed at construction. A caller builds an h1 with p, q and n (and
 * sometimes a receiver in o_2). Invoking it as a two-argument function first makes a fresh copy
 * through create, which may swap in the call's first argument as the receiver. invokeSuspend then
 * casts o_2, p and q to the types its branch expects. None of the branches calls a suspending
 * function, so each run finishes inside one invokeSuspend call and returns its value directly:
 * Unit, a Job, a Bitmap, a String or a bridge response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedImageDrawable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.recyclerview.widget.DiffUtil
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.TapNavigationGetFuelCode
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.common.network.ConnectionLost
import com.brarilia.brarilia.common.network.ConnectionRestored
import com.brarilia.brarilia.common.network.NetworkState
import com.brarilia.brarilia.connectivity.NoNetworkActivity
import com.brarilia.brarilia.databinding.RecyclerListBinding
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.extensions.hideKeyboard
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showSnackbar
import com.brarilia.brarilia.fleet.FleetManagerActivity
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesFragment
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesListBuilder
import com.brarilia.brarilia.fuelcodes.model.PurchasesModel
import com.brarilia.brarilia.fuelsearch.adapter.diffcallback.TruckStopDiffCallback
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapSectionController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.WeighStationsUpdate
import com.brarilia.brarilia.fuelsearch.model.MarkerModel
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import com.brarilia.brarilia.fuelsearch.model.WeighStationMarkerExtras
import com.brarilia.brarilia.invite.InviteDriversActivity
import com.brarilia.brarilia.payment.adapter.TransactionsAdapter
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.view.NamedItem
import com.brarilia.brarilia.route.viewmodel.RouteOrderComparator
import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel
import com.brarilia.brarilia.share.ShareHelper
import com.brarilia.brarilia.spendaccount.accountmanager.MsaStatementsFragment
import com.brarilia.brarilia.spendaccount.transactions.MsaTransactionsListFragment
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.DownloadSuccess
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnNavigationActivity
import com.brarilia.brarilia.turnbyturnnavigation.fragment.FuelStopRecommendationFragment
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel
import com.brarilia.brarilia.turnbyturnnavigation.state.TurnByTurnState
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import com.rollbar.api.payload.data.Level
import com.stripe.android.financialconnections.FinancialConnectionsSheetConfiguration
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.shoppay.ShopPayArgs
import com.stripe.android.shoppay.bridge.HandleClickRequest
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

// Lets the expected type pick the element type of lists whose declared type is not visible here.
private fun <T> Any?.uncheckedCast(): T = this as T

// Suspend lambda shared by several call sites; n selects which body runs.
class h1(
    @JvmField var o_2: Any?,
    @JvmField val p: Any?,
    @JvmField val q: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val n: Int
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    /**
     * Leaves o_2 null; the branches that read a receiver get it later from create, which copies
     * the value passed to invoke into o_2 for the variants listed there.
     */
    constructor(p: Any?, q: Any?, continuation: Continuation<Any?>?, n: Int) :
        this(null, p, q, continuation, n)

    /**
     * Fixes n at 26 and stores the JSON message as the receiver at construction. Because 26 is not
     * in create's list, every copy made by create keeps this JSON instead of the value passed to
     * invoke.
     */
    constructor(
        jsonObject: JSONObject,
        first: com.stripe.android.shoppay.bridge.e,
        continuation: Continuation<Any?>?,
        second: com.stripe.android.shoppay.bridge.e
    ) : this(jsonObject, first, second, continuation, 26)

    /**
     * Builds a new instance for every invocation and carries p, q and n over unchanged, so one
     * template object can be invoked many times. Only o_2 may differ between the template and the
     * copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // These variants take the value passed to create as their receiver.
        val keep = n == 0 || n == 4 || n == 6 || n == 13 ||
            n == 14 || n == 16 || n == 17 || n == 25 || n == 27
        // Example: with n = 4 and value = ConnectionRestored, the copy's o_2 becomes that network
        // state. With n = 26, value is ignored and the JSON message set by the constructor stays
        // in o_2.
        val newReceiver = if (keep) value else o_2
        return h1(
            newReceiver,
            p,
            q,
            completion as Continuation<Any?>,
            n
        )
    }

    /**
     * p1 is the receiver or argument of the call and p2 must be the caller's Continuation; a
     * non-Continuation p2 fails the cast with ClassCastException before any body runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as h1)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * The result parameter is never read. Since no branch suspends, the value returned here is the
     * final value of the lambda and never the coroutine suspension marker.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val first = p
        val second = q
        when (n) {
            // Launches two i0 coroutines on the receiver scope with the same p and q, variants 1
            // and then 2. UNDISPATCHED makes each start on the current thread up to its first
            // suspension, so the variant 1 body begins before the variant 2 body. Only the second
            // Job is returned; the first is not kept here.
            0 -> {
                val scope = o_2 as CoroutineScope
                val start = CoroutineStart.UNDISPATCHED
                val pointerScope = first as androidx.compose.ui.input.pointer.y
                val observer = second as m1
                scope.launch(
                    start = start,
                    block = i0(pointerScope, observer, null, 1) as suspend CoroutineScope.() -> Unit
                )
                return scope.launch(
                    start = start,
                    block = i0(pointerScope, observer, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            // Scans every entry in the set held by the receiver state and calls
            // navigator.b().c(entry) only for entries found in neither the list read from
            // navigator.b().e.a_3 nor the SnapshotStateList in q.
            1 -> {
                val entries = (o_2 as androidx.compose.runtime.i1).value as Set<*>
                val navigator = first as androidx.navigation.compose.m
                val origCurrentBackStack = second as SnapshotStateList<*>
                // Example: with the set {A, B}, the navigator list [A] and the snapshot list [],
                // only B is passed to c. With an empty set, nothing is called.
                for (entry in entries as Iterable<androidx.navigation.k>) {
                    if (!(navigator.b().e.a_3.value as List<*>).contains(entry) &&
                        !origCurrentBackStack.contains(entry)
                    ) {
                        navigator.b().c(entry)
                    }
                }
                return Unit
            }
            2 -> {
                val drawable = o_2 as AnimatedImageDrawable
                val function = first as Function0<Unit>
                val function1 = second as Function0<Unit>
                // Attaches a platform animation callback built from the two function values to the
                // receiver drawable; nothing is invoked here directly.
                drawable.registerAnimationCallback(coil.util.b(function, function1))
                return Unit
            }
            // Splits one stored batch of events into two files when the file at filePath exists,
            // and does nothing otherwise. The new files go into the handler's directory and are
            // named after the original file, with "-1.tmp" and "-2.tmp" appended.
            3 -> {
                val storage = (o_2 as com.amplitude.core.utilities.l).a
                val filePath = first as String
                val eventArray = second as JSONArray
                val fileHandler = storage.c
                val directory = fileHandler.a
                val file = File(filePath)
                if (file.exists()) {
                    val name = file.name
                    val firstFile = File(directory, "${name}-1.tmp")
                    val secondFile = File(directory, "${name}-2.tmp")
                    // Splits the events into two halves, written to one file each.
                    val half = eventArray.length() / 2
                    val firstHalf = arrayListOf<JSONObject>()
                    val secondHalf = arrayListOf<JSONObject>()
                    // Example: five events give half = 2, so indices 0 and 1 go to the first file
                    // and 2, 3 and 4 to the second. With one event, the first list is empty. With
                    // none, both lists are empty but both writes still happen.
                    for (index in 0 until eventArray.length()) {
                        if (index < half) {
                            firstHalf.add(eventArray.getJSONObject(index))
                        } else {
                            secondHalf.add(eventArray.getJSONObject(index))
                        }
                    }
                    // Both halves are handed to j before f receives the original path, so f is
                    // reached only after both writes have returned.
                    fileHandler.j(firstHalf, firstFile, true)
                    fileHandler.j(secondHalf, secondFile, true)
                    fileHandler.f(filePath)
                }
                return Unit
            }
            // Reacts only to ConnectionLost and ConnectionRestored; any other NetworkState value
            // falls through and returns Unit.
            4 -> {
                val activity = second as NoNetworkActivity
                val state = o_2 as NetworkState
                if (state == ConnectionLost) {
                    // Any Throwable from dismissing the dialog is swallowed, and when dismiss
                    // throws, connectionDialog is not set to null.
                    try {
                        activity.connectionDialog?.dismiss()
                        activity.connectionDialog = null
                    } catch (_: Throwable) {
                    }
                } else if (state == ConnectionRestored) {
                    activity.onConnectionRestored()
                }
                return Unit
            }
            // Replaces the fleet adapter's items with a mutable copy of the list in p, then calls
            // notifyDataSetChanged, then dispatches the precomputed DiffResult in q to the same
            // adapter. The DiffResult must have been computed against the list the adapter held
            // before this replacement.
            5 -> {
                val activity = o_2 as FleetManagerActivity
                val adapter = activity.fleetAdapter()
                val content = first as ArrayList<*>
                adapter.items = content.toMutableList().uncheckedCast()
                adapter.notifyDataSetChanged()
                val diffResult = second as DiffUtil.DiffResult
                diffResult.dispatchUpdatesTo(activity.fleetAdapter())
                return Unit
            }
            // Starts FuelCodesListBuilder for the fragment and the purchases model in a child
            // coroutine on the receiver scope, using kotlinx.coroutines.s0.b as the context.
            // Returns the new Job without waiting for it.
            6 -> {
                val scope = o_2 as CoroutineScope
                val fuelCodesFragment = first as FuelCodesFragment
                val refreshPurchases = second as PurchasesModel
                return scope.launch(
                    kotlinx.coroutines.s0.b,
                    block = FuelCodesListBuilder(fuelCodesFragment, refreshPurchases, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            7 -> {
                val behavior = o_2 as BottomSheetBehavior<*>
                // Reads the drawer controller's peekHeightDp, combines it with the host fragment's
                // display metrics through com.facebook.appevents.o.p, and passes the result to the
                // bottom sheet behavior.
                val peekHeight = DrawerSectionController.peekHeightDp(first as DrawerSectionController)
                val displayMetrics = (second as FindFuelFragment).resources.displayMetrics
                behavior.t(com.facebook.appevents.o.p(peekHeight, displayMetrics))
                return Unit
            }
            // Computes the diff between the truck stop adapter's current items and the new list in
            // p on the thread that runs this body. It then launches WeighStationsUpdate on
            // Dispatchers.Main with that list and the DiffResult, so the main-thread coroutine
            // gets an already computed diff.
            8 -> {
                val drawer = o_2 as DrawerSectionController
                val callback = TruckStopDiffCallback(
                    0,
                    drawer.truckStopAdapter().items,
                    first.uncheckedCast()
                )
                val diffResult = DiffUtil.calculateDiff(callback)
                val fragment = second as FindFuelFragment
                androidx.lifecycle.i1.g(fragment).launch(
                    Dispatchers.Main,
                    block = WeighStationsUpdate(
                        drawer,
                        first.uncheckedCast(),
                        fragment,
                        diffResult,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            9 -> {
                // Only markers whose tag is a WeighStationMarkerExtras are handled; any other tag,
                // including null, leaves the map unchanged.
                val marker = o_2 as Marker
                val extras: WeighStationMarkerExtras? =
                    if (marker.tag is WeighStationMarkerExtras)
                        (marker.tag as WeighStationMarkerExtras)
                    else null
                if (extras != null) {
                    val weighStation: WeighStationUiModel = extras.weighStation
                    val entity: WeighStationEntity = weighStation.entity
                    val mapSection = first as MapSectionController
                    val fragment = second as FindFuelFragment
                    // hasSearched holds the id of the weigh station selected last. A second tap on
                    // the same station does nothing; a different id hides open sheets, clears any
                    // truck stop selection, selects this marker, records its id and marker, sends
                    // the analytics event, shows the station sheet and hides the keyboard, in that
                    // order.
                    if (mapSection.hasSearched != entity.id) {
                        fragment.sheetController?.hideSheets()
                        mapSection.clearTruckStopSelection()
                        mapSection.selectWeighStationMarker(marker, extras.withSelected(true))
                        mapSection.hasSearched = weighStation.entity.id
                        mapSection.selectedWeighStationMarker = marker
                        fragment.analytics().track(
                            GenericEvent(
                                "62qz75",
                                "Tap pin",
                                mapOf(
                                    "pin type" to "weigh",
                                    "status" to com.facebook.appevents.cloudbridge.c.D(
                                        entity.lastUpdate.status,
                                        true
                                    ),
                                    "updated_at status" to
                                        (weighStation.lastUpdatedText ?: "")
                                )
                            )
                        )
                        fragment.sheetController?.showWeighStationSheet(weighStation)
                        val context = fragment.requireContext()
                        context.hideKeyboard()
                    }
                }
                return Unit
            }
            10 -> {
                // The pending-tap flag is cleared before any other check, so it is reset on both
                // the new-selection path and the repeat-tap path.
                val mapSection = o_2 as MapSectionController
                mapSection.isMarkerTapPending = false
                val markerModel = first as MarkerModel
                val extras = markerModel.extras
                val fragment = second as FindFuelFragment
                // A tap on the truck stop that is already selected only redraws its marker as
                // SELECTED. Any other stop goes through the full selection path below.
                if (mapSection.selectedTruckStopId != extras.truckStop.id) {
                    val sheet = fragment.sheetController
                    if (sheet != null) {
                        val dialog = sheet.dialog
                        dialog?.dismissAllowingStateLoss()
                        sheet.dialog = null
                    }
                    // The sheet dialog is dismissed and the weigh station selection is cleared
                    // before the new truck stop is marked, so at most one kind of pin is selected
                    // at a time.
                    mapSection.clearWeighStationSelection(false)
                    val truckStop: TruckStopMinimalEntity = extras.truckStop
                    fragment.analytics().track(
                        GenericEvent(
                            "62qz75",
                            "Tap pin",
                            mapOf(
                                "pin type" to
                                    if (fragment.mapModeState() is MapModeState.Parking) "park" else "fuel",
                                "store id" to truckStop.id,
                                "store name" to truckStop.name,
                                "state" to truckStop.state,
                                "personal_price" to truckStop.personalPrice(),
                                "retail_price" to truckStop.retailPrice()
                            )
                        )
                    )
                    // The selection state is written into the marker's extras before
                    // showTruckStopMarker reads it back, so the marker is drawn as SELECTED.
                    extras.markerSelectionState = MarkerSelectionState.SELECTED
                    mapSection.selectedTruckStopId = extras.truckStop.id
                    mapSection.selectedMarkerModel = markerModel
                    mapSection.showTruckStopMarker(extras.truckStop, extras.markerSelectionState, markerModel)
                    val sheetController = fragment.sheetController
                    if (sheetController != null) {
                        val selectedTruckStop = extras.truckStop
                        // Cancels the pending "expandDrawerJob" and sets K to false on the
                        // drawer's bottom sheet behavior, stepping through each link and skipping
                        // silently when any of them is null. The work built from the sheet
                        // controller and the selected stop then runs 250 ms later on the host
                        // fragment's view, and only when that view exists.
                        val hostFragment = sheetController.a_3 as FindFuelFragment
                        hostFragment.cancelJob("expandDrawerJob")
                        val drawerController = hostFragment.drawerController
                        if (drawerController != null) {
                            val drawerSection = (drawerController.a_3 as FindFuelFragment).drawerSection
                            if (drawerSection != null) {
                                val binding = drawerSection.q()
                                if (binding != null) {
                                    BottomSheetBehavior.k(binding.bottomSheet).K = false
                                }
                            }
                        }
                        val view = hostFragment.view
                        view?.postDelayed(
                            androidx.work.impl.constraints.trackers.e(26, sheetController, selectedTruckStop),
                            250L
                        )
                    }
                    // The keyboard is hidden only when the fragment still has a context; a
                    // detached fragment skips this step without failing.
                    val context = fragment.context
                    if (context != null) {
                        context.hideKeyboard()
                    }
                } else {
                    mapSection.showTruckStopMarker(extras.truckStop, MarkerSelectionState.SELECTED, markerModel)
                }
                return Unit
            }
            // Gives the contact list adapter a mutable copy of the new list and dispatches the
            // precomputed DiffResult to it. Unlike branches 5 and 19, it does not call
            // notifyDataSetChanged first.
            11 -> {
                val activity = o_2 as InviteDriversActivity
                val content = first as ArrayList<*>
                activity.contactListAdapter.items = content.toMutableList().uncheckedCast()
                val diffResult = second as DiffUtil.DiffResult
                diffResult.dispatchUpdatesTo(activity.contactListAdapter)
                return Unit
            }
            // Gives the referral adapter a mutable copy of the new list, then dispatches the
            // DiffResult to it; the order lets the dispatched updates refer to positions in the
            // new items.
            12 -> {
                val activity = o_2 as ReferralActivity
                val adapter = activity.referralAdapter()
                val content = first as List<*>
                adapter.items = content.toMutableList().uncheckedCast()
                val diffResult = second as DiffUtil.DiffResult
                diffResult.dispatchUpdatesTo(activity.referralAdapter())
                return Unit
            }
            13 -> {
                // Maps each item's id to its position in the given order and sorts the view
                // model's stops with RouteOrderComparator using that map. For items [X, Y, Z] the
                // map is {X: 0, Y: 1, Z: 2}. When an id appears twice, toMap keeps its last index.
                val items = first as List<NamedItem>
                val viewModel = second as RoutePlannerViewModel
                // Any Throwable from the sort or from refreshStops is swallowed, so a failed
                // reorder leaves the stops as they were at the point of failure and the body still
                // returns Unit.
                try {
                    val weighedIds = items.mapIndexed { index, item -> item.id to index }.toMap()
                    val stops = viewModel.stops
                    // Lists with zero or one stop are not sorted, but refreshStops still runs for
                    // them.
                    if (stops.size > 1) {
                        stops.sortWith(RouteOrderComparator(weighedIds, 0))
                    }
                    viewModel.refreshStops()
                } catch (_: Throwable) {
                }
                return Unit
            }
            14 -> {
                val context = first as Context
                val url = second as String
                // Loads the image synchronously as a bitmap.
                val loaded = runCatching {
                    val requestManager = com.bumptech.glide.b.c(context)
                    val request = com.bumptech.glide.i(
                        requestManager.a_3,
                        requestManager,
                        Bitmap::class.java,
                        requestManager.b
                    ).a(com.bumptech.glide.k.k_2).B(url)
                    val future = com.bumptech.glide.request.e<Bitmap>()
                    request.z(future, future, request, com.bumptech.glide.util.e.b)
                    future.get() as Bitmap
                }
                // Returns the loaded Bitmap, or null when the load throws; a failure never
                // propagates to the caller.
                var bitmap: Bitmap? = null
                if (loaded.isSuccess) {
                    bitmap = loaded.getOrNull()
                } else {
                    val error = loaded.exceptionOrNull()
                    // Failures are reported to Rollbar only when the default environment is
                    // EnvironmentEntity.Production, at DEBUG level with the message "error loading
                    // share image". In other environments the failure is dropped without a report.
                    if (error != null &&
                        (ShareHelper.environmentManager.value as EnvironmentManagerImpl)
                            .defaultEnvironment is EnvironmentEntity.Production
                    ) {
                        val rollbar = com.rollbar.android.a.i()
                        val level = Level.DEBUG
                        val notifier = rollbar.a_3
                        val wrapper = com.rollbar.notifier.wrapper.a(error)
                        // An Exception raised while sending the report is logged through the
                        // notifier's static logger instead of propagating.
                        try {
                            notifier.a(wrapper, null, "error loading share image", level, false)
                        } catch (exception: Exception) {
                            com.rollbar.notifier.a.g.error(
                                "Error while processing payload to send to Rollbar: {}",
                                exception
                            )
                        }
                    }
                }
                return bitmap
            }
            15 -> {
                // writeBytes replaces any previous content of the receiver file with the
                // downloaded bytes, and the snackbar is shown only after the write returns. An I/O
                // failure throws out of this body before the snackbar appears.
                val file = o_2 as File
                file.writeBytes((first as DownloadSuccess).bytes)
                val fragment = second as MsaStatementsFragment
                val root = fragment.requireBinding().statusLayout.root
                showSnackbar(2, root)
                return Unit
            }
            16 -> {
                val pagingData = o_2 as androidx.paging.x1
                val adapter = first as TransactionsAdapter
                val lifecycle = (second as MsaTransactionsListFragment).lifecycle
                // Hands the receiver paging data to the transactions adapter, tied to the
                // fragment's lifecycle so that submission follows that lifecycle.
                adapter.submitData(lifecycle, pagingData)
                return Unit
            }
            17 -> {
                val binding = first as RecyclerListBinding
                val loadState = o_2 as androidx.paging.r
                // The empty-state group changes visibility only when the c state is a k0 whose a_3
                // is true. It is then shown when the adapter has no items (itemCount below 1) and
                // hidden otherwise. For any other c state, its visibility stays as it was.
                val refreshState = loadState.c
                if (refreshState is androidx.paging.k0 && refreshState.a_3) {
                    binding.emptyStateGroup.setVisible(
                        (second as TransactionsAdapter).itemCount < 1
                    )
                }
                // The loading section is visible whenever either the a or the c state is a j0, and
                // hidden otherwise, on every call.
                binding.sectionPageLoading.setVisible(
                    loadState.a is androidx.paging.j0 ||
                        loadState.c is androidx.paging.j0
                )
                return Unit
            }
            18 -> {
                val viewModel = o_2 as BeneficialOwnerViewModel
                // Both card lines are set before updateState runs, so the updated state sees the
                // two new lines together and never just one of them.
                viewModel.cardRequest.card.setCardLine1(first as String)
                viewModel.cardRequest.card.setCardLine2(second as String)
                viewModel.updateState()
                return Unit
            }
            19 -> {
                val activity = o_2 as TruckStopDetailsActivity
                val adapter = activity.detailsAdapter()
                val content = first as List<*>
                adapter.items = content.toMutableList().uncheckedCast()
                adapter.notifyDataSetChanged()
                val diffResult = second as DiffUtil.DiffResult
                diffResult.dispatchUpdatesTo(activity.detailsAdapter())
                return Unit
            }
            20 -> {
                // The analytics event is tracked before any check, so it is sent even when the
                // recommendation has no truck stop and nothing else changes.
                val activity = o_2 as TurnByTurnNavigationActivity
                val recommendation = first as RouteRecommendationUiModel
                val turnByTurnUiModel = second as TurnByTurnUiModel?
                activity.analytics().track(TapNavigationGetFuelCode)
                val truckStop = recommendation.truckStop
                if (truckStop != null) {
                    // Null text fields of the truck stop become empty strings, and the flag passed
                    // in the eighth position is false.
                    val uiModel = TruckStopMinimalUiModel(
                        truckStop.name,
                        truckStop.locationText ?: "",
                        truckStop.state,
                        truckStop.description ?: "",
                        truckStop.streetAddress ?: "",
                        truckStop.chain ?: "",
                        truckStop.instructions ?: "",
                        false,
                        truckStop
                    )
                    val truckStopRecommendation = RouteStopModel.TruckStop(uiModel)
                    val viewModel = activity.navigationViewModel()
                    val currentTimeline = viewModel.routeStops?.toMutableList()
                    // When routeStops is null, no stop is inserted, updateRoute is not called and
                    // no navigation state is posted. The fragment update below still runs.
                    if (currentTimeline != null) {
                        // Inserts the stop before the destination.
                        if (currentTimeline.size > 1) {
                            currentTimeline.add(currentTimeline.size - 1, truckStopRecommendation)
                        } else {
                            currentTimeline.add(truckStopRecommendation)
                        }
                        viewModel.routeStops = currentTimeline
                        viewModel.updateRoute()
                        // A new TurnByTurnState is posted only when a TurnByTurnUiModel was
                        // passed. postValue hands the value to observers later on the main thread,
                        // not during this call.
                        if (turnByTurnUiModel != null) {
                            viewModel.navigationState.postValue(
                                TurnByTurnState(turnByTurnUiModel)
                            )
                        }
                    }
                    // The result of F with the tag "FuelRecommendationFragment" is updated only
                    // when it is a FuelStopRecommendationFragment. isStopAdded is set first, so
                    // the title, actions and recommendations are refreshed with the new flag.
                    val fragment = activity.supportFragmentManager.F("FuelRecommendationFragment")
                    val recommendationFragment = fragment as? FuelStopRecommendationFragment
                    recommendationFragment?.let {
                        it.isStopAdded = true
                        it.updateTitle()
                        it.updateActions()
                        it.updateRecommendations()
                    }
                }
                return Unit
            }
            21 -> {
                val controller = o_2 as com.google.accompanist.systemuicontroller.b
                // The value held by the n3 state must be a Number; it is converted to Float and
                // combined with the c field of the bottom sheet object to produce the color
                // written to statusBarColor.
                val color = androidx.compose.ui.graphics.u.b(
                    (first as com.stripe.android.uicore.elements.bottomsheet.d).c,
                    ((second as androidx.compose.runtime.n3).value as Number).toFloat()
                )
                val androidController = controller as com.google.accompanist.systemuicontroller.a
                androidController.c?.s(false)
                androidController.b?.statusBarColor = androidx.compose.ui.graphics.d0.D(color)
                return Unit
            }
            22 -> {
                val analytics = o_2 as com.stripe.android.link.analytics.b
                val executor = analytics.a_3
                val factory = analytics.b_3
                val event = first as com.stripe.android.customersheet.analytics.f
                val params = second as Map<String, Any?>?
                val request = factory.a(event, params ?: emptyMap())
                (executor as com.stripe.android.core.networking.p).a(request)
                return Unit
            }
            23 -> {
                val state = o_2 as VerificationViewState
                // Nothing happens unless the state's a_3 flag is true. The keyboard step is
                // skipped when no u2 is passed.
                if (state.a_3) {
                    (first as androidx.compose.ui.focus.m).b(true)
                    val keyboard = second as androidx.compose.ui.platform.u2?
                    if (keyboard != null) {
                        (keyboard as androidx.compose.ui.platform.u1).a()
                    }
                }
                return Unit
            }
            24 -> {
                val walletState = second as com.stripe.android.link.ui.wallet.q1
                // A null configuration does nothing. With a configuration, f receives true after
                // the launcher is called, or false when no launcher is available.
                val configuration = o_2 as FinancialConnectionsSheetConfiguration?
                if (configuration != null) {
                    val launcher = first as com.stripe.android.financialconnections.launcher.h?
                    if (launcher != null) {
                        launcher.a(configuration, null)
                        walletState.f(true)
                    } else {
                        walletState.f(false)
                    }
                }
                return Unit
            }
            // Returns the redirect target of url without following it. Both timeouts are 10000 ms
            // and redirects are not followed. For HTTPS connections, the setup object's b_3 hook
            // is invoked with the connection before the header is read.
            25 -> {
                val url = first as String
                val fallback: Any? = url
                val connectionSetup = second as androidx.compose.foundation.text.input.internal.o
                // Reads the redirect target without following it; falls back to the given URL.
                var openedConnection: HttpURLConnection? = null
                try {
                    val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection())
                        as URLConnection
                    val httpConnection = connection as HttpURLConnection
                    // The connection is recorded before any setting is applied, so the finally
                    // block disconnects it even when a later step throws.
                    openedConnection = httpConnection
                    httpConnection.connectTimeout = 10000
                    httpConnection.readTimeout = 10000
                    httpConnection.instanceFollowRedirects = false
                    if (httpConnection is HttpsURLConnection) {
                        (connectionSetup.b_3 as com.stripe.android.paymentelement.embedded.a)
                            .invoke(httpConnection)
                    }
                    val location = httpConnection.getHeaderField("Location")
                    // An absent or empty Location header returns the original url. Otherwise the
                    // header value is returned exactly as sent.
                    return if (location == null || location.isEmpty()) {
                        url
                    } else {
                        location
                    }
                } catch (_: Throwable) {
                } finally {
                    openedConnection?.disconnect()
                }
                // Reached only when something in the try block threw, such as a malformed URL, a
                // timeout or a cast failure; the original url is returned in that case.
                return fallback
            }
            26 -> {
                val initMessage = o_2 as JSONObject
                val bridge = second as com.stripe.android.shoppay.bridge.e
                val args: ShopPayArgs = bridge.e
                // Throws IllegalArgumentException when h returns null for the init message, so no
                // response is built from a request that could not be parsed.
                val handleClickRequest = bridge.a_3.h(initMessage) as HandleClickRequest?
                    ?: throw IllegalArgumentException(
                        "Failed to parse handle click request"
                    )
                com.stripe.android.shoppay.bridge.e.b(
                    bridge,
                    "Parsed handle click request: $handleClickRequest"
                )
                // The bridge's optional j callback runs after the request is parsed and before the
                // response is built; when j is null, it is skipped.
                bridge.j?.invoke()
                val config: PaymentSheet.ShopPayConfiguration = args.a
                val lineItems = config.lineItems.map { lineItem ->
                    com.stripe.android.shoppay.bridge.a0.b(lineItem)
                }
                // Shipping rates are converted only when the configuration requires a shipping
                // address. Otherwise null is passed instead of the list, while line items are
                // always converted.
                val shippingRates = config.shippingRates.takeIf {
                    config.shippingAddressRequired
                }?.map { shippingRate ->
                    com.stripe.android.shoppay.bridge.a0.c(shippingRate)
                }
                return com.stripe.android.shoppay.bridge.e.c(
                    com.stripe.android.shoppay.bridge.o(
                        lineItems,
                        shippingRates,
                        config.billingAddressRequired,
                        config.emailRequired,
                        true,
                        config.shippingAddressRequired,
                        config.allowedShippingCountries,
                        args.f_2,
                        config.shopId
                    )
                )
            }
            27 -> {
                val reporter = first as com.stripe.android.stripe3ds2.observability.c
                val error = second as Throwable
                // Any failure while building or sending the error report is caught and passed to
                // d_2.o with the message "Failed to send error report.", so this branch always
                // returns Unit.
                val sent = runCatching {
                    com.stripe.android.stripe3ds2.observability.c.a(reporter, reporter.b(error))
                }
                val failure = sent.exceptionOrNull()
                if (failure != null) {
                    reporter.d_2.o("Failed to send error report.", failure)
                }
                return Unit
            }
            28 -> {
                // Calls com.facebook.appevents.o.A on the receiver only when both state values are
                // true; if either is false, nothing happens.
                if ((first as androidx.compose.runtime.i1).value as Boolean &&
                    (second as androidx.compose.runtime.i1).value as Boolean
                ) {
                    com.facebook.appevents.o.A(o_2 as androidx.compose.ui.focus.i, 1)
                }
                return Unit
            }
            else -> {
                // Every n outside 0 to 28 lands here. It builds an event from the receiver's
                // current value c and the previous entry held in the state, and passes it to the
                // function in p.
                val current = (o_2 as androidx.navigation.i0).c()
                val previous = (second as androidx.compose.runtime.i1).value as androidx.navigation.k?
                val event = com.stripe.android.uicore.navigation.a(current, previous)
                (first as Function1<Any?, Any?>).invoke(event)
                return Unit
            }
        }
    }
}
