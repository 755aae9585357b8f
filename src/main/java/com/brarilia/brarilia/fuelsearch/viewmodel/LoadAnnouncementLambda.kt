// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AnnouncementDisabledState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AnnouncementSelected
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class LoadAnnouncementLambda(
  val viewModel: FindFuelViewModel,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda = LoadAnnouncementLambda(viewModel, completion as Continuation<Any?>)
    return lambda as Continuation<kotlin.Unit>
  }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
    (create(p1, p2) as LoadAnnouncementLambda).invokeSuspend(kotlin.Result.success(Unit))

  public override fun invokeSuspend(p1: kotlin.Result<Any?>): Any? {
    var result: Any?
    val vm = viewModel
    when (label) {
      0, 1 -> {
        result = p1.getOrThrow()
        if (label == 0) {
          label = 1
          result = vm.dependencies.let {
            it.getActiveAnnouncementUseCase.getResult(it.platformInformationManager.versionName,
                this)
          }
          if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        val response = result as Result<*>
        when (response) {
          is Result.Success -> {
            val announcement = response.data as AnnouncementEntity
            vm.loadingState.postValue(AnnouncementSelected(announcement))
          }
          is Result.Failure -> {
            when (val error = response.error) {
              is Error.BusinessLogicError -> when (error.state) {
                is GetActiveAnnouncementUseCase.UpgradeErrorStates.AnnouncementDisabled -> {
                  vm.loadingState.postValue(AnnouncementDisabledState)
                }
              }
            }
          }
        }
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return kotlin.Unit
  }
}
