/*
 * Wraps one WeighStationUpdateUiModel as one item of the weigh station list.
 */
package com.brarilia.brarilia.weighstations.adapter.model

import com.brarilia.brarilia.weighstations.model.WeighStationUpdateUiModel

data class Update(val update: WeighStationUpdateUiModel) : WeighStationListItem()
