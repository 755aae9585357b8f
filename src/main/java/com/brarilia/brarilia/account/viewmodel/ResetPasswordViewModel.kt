package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.ComplexUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ResetPasswordViewModel(
   val resetUserPasswordUseCase: ComplexUseCase,
   val errorManager: AppContext
) : JobsViewModel() {

   val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

   /**
    * Each holder is created on first access and the same instance is returned afterwards.
    */
   val messageState by lazy { MutableLiveData<BaseMessageState>() }
   val stateLiveData by lazy { MutableLiveData<ResetPasswordViewState>() }
   val eventLiveData by lazy { MutableLiveData<Any>() }

   /**
    * These start null; ResetPasswordAction does nothing until token and password are set.
    */
   var token: String? = null
   var password: String? = null
   var confirmation: String? = null

}
