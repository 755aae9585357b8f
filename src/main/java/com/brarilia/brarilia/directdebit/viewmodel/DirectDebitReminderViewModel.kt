/*
 * Records that the user skipped the direct-debit reminder. It formats the current time with
 * DateUtils.ISOPattern and passes that text to the store's skip use case on the IO dispatcher. It
 * also exposes a read-only Boolean state for the change-payment-method outcome.
 */
package com.brarilia.brarilia.directdebit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.DirectDebitReminderStore
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DirectDebitReminderViewModel(
    private val useCaseStore: DirectDebitReminderStore
) : BaseViewModel() {

    private val mutableChangePaymentMethodState = MutableLiveData<Boolean>()
    val changePaymentMethodState: LiveData<Boolean>
        get() = mutableChangePaymentMethodState

    fun skipUpsell() {
        // this needs to stay open even after viewmodel is cleared
        // as the dialog for this will be dismissed
        GlobalScope.launch(Dispatchers.IO) {
            // If formatting returns null, the let block is skipped and nothing is recorded. The
            // use case's result is ignored either way.
            DateUtils.format(Date(), DateUtils.ISOPattern)?.let {
                useCaseStore.skipDirectDebitReminderUseCase.getResult(it)
            }
        }
    }
}
