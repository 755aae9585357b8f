/*
 * Action holding one PreferenceOptionItem; EquipmentPreferenceAdapter casts click values to this
 * type.
 */
package com.brarilia.brarilia.loadboard.adapter

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

class RouteLoadItem (
    val item : PreferenceOptionItem,
) : Action<Unit>
