/*
 * Returns the tooltips of the subclass's group, gated by a parameter flag. If the flag is on, a
 * non-empty stored group list is returned; otherwise the full list is loaded, replaces storage,
 * and is filtered and sorted.
 */
package com.brarilia.brarilia.domain.tooltips.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity
import com.brarilia.brarilia.domain.tooltips.repository.TooltipsRepository

abstract class GetTooltipsByGroupUseCase(
    private val parametersRepository: ParametersRepository,
    private val tooltipsRepository: TooltipsRepository
) : SimpleUseCase<List<TooltipEntity>> {

    abstract val group: String

    override suspend fun getResult(): Result<List<TooltipEntity>> {
        // A failed lookup or a null value counts as disabled, so only an explicit true passes the
        // check below.
        val parameter = parametersRepository.getByCode("tool_tips_on_truck_stop_view")
        val toolTipsEnabled = when (parameter) {
            is Result.Success -> parameter.data?.valueAsBoolean
            else -> false
        }

        if (toolTipsEnabled != true) {
            return Result.Failure(Error.InternalError(message = "Tooltips are disabled"))
        }

        // Cached tooltips win; an empty or failed lookup triggers a full refresh
        return when (val result = tooltipsRepository.getByGroup(group)) {
            is Result.Success -> {
                when (result.data.isNotEmpty()) {
                    true -> Result.Success(result.data)
                    else -> fetch(group)
                }
            }
            else -> fetch(group)
        }
    }

    private suspend fun fetch(group: String): Result<List<TooltipEntity>> {
        // A failed load is returned unchanged and leaves storage untouched.
        return when (val result = tooltipsRepository.getAll()) {
            is Result.Success -> {
                // Storage is cleared before saving so that entries missing from the new list do
                // not remain; the results of both calls are ignored.
                tooltipsRepository.deleteAll()
                tooltipsRepository.saveAll(result.data)
                // For example, ez_pay items at index 2, at index 1 but inactive, and one old_pay
                // item yield only the index-2 item for ez_pay.
                Result.Success(
                    result.data.toMutableList()
                    .filter { it.group == group && it.active }
                    .sortedBy { it.index }
                )
            }
            else -> result
        }
    }
}
