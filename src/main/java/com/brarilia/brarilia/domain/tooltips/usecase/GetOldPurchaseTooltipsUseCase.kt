/*
 * Binds the shared tooltip flow to the "old_pay" group, while the parent's flag check, stored
 * lookup and refresh stay unchanged.
 */
package com.brarilia.brarilia.domain.tooltips.usecase

import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.tooltips.repository.TooltipsRepository

class GetOldPurchaseTooltipsUseCase(
    parametersRepository: ParametersRepository,
    tooltipsRepository: TooltipsRepository
) : GetTooltipsByGroupUseCase(parametersRepository, tooltipsRepository) {
    override val group: String
        get() = "old_pay"
}
