package zendesk.analyticskit.android.model

import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so decoding JSON that lacks any key fails. Renaming
 * a property changes its JSON key, which stops previously stored events from decoding.
 */
@Serializable
internal data class AnalyticsEvent(

    /**
     * A device identifier that is a randomly generated string produced and stored when an SDK is first initialized.
     */
    val buid: String,
    /**
     * Application or user Id that can be strong or weak. For example: identifier for anonymous sessions or the device store custom id like “customId”:”andro1234”
     */
    val suid: String,
    /**
     * A vendor identifier. For example: an account Id.
     */
    val uuid: String,
    /**
     * The version of the SDK
     */
    val version: String,
    /**
     * The channel from which your user interacts with your business.For example, “Android”,”sdk-service”
     */
    val channel: String,
    /**
     * The date/time of the event formatted according to ISO 8601.
     */
    val timestamp: String,
    /**
     * The language of the device set by user.
     */
    val language: String,
    /**
     * An action that your user takes when they interact with your business.
     * For example, “Help Center Clicked”, “Help Center Searched”, “Article Viewed”.
     */
    val userAction: UserAction
)
