/*
 * Wraps exactly one LoadUiModel, where LoadsLoadedState holds a whole list.
 */
package com.brarilia.brarilia.loadboard.state

import com.brarilia.brarilia.loadboard.model.LoadUiModel

class LoadUiLoadedState(val load: LoadUiModel) : RefreshingState()
