/*
 * Fetches all driver types through the AccountViewModel's dependencies and emits them into the
 * given LiveData scope. On failure nothing is emitted, so the LiveData gets no value.
 */
package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.LiveDataScope
import com.brarilia.brarilia.domain.base.Result

class LoadDriverTypesAction(private val viewModel: AccountViewModel) {

   suspend operator fun invoke(scope: LiveDataScope<Any?>) {
      with (viewModel) {
         val args = dependencies
         val allTypesResult = args.getAllDriverTypesUseCase.getResult()
         if (allTypesResult is Result.Success) {
            scope.emit(allTypesResult.data)
         }
      }
   }

}
