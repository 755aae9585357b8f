package com.brarilia.brarilia.route.adapter

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

/**
 * @property item [PreferenceOptionItem] containing a [TruckStopChainEntity]
 */
class TruckStopBrandItem(val item: PreferenceOptionItem) : Action<PreferenceOptionItem>
