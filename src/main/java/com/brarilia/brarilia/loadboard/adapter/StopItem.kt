/*
 * Wraps a PreferenceOptionItem as a Unit-typed Action, exposed as routeModel.
 */
package com.brarilia.brarilia.loadboard.adapter

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

class StopItem(val routeModel: PreferenceOptionItem) : Action<Unit>
