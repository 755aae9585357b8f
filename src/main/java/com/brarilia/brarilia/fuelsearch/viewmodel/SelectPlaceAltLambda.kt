// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that saves a picked place: a searched place through saveLocation, a truck stop
 * through saveTruckStopSearchUseCase with its minimalEntity. Any other model saves nothing and
 * returns Unit at once.
 */
class SelectPlaceAltLambda(
  val model: PlaceUiModel,
  val viewModel: FindFuelViewModel,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  /**
   * 0 before the first run, 1 after waiting on saveLocation, 2 after waiting on the truck-stop
   * save.
   */
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    // A new instance is built per start so every launch has its own label, and the scope value is
    // not used.
    val lambda = SelectPlaceAltLambda(model, viewModel, completion as Continuation<Any?>)
    return lambda as Continuation<kotlin.Unit>
  }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
    (create(p1, p2) as SelectPlaceAltLambda).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(p1: Result<Any?>): Any? {
    val result = p1
    when (label) {
      0 -> {
        // A failure passed in at start is rethrown before any save begins.
        result.getOrThrow()
        when (model) {
          is PlaceUiModel.SearchedPlaceUiModel -> {
            // label is set before the call, so if the call suspends, the resume lands in the 1, 2
            // branch.
            label = 1
            if (viewModel.saveLocation(model.placeEntity, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          is PlaceUiModel.TruckStopModel -> {
            label = 2
            if (viewModel.dependencies.saveTruckStopSearchUseCase.getResult(model.truckStop.minimalEntity,
                  this) === COROUTINE_SUSPENDED
            ) {
              return COROUTINE_SUSPENDED
            }
          }
        }
      }
      // Each save's outcome is only checked for an exception, and any value it returns is dropped.
      1, 2 -> result.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return kotlin.Unit
  }
}
