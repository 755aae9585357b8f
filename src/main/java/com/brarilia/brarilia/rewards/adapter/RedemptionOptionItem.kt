/*
 * Wraps a redemption option as the action that a redeem tap sends.
 */
package com.brarilia.brarilia.rewards.adapter

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption

class RedemptionOptionItem(val option: RedemptionOption): Action<RedemptionOption>
