package com.brarilia.brarilia.turnbyturnnavigation.state

import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel

/** Represents a state holding turn-by-turn navigation data.
 *
 * @property turnByTurnUiModel The [TurnByTurnUiModel] containing turn-by-turn navigation data
 */
class TurnByTurnState(
    val turnByTurnUiModel: TurnByTurnUiModel,
) : RouteState()
