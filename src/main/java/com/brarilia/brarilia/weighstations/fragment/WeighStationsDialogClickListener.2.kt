// Out of the build (listed in out-of-build.txt): the rest of WeighStationsDialogClickListener
// (WeighStationsDialogClickListener.kt holds kind 0, the weigh-station explainer's settings button).
// Any other kind is Stripe's own listener that R8 merged into the same class; nothing of the app builds
// it and no stand-in holds its type.
package com.brarilia.brarilia.weighstations.fragment

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity

// The else branch of WeighStationsDialogClickListener.onClick that stands here:
            else -> (target as FinancialConnectionsSheetLiteActivity).finish()
