/*
 * Declares the Dagger component for the conversation list. Its factory binds only the host
 * AppCompatActivity, and inject fills the ConversationListFragment's dependencies from the graph
 * built on it.
 */
package zendesk.messaging.android.internal.conversationslistscreen.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

@ConversationListActivityScope
internal interface ConversationListFragmentComponent {

    fun inject(conversationsListFragment: ConversationListFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: AppCompatActivity
        ): ConversationListFragmentComponent
    }
}
