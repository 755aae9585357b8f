/*
 * Acts as a two-argument suspend lambda with nine bodies: starting two pointer-input handlers,
 * calling a session-replay helper, logging an event file's counts and passing its name on,
 * fetching remote configuration, swapping a list adapter's items, rebuilding route polylines,
 * launching a marker update, or making a guarded call that reports and rethrows failures. Up to
 * four captured values live in o_2, p, q and r, and their meaning is set by the case. invoke has
 * create copy them into a fresh instance bound to the new continuation, then runs its body. Case 5
 * computes a list diff and launches case 4 on the main dispatcher to apply it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.text

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.android.sessionreplay.config.ConfigManager
import com.amplitude.android.sessionreplay.config.RemoteConfig
import com.amplitude.android.sessionreplay.config.RemoteConfigServer
import com.amplitude.b3
import com.amplitude.h3
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.adapter.TruckStopDetailsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.diffcallback.TruckStopDiffCallback
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapSectionController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MarkerUpdateTask
import com.brarilia.brarilia.fuelsearch.model.MarkerModel
import com.brarilia.brarilia.maps.model.RoutePolylineUiModel
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/* Several coroutine bodies share this class; [n] selects the one that runs. */
class j0 : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Fixed per instance; create copies it, except that any value outside 0 to 7 becomes 8.
     */
    @JvmField val n: Int
    /**
     * Mutable because create assigns it after construction in cases 0, 7 and the fallback, where
     * it holds invoke's first argument, such as the scope for case 0 or the Result for case 7.
     */
    @JvmField var o_2: Any? = null
    /**
     * Each branch casts these to its own types, so a mismatched value fails with a
     * ClassCastException when the body runs.
     */
    @JvmField val p: Any?
    @JvmField val q: Any?
    @JvmField val r: Any?

    constructor(view: View, logger: com.amplitude.common.b, list: List<*>, pair: Pair<*, *>, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        // Fixed to case 1; the arguments are stored in a different order than they are passed,
        // with the pair in p, the list in q and the logger in r, matching the casts in
        // invokeSuspend.
        n = 1
        o_2 = view
        p = pair
        q = list
        r = logger
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, caseId: Int) : super(2, completion as Continuation<Any?>?) {
        n = caseId
        o_2 = first
        p = second
        q = third
        r = fourth
    }

    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, caseId: Int) : super(2, completion as Continuation<Any?>?) {
        n = caseId
        p = second
        q = third
        r = fourth
    }

    /**
     * Every branch first calls getOrThrow, so a failure result is rethrown before any work; on the
     * invoke path the result is always success(Unit), so that call does nothing.
     */
    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (n) {
            0 -> {
                result.getOrThrow()
                val scope = o_2 as CoroutineScope
                val pointerScope = p as androidx.compose.ui.input.pointer.y
                // Both children start undispatched, so each runs on the current thread up to its
                // first suspension before the next launch; they share the same pointer scope.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = i0(pointerScope, q as m1, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = androidx.compose.foundation.b(pointerScope, r as androidx.compose.foundation.text.selection.v0, null, 9) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            1 -> {
                result.getOrThrow()
                return com.amplitude.android.internal.a.a(o_2 as View, p as Pair<*, *>, q as List<*>, r as com.amplitude.common.b)
            }
            2 -> {
                val zipFileName = p as String
                result.getOrThrow()
                val handler = o_2 as com.amplitude.core.utilities.l
                val logger = handler.e
                // Only the last two dash-separated parts of the name are logged, so "a-b-c-d"
                // prints [c, d]; with no logger the log is skipped, but the call below still runs.
                logger?.debug(
                    "--> remove file: ${zipFileName.split("-").takeLast(2)}, " +
                        "dropped events: ${(q as ArrayList<*>).size}, retry events: ${(r as ArrayList<*>).size}",
                )
                handler.a.i(zipFileName)
                return Unit
            }
            3 -> {
                val configManager = o_2 as ConfigManager
                result.getOrThrow()
                try {
                    val server: RemoteConfigServer = configManager.remoteConfigServer
                    val apiKey = configManager.apiKey
                    val packageName = (p as Context).packageName
                    // The fetch receives the manager's API key, the app's package name, the path
                    // in q and the manager's storage.
                    val incomingRemoteConfig: RemoteConfig? = server.fetch(apiKey, packageName, q as String, configManager.storage)
                    // A null config is logged and returns early, which skips logConfig at the end;
                    // a thrown exception instead falls through to it.
                    if (incomingRemoteConfig == null) {
                        configManager.sessionReplayLogger.f(com.amplitude.android.internal.locators.b(configManager, 10))
                        return Unit
                    }
                    configManager.sessionReplayLogger.e(h3.d)
                    // The source is marked remote before the update, so it reads remote even if
                    // updateConfigWithRemoteConfig throws.
                    configManager.configSource = "remote"
                    configManager.updateConfigWithRemoteConfig(incomingRemoteConfig, r as Function2<*, *, *>)
                } catch (e: Exception) {
                    // Any Exception from fetch or update is logged here rather than propagated,
                    // and logConfig still runs afterwards.
                    configManager.sessionReplayLogger.b(b3(1, e), e)
                }
                configManager.logConfig()
                return Unit
            }
            4 -> {
                result.getOrThrow()
                com.facebook.appevents.internal.d.X(o_2 as RecyclerView)
                val adapter = p as TruckStopDetailsAdapter
                val list = q as ArrayList<*>
                val truckStops = adapter.truckStops
                // The adapter's list is replaced in place before the notifications, so the adapter
                // reads the new items when it rebinds.
                truckStops.clear()
                truckStops.addAll(list)
                adapter.notifyDataSetChanged()
                (r as DiffUtil.DiffResult).dispatchUpdatesTo(adapter)
                return Unit
            }
            5 -> {
                result.getOrThrow()
                val adapter = o_2 as TruckStopDetailsAdapter
                val list = p as ArrayList<*>
                // The diff is computed against the adapter's current items while they are still
                // unchanged; case 4, launched on the main dispatcher in the fragment's lifecycle
                // scope, then replaces them and dispatches this same diff.
                val diffResult = DiffUtil.calculateDiff(TruckStopDiffCallback(3, adapter.truckStops, list))
                (q as FindFuelFragment).lifecycleScope.launch(Dispatchers.Main, block = j0(r as RecyclerView, adapter, list, diffResult, null, 4) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            6 -> {
                // The two collection calls run before the polylines are rebuilt from the model in
                // r.
                result.getOrThrow()
                (o_2 as com.google.maps.android.collections.d).a()
                (p as com.google.maps.android.collections.f).a()
                (q as MapSectionController).buildRoutePolylines(r as RoutePolylineUiModel)
                return Unit
            }
            7 -> {
                val markerResult = o_2 as Result<*>
                result.getOrThrow()
                // Only a Success result starts a marker update on the main dispatcher; any other
                // result ends the body with no effect.
                if (markerResult is Result.Success<*>) {
                    (p as FindFuelFragment).lifecycleScope.launch(Dispatchers.Main, block = MarkerUpdateTask(q as MarkerModel, r as MapSectionController, markerResult, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            else -> {
                result.getOrThrow()
                val target = p as androidx.work.impl.model.i
                val first = q as String
                val second = r as String
                // runCatching collects any throwable from the call. If one occurs, it is first
                // passed to c on the object in target.c_2 and then rethrown wrapped in
                // SDKRuntimeException; otherwise the call's value is returned.
                val outcome = runCatching { androidx.work.impl.model.i.e(target, first, second) }
                outcome.exceptionOrNull()?.let { (target.c_2 as com.stripe.android.stripe3ds2.observability.c).c(it) }
                outcome.exceptionOrNull()?.let { throw SDKRuntimeException(it) }
                return outcome.getOrNull()
            }
        }
    }

    /**
     * Cases 0, 7 and the fallback use the three-value constructor and put value into o_2; the
     * other cases copy o_2 and ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created: j0 = when (n) {
            7 -> {
                val foundationCompanion1 = j0(p as FindFuelFragment, q as MarkerModel, r as MapSectionController, completion, 7)
                foundationCompanion1.o_2 = value
                foundationCompanion1
            }
            0 -> {
                val result2 = j0(p as androidx.compose.ui.input.pointer.y, q as m1, r as androidx.compose.foundation.text.selection.v0, completion, 0)
                result2.o_2 = value
                result2
            }
            1 -> {
                val view = o_2 as View
                val pair = p as Pair<*, *>
                val list = q as List<*>
                val logger = r as com.amplitude.common.b
                // Uses the dedicated constructor, whose argument order keeps the pair, list and
                // logger in the same fields.
                j0(view, logger, list, pair, completion)
            }
            2 -> {
                val handler = o_2 as com.amplitude.core.utilities.l
                val zipFileName = p as String
                val droppedEvents = q as ArrayList<*>
                val retryEvents = r as ArrayList<*>
                j0(handler, zipFileName, droppedEvents, retryEvents, completion, 2)
            }
            3 -> {
                val configManager = o_2 as ConfigManager
                val context = p as Context
                val path = q as String
                val callback = r as Function2<*, *, *>
                j0(configManager, context, path, callback, completion, 3)
            }
            4 -> {
                val recyclerView = o_2 as RecyclerView
                val adapter = p as TruckStopDetailsAdapter
                val list = q as ArrayList<*>
                val changes = r as DiffUtil.DiffResult
                val foundationCompanion = j0(recyclerView, adapter, list, changes, completion, 4)
                foundationCompanion
            }
            5 -> {
                val adapter = o_2 as TruckStopDetailsAdapter
                val list = p as ArrayList<*>
                val fragment = q as FindFuelFragment
                val recyclerView = r as RecyclerView
                val foundationCompanion2 = j0(adapter, list, fragment, recyclerView, completion, 5)
                foundationCompanion2
            }
            6 -> {
                val markerCollection = o_2 as com.google.maps.android.collections.d
                val polylineCollection = p as com.google.maps.android.collections.f
                val mapSectionController = q as MapSectionController
                val roadsUiModel = r as RoutePolylineUiModel
                val foundationCompanion3 = j0(markerCollection, polylineCollection, mapSectionController, roadsUiModel, completion, 6)
                foundationCompanion3
            }
            else -> {
                // The fallback always creates case 8, so an instance whose n is 9 yields a copy
                // whose n is 8, which runs the same fallback body.
                val foundationCompanion4 = j0(p as androidx.work.impl.model.i, q as String, r as String, completion, 8)
                foundationCompanion4.o_2 = value
                foundationCompanion4
            }
        }
        return created as Continuation<Unit>
    }

    /**
     * Case 7 expects a Result as its first argument and every other case a CoroutineScope; a wrong
     * type throws ClassCastException. The body's return value is passed straight back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (n) {
            7 -> return (create(p1 as Result<*>, p2 as Continuation<*>) as j0).invokeSuspend(kotlin.Result.success(Unit))
            else -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as j0).invokeSuspend(kotlin.Result.success(Unit))
        }
    }
}
