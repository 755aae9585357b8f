/*
 * Asks the active-announcement use case for the installed app's version name and maps its Result
 * onto loadingState for observers. A success carries the announcement itself, and only one kind of
 * failure is turned into a state.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AnnouncementDisabledState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AnnouncementSelected

/**
 * The active announcement for the installed version: AnnouncementSelected on loadingState, or
 * AnnouncementDisabledState when none is active. Other failures post nothing.
 */
suspend fun FindFuelViewModel.LoadAnnouncementLambda() {
  val vm = this
  val response = vm.dependencies.let {
    // The use case is fetched and called from the same dependencies object, keyed by the running
    // app's versionName.
    it.getActiveAnnouncementUseCase.getResult(it.appInformationManager.versionName)
  }
  when (response) {
    is Result.Success -> {
      val announcement = response.data
      vm.loadingState.postValue(AnnouncementSelected(announcement))
    }
    is Result.Failure -> {
      val error = response.error
      // The type check smart-casts error so its state can be read, and any other error type skips
      // the post entirely.
      if (error is Error.BusinessLogicError &&
        error.state is GetActiveAnnouncementUseCase.UpgradeErrorStates.AnnouncementDisabled
      ) {
        vm.loadingState.postValue(AnnouncementDisabledState)
      }
    }
  }
}
