// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.fuelsearch.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FleetCardIssuedContinuation(
  val viewModel: FindFuelViewModel,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  // Locals kept across suspension points by the view model's state machine.
  var spilledFirst: Any? = null
  var spilledSecond: Any? = null
  var spilledInt: Int = 0
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(p1: Result<Any?>): Any? {
    result = p1
    label = label or Int.MIN_VALUE
    return viewModel.isFleetCardIssued(this)
  }
}
