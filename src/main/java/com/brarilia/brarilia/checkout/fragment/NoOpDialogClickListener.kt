/*
 * Gives dialog buttons a listener that ignores every click, as one shared instance.
 */
package com.brarilia.brarilia.checkout.fragment

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no-op
    }
}
