// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.fuelsearch.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame for viewModel.isTruckStopSeenTrackingEnabled. Each resume keeps the outcome in result and
 * passes this same object back to that method.
 */
class TruckStopSeenTrackingContinuation(
  val viewModel: FindFuelViewModel,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(p1: Result<Any?>): Any? {
    result = p1
    // Setting the sign bit flags a resumption and leaves the step number in the low bits intact.
    label = label or Int.MIN_VALUE
    return viewModel.isTruckStopSeenTrackingEnabled(this)
  }
}
