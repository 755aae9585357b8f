/*
 * Requests a batch of runtime permissions from a composable. A RequestMultiplePermissions launcher
 * is built through r.x and forwards each result map's entries (permission to granted flag) to
 * onResult. The permission strings are passed to M.d, whose block starts the request.
 */
package zendesk.messaging.android.internal.permissions.compose

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.camera.core.impl.utils.r
import androidx.compose.runtime.Composable
import androidx.compose.runtime.M

import kotlinx.collections.immutable.b

@Composable
internal fun RuntimePermissionsHandler(
    permissionsList: b<RuntimePermission>,
    onResult: (Set<Map.Entry<String, Boolean>>) -> Unit
) {
    val permissionsContract = RequestMultiplePermissions()
    val permissionsLauncher = r.x(permissionsContract) {
        onResult(it.entries)
    }
    val permissions = permissionsList.map { it.permission }.toTypedArray()

    M.d(*permissions) {
        // An empty list never launches the request, so onResult is not called for it.
        if (permissions.isNotEmpty()) {
            permissionsLauncher.a(permissions, null)
        }
    }
}
