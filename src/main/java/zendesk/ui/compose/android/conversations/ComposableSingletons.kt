/*
 * Holds fixed composable lambdas that draw sample conversation list cells, a toolbar and a button
 * with hard-coded text, theme colors and no-op handlers. Wrapper lambdas put cell content inside a
 * Surface, and the button lambda passes a text lambda as its row content. Each object initializes
 * its properties in declaration order, so a lambda must be declared after any lambda it reads.
 */
package zendesk.ui.compose.android.conversations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.conversation.NavigationToolbar
import zendesk.ui.compose.android.utils.floatResources

internal object ComposableSingletons {
  object ConversationListCellKt {

    /**
     * Short sample cell; the third color is onBackground faded by an alpha read from a dimension
     * resource through floatResources.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
      ConversationListCell(
          "",
          "Alex",
          "What can I help you with",
          "Just now",
          100,
          MaterialTheme.colorScheme.onBackground,
          MaterialTheme.colorScheme.onBackground,
          MaterialTheme.colorScheme.onBackground.copy(
              alpha =
                  floatResources(
                      R.dimen.zuic_conversation_list_cell_timestamp_alpha
                  )
          ),
          Color.Red,
          Color.White,
          {}
      )
    }

    /**
     * Reads `lambda-1` when this object initializes, so `lambda-1` must stay declared above it.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
      Surface(content = `lambda-1`)
    }

    /**
     * Same arguments as `lambda-1` but with a long name and message, to show the cell with text
     * that does not fit.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
      ConversationListCell(
          "",
          "Alex has this super long name that never will be shown",
          "What can I help you with long long long long long long long long" +
              "long long long long long long long",
          "Just now",
          100,
          MaterialTheme.colorScheme.onBackground,
          MaterialTheme.colorScheme.onBackground,
          MaterialTheme.colorScheme.onBackground.copy(
              alpha =
                  floatResources(
                      R.dimen.zuic_conversation_list_cell_timestamp_alpha
                  )
          ),
          Color.Red,
          Color.White,
          {}
      )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
      Surface(content = `lambda-3`)
    }
  }

  object ConversationsListKt {

    internal val `lambda-1`: @Composable () -> Unit = {
      NavigationToolbar("Zendesk", MaterialTheme.colorScheme.onPrimary,
          MaterialTheme.colorScheme.primary, {})
    }

    /**
     * Has a RowScope receiver because Button lays out its content in a row.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
      Text(text = "New conversation", color = MaterialTheme.colorScheme.onPrimary)
    }

    /**
     * The padding comes before fillMaxWidth, so the button fills the width left inside the large
     * spacing on each side.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
      Button(onClick = {}, modifier = Modifier
          .padding(horizontal = dimensionResource(R.dimen.zuic_spacing_large))
          .fillMaxWidth(), colors = ButtonDefaults.buttonColors(
          containerColor = MaterialTheme.colorScheme.secondary),
          content = `lambda-2`)
    }
  }
}
