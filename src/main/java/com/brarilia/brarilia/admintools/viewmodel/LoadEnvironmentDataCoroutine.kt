/*
 * Runs one load for AdminToolsViewModel, mapping use case data into UI models and posting them to
 * the matching LiveData.
 */
package com.brarilia.brarilia.admintools.viewmodel

import com.brarilia.brarilia.admintools.viewmodel.mapper.toEnvironmentUiModel

// Kind 0 loads the experiment variants, any other kind the selected environment.
class LoadEnvironmentDataCoroutine(
    private val viewModel: AdminToolsViewModel,
    private val kind: Int
) {

    suspend fun load() {
        when (kind) {
            0 -> {
                // When dataOrNull is null nothing is posted and observers keep the previous value;
                // postValue lets this run off the main thread.
                viewModel.getAllExperimentVariantsUseCase.getResult().dataOrNull?.let { variants ->
                    viewModel.featureFlagsLiveData.postValue(variants.map(viewModel.featureFlagToUiModel::toFeatureFlagUiModel))
                }
            }
            else -> {
                viewModel.getSelectedEnvironmentUseCase.getResult().dataOrNull?.let { selected ->
                    viewModel.selectedEnvironmentLiveData.postValue(selected.toEnvironmentUiModel())
                }
            }
        }
    }
}
