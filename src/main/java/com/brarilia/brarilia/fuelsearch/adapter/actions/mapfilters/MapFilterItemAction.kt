/*
 * Carries an AmenityItem as an Action typed by AmenityItem.
 */
package com.brarilia.brarilia.fuelsearch.adapter.actions.mapfilters

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fuelsearch.model.AmenityItem

class MapFilterItemAction(val item: AmenityItem) : Action<AmenityItem>
