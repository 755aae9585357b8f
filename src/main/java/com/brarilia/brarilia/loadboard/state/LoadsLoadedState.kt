/*
 * Non-empty search results, each found load already wrapped as LoadUiModel.
 */
package com.brarilia.brarilia.loadboard.state

import com.brarilia.brarilia.loadboard.model.LoadUiModel

/**
 * changeSort posts this only when the search returned at least one load.
 */
class LoadsLoadedState(val loads: List<LoadUiModel>) : LoadedState()
