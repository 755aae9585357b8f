/*
 * Runs one of two actions of the info screen, picked by kind: 0 moves on to the code entry screen,
 * and any other value declines the challenge.
 */
package com.brarilia.brarilia.twofaverification

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TwoFaInfoClickHandler(
  private val activity: TwoFaInfoActivity,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        // Source defaults to empty and block type to SOFT_BLOCK when the extras lack them, so the
        // next screen gets both.
        val source = activity.intent?.extras?.getString("source") ?: ""
        val blockType = activity.intent?.extras?.getParcelable<TwoFaBlockType>("block_type") ?: TwoFaBlockType.SOFT_BLOCK
        val intent = Intent(activity, TwoFaVerificationCodeActivity::class.java)
        intent.putExtra("source", source)
        intent.putExtra("block_type", blockType as Parcelable)
        activity.startActivityAndFinish(intent, false)
      }
      else -> {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
        val viewModel = activity.legacyViewModel
        // After the cancelled result is set and the screen finishes, cleanForFailure runs off the
        // main thread in the view model's scope.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.cleanForFailure() }
      }
    }
  }
}
