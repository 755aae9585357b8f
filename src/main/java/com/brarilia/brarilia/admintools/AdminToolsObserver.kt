/*
 * Applies values from three streams to AdminToolsActivity; kind decides how the untyped value is
 * cast and used. Kind 0 treats it as an EnvironmentUiModel and rewrites the header text, and kind
 * 1 treats it as a FeatureFlagUiModel list and replaces the adapter content. Any other kind treats
 * it as an AdminToolsEvent: a toggle event reloads data and, when enabled, shows an indefinite
 * snackbar. A value of the wrong type for a kind throws ClassCastException.
 */
package com.brarilia.brarilia.admintools

import android.text.SpannableString
import com.google.android.material.snackbar.Snackbar
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.event.AdminToolsEvent
import com.brarilia.brarilia.admintools.event.AdminToolsToggleEvent
import com.brarilia.brarilia.admintools.viewmodel.model.EnvironmentUiModel
import com.brarilia.brarilia.admintools.viewmodel.model.FeatureFlagUiModel
import com.brarilia.brarilia.extensions.colorize
import com.brarilia.brarilia.extensions.makeBold
import com.brarilia.brarilia.widget.SnackbarBuilder

// kind 0: selected environment, 1: experiment variants, other: admin tools events
class AdminToolsObserver(private val activity: AdminToolsActivity, private val kind: Int): (Any?) -> Unit {

    override fun invoke(f: Any?) {
        when(kind) {
            0 -> {
                val env = f as EnvironmentUiModel
                // The formatted title contains entireName, and that same substring is then colored
                // and bolded inside the spannable; with returns the spannable itself as the text.
                activity.viewBinding.textView.text = with(SpannableString(activity.getString(R.string.title_current, env.entireName))) {
                    colorize(context = activity, substring = env.entireName, strToColor = R.color.colors_content_link_primary)
                    makeBold(env.entireName)
                    this
                }
            }
            1 -> {
                val variants = f as List<FeatureFlagUiModel>
                activity.listAdapter.content = variants
                // The whole list is replaced at once, so a full rebind is requested instead of
                // item-level changes.
                activity.listAdapter.notifyDataSetChanged()
            }
            else -> {
                val payload = f as AdminToolsEvent
                val requestCode = AdminToolsActivity.DEFAULT_REQUEST_CODE
                when(payload) {
                    is AdminToolsToggleEvent -> {
                        // The reload runs for every toggle event, whether enabled is true or
                        // false.
                        activity.loadData()
                        if(payload.enabled) {
                            activity.apply {
                                snackbar = with(SnackbarBuilder(viewBinding.root)) {
                                    message = getString(R.string.title_session_finished_env)
                                    textColor = getColor(R.color.colors_content_mono_primary)
                                    backgroundColor = getColor(R.color.colors_background_mono_primary)
                                    actionText = getString(R.string.action_sign_up)
                                    actionTextColor = getColor(R.color.snackbar_warning)
                                    // Passes requestCode + 1, which is 1 with the default of 0.
                                    actionListener = AdminToolsMenuAction(this@apply, requestCode + 1)
                                    duration = Snackbar.LENGTH_INDEFINITE
                                    build()
                                }
                                snackbar.show()
                            }
                        }

                    }
                    else -> {}
                }
            }
        }
    }
}
