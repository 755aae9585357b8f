/*
 * Declares the Dagger component for the conversation screen. Its factory binds the host
 * AppCompatActivity, a SavedStateRegistryOwner and optional default arguments into the graph, and
 * inject then fills the ConversationFragment's dependencies from them.
 */
package zendesk.messaging.android.internal.conversationscreen.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import dagger.BindsInstance
import dagger.Component
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

@ConversationFragmentScope
internal interface ConversationFragmentComponent {

    fun inject(conversationFragment: ConversationFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: AppCompatActivity,
            @BindsInstance savedStateRegistryOwner: SavedStateRegistryOwner,
            @BindsInstance defaultArgs: Bundle? = null
        ): ConversationFragmentComponent
    }
}
