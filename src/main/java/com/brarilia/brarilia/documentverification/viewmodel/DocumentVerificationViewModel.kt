package com.brarilia.brarilia.documentverification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.account.entity.DocVEntity
import com.brarilia.brarilia.domain.account.entity.DocumentVerificationState
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The upload page's state: a picked document is kept as the driver's document reference
 * (SaveDocumentReferenceIdUseCase) and sent to the backend's document check (VerifyDocumentUseCase).
 */
class DocumentVerificationViewModel(
    private val saveDocumentReferenceIdUseCase: ComplexUseCase<DocVEntity, Boolean>,
    private val verifyDocumentUseCase: SimpleUseCase<DocumentVerificationState>
) : BaseViewModel() {

    private val state = MutableLiveData<DocumentVerificationState>()

    fun uploadState(): LiveData<DocumentVerificationState> = state

    /** [reference] names the picked document (its content address); a new uuid marks this upload. */
    fun uploadDocument(reference: String) {
        runJobAndCancelPrevious("upload-document", viewModelScope.launch {
            saveDocumentReferenceIdUseCase.getResult(DocVEntity(reference, UUID.randomUUID().toString()))
            val result = verifyDocumentUseCase.getResult()
            // A missing reference (the save failed) ends in Error; the check's own answer is kept.
            state.value = (result as? Result.Success)?.data ?: DocumentVerificationState.Error
        })
    }
}
