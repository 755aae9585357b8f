package com.brarilia.brarilia.domain.fleet.usecase.params

/**
 * Parameters for retrieving member transactions.
 *
 * @param fleetId The ID of the fleet to which the request is for.
 * @param memberId The ID of the member to which the request is for.
 * @param pageSize The number of transactions to retrieve per page.
 * @param page The page number of the transactions to retrieve.
 */
data class MemberTransactionsParams(
    val fleetId: Int,
    val memberId: Int = ALL,
    val pageSize: Int = DEFAULT_PAGE_SIZE,
    val page: Int = 1
) {
    companion object {
        /**
         * memberId falls back to 0 when omitted, and paging is one-based because page defaults to
         * 1.
         */
        const val ALL = 0
        const val DEFAULT_PAGE_SIZE = 25
    }
}
