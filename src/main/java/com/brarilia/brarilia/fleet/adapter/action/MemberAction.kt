/*
 * Carries the MemberItem of a tapped member row to the click callback.
 */
package com.brarilia.brarilia.fleet.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fleet.adapter.model.MemberItem

class MemberAction(val member: MemberItem) : Action<MemberItem>
