/*
 * Holds the use cases and mapper that LoadEnvironmentDataCoroutine reads to fill the two LiveData
 * fields, the selected environment and the feature flag models. The dependencies are internal so
 * that helper can reach them, and this class adds no loading logic itself.
 */
package com.brarilia.brarilia.admintools.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.admintools.viewmodel.mapper.FeatureFlagUiMapper
import com.brarilia.brarilia.admintools.viewmodel.model.EnvironmentUiModel
import com.brarilia.brarilia.admintools.viewmodel.model.FeatureFlagUiModel
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.experiments.usecase.GetAllExperimentVariantsUseCase
import com.brarilia.brarilia.domain.platform.usecase.GetSelectedEnvironmentUseCase

class AdminToolsViewModel(
    internal val getSelectedEnvironmentUseCase: GetSelectedEnvironmentUseCase,
    internal val getAllExperimentVariantsUseCase: GetAllExperimentVariantsUseCase,
    internal val featureFlagToUiModel: FeatureFlagUiMapper
) : JobsViewModel() {

    val selectedEnvironmentLiveData = MutableLiveData<EnvironmentUiModel>()
    val featureFlagsLiveData = MutableLiveData<List<FeatureFlagUiModel>>()

}
