/*
 * Wraps one StatementEntity as an Action so a chosen statement can be passed on.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity

class StatementItem(val statement: StatementEntity) : Action<StatementEntity>
