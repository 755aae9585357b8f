/*
 * Header item actions; the single variant, ViewAllBrariliaStops, is a stateless singleton object.
 */
package com.brarilia.brarilia.dashboard.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel

sealed class MainHeaderItemAction : Action<DashboardContentItemModel.HeaderItem> {
    object ViewAllBrariliaStops : MainHeaderItemAction()
}
