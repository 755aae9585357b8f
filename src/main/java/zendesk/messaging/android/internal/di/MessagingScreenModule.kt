/*
 * Supplies MessagingScreenViewModelFactory to the Dagger graph by passing five dependencies from
 * the graph straight into its constructor.
 */
package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import dagger.Module
import dagger.Provides
import zendesk.messaging.android.internal.MessagingEntryPointHandler
import zendesk.messaging.android.internal.analytics.AnalyticsProcessor
import zendesk.messaging.android.internal.events.MessagingEventDispatcher
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenViewModelFactory

@Module
internal class MessagingScreenModule {
    /**
     * This provider is unscoped, so Dagger runs it for each injection request and builds a new
     * factory every time. The SavedStateRegistryOwner and nullable Bundle must be bound by the
     * component that installs this module, for example through BindsInstance factory parameters
     * like those above.
     */
    @Provides
    fun providesMessagingScreenViewModelFactory(
        messagingEntryPointHandler: MessagingEntryPointHandler,
        analyticsProcessor: AnalyticsProcessor,
        messagingEventDispatcher: MessagingEventDispatcher,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ):
        MessagingScreenViewModelFactory = MessagingScreenViewModelFactory(
        messagingEntryPointHandler,
        analyticsProcessor,
        messagingEventDispatcher,
        savedStateRegistryOwner,
        defaultArgs
    )
}
