/*
 * Runtime permissions the messaging code can request, each pairing an Android permission string
 * with an optional string resource for a rationale; only READ_EXTERNAL_STORAGE sets one, so the
 * others have null.
 */
package zendesk.messaging.android.internal.permissions.compose

import android.Manifest
import androidx.annotation.StringRes

import zendesk.messaging.R

/**
 * Runtime permissions for messaging sdk
 *
 */
internal enum class RuntimePermission(
    val permission: String,
    @StringRes val rationaleResId: Int? = null
) {
    POST_NOTIFICATIONS(
        Manifest.permission.POST_NOTIFICATIONS,
    ),
    CAMERA(
        Manifest.permission.CAMERA,
    ),
    READ_EXTERNAL_STORAGE(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        rationaleResId = R.string.zuia_attachment_permissions_rationale
    )
}
