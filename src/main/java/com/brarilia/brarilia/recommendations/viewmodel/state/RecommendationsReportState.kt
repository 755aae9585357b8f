/*
 * Defines the states a recommendations report can be in. Empty carries an Int radius, Generated
 * the list items to show, and Failure a message.
 */
package com.brarilia.brarilia.recommendations.viewmodel.state

import com.brarilia.brarilia.recommendations.adapter.model.RecommendationsListItem

sealed class RecommendationsReportState {
    object Loading : RecommendationsReportState()

    object Success : RecommendationsReportState()

    class Failure(val message: String) : RecommendationsReportState()

    class Empty(val radius: Int) : RecommendationsReportState()

    class Generated(val items: List<RecommendationsListItem>) : RecommendationsReportState()
}
