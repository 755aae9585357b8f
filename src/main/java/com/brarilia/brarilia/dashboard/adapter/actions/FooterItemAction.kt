/*
 * Declares the footer item action type, which carries no variants or data.
 */
package com.brarilia.brarilia.dashboard.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel

class FooterItemAction : Action<DashboardContentItemModel.FooterItem>
