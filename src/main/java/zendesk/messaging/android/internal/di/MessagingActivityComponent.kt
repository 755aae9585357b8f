/*
 * Declares the Dagger component for MessagingActivity. The factory binds the activity, a
 * SavedStateRegistryOwner and a nullable Bundle that is null when omitted, and inject fills the
 * activity's dependencies from that graph.
 */
package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import dagger.BindsInstance
import dagger.Component
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

@MessagingActivityScope
internal interface MessagingActivityComponent {

    fun inject(messagingActivity: MessagingActivity)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: AppCompatActivity,
            @BindsInstance savedStateRegistryOwner: SavedStateRegistryOwner,
            @BindsInstance defaultArgs: Bundle? = null
        ): MessagingActivityComponent
    }
}
