/*
 * Builds the intent that opens the info screen, storing source and block type under the same keys
 * the click handler later reads back.
 */
package com.brarilia.brarilia.twofaverification

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType

object TwoFaInfoIntents {
  fun createIntent(
    context: Context,
    source: String,
    blockType: TwoFaBlockType,
  ): Intent {
    val intent = Intent(context, TwoFaInfoActivity::class.java)
    intent.putExtra("source", source)
    intent.putExtra("block_type", blockType as Parcelable)
    return intent
  }
}
