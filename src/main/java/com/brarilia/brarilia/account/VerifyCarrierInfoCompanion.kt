/*
 * Builds the Intent that opens VerifyCarrierInfoActivity, carrying the load-board flag and a
 * button text resource id as extras.
 */
package com.brarilia.brarilia.account

import android.content.Context
import android.content.Intent

object VerifyCarrierInfoCompanion {

        @JvmStatic
        fun createIntent(buttonTextId: Int, context: Context, loadBoardMode: Boolean) = Intent(context, VerifyCarrierInfoActivity::class.java).apply {
            putExtra("load-board-mode", loadBoardMode)
            putExtra("button_text-id", buttonTextId)
        }
    }
