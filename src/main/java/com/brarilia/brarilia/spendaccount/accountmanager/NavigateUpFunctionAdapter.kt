/*
 * Answers every app-bar navigate-up request with false, never handling it here.
 */
package com.brarilia.brarilia.spendaccount.accountmanager

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpFunctionAdapter : AppBarConfiguration.OnNavigateUpListener {

    override fun onNavigateUp(): Boolean {
        return false
    }
}
