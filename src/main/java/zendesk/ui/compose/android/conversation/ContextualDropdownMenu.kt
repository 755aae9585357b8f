/*
 * Shows a Material 3 dropdown with one item per contextual menu option, labelled by its title.
 * Tapping an item passes that option to onMenuItemClick and then calls onDismissRequest, so the
 * caller decides how selection and closing change state.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import zendesk.ui.compose.android.common.model.ContextualMenuOption
import zendesk.ui.compose.android.common.model.ContextualMenuOptionsList

@Composable
fun ContextualDropdownMenu(
    contextualMenuOptionsList: ContextualMenuOptionsList,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    onMenuItemClick: (option: ContextualMenuOption) -> Unit = {},
) {
    // The menu is open exactly while the list has items, so closing it requires the caller to
    // empty the list, typically in onDismissRequest.
    DropdownMenu(
        expanded = contextualMenuOptionsList.items.isNotEmpty(),
        onDismissRequest = onDismissRequest,
        modifier = modifier
    ) {
        // Items appear in list order.
        contextualMenuOptionsList.items.forEach { option ->
            DropdownMenuItem(
                text = { Text(option.optionTitle) },
                onClick = {
                    onMenuItemClick(option)

                    onDismissRequest()
                }
            )
        }
    }
}
