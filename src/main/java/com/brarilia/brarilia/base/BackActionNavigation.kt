package com.brarilia.brarilia.base

/**
 * Interface that should be implemented in fragment to receive Android system back action callback.
 */
interface BackActionNavigation {

    /**
     * Callback triggered from Android system back action.
     *
     * @return true if back action is supported and processed by receiver. False otherwise.
     */
    fun onBackPressed(): Boolean
}
