/*
 * Sends events and user identity to Amplitude through its shared client instance, as a singleton
 * tracker. Events become a JSON body built from their attributes. Logging in sets the user ID and
 * pushes profile properties, while guest login clears the user ID and records only experiment
 * data. Experiment properties use setOnce, so the first value Amplitude stores for a user is kept
 * on later calls. Sign-out does nothing here.
 */
package com.brarilia.brarilia.analytics.amplitude

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.brarilia.brarilia.account.model.GuestUIModel
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.UserAnalyticsTracker
import com.brarilia.brarilia.domain.onboarding.OnboardingConstants
import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.domain.onboarding.entity.OnboardingExperimentStage
import com.brarilia.brarilia.login.model.UserUIModel
import org.json.JSONObject

object AmplitudeAnalyticsTracker : UserAnalyticsTracker {
    override fun registerEvent(event: AnalyticEvent) {
        // Any exception while building the JSON body or logging is caught and dropped, so tracking
        // errors do not reach the caller.
        runCatching {
            val body = JSONObject()
                .apply {
                    // Null attributes leave the body empty, and the event is still logged by name.
                    event.attributes
                        ?.forEach {
                            put(it.key, it.value)
                        }
                }

            Amplitude.getInstance().logEvent(event.name, body)
        }
    }

    override fun logIn(user: UserUIModel) {
        Amplitude.getInstance().apply {
            setUserId(user.entity.id)
            val identity = Identify().apply {
                set("First name", user.firstName)
                set("Last name", user.lastName)
                set("Email", user.email)
                set("Phone", user.phone)
                set("User type", user.driverType)
                set("Brarilia ID", user.entity.id)
                set("Referred", if (user.entity.wasReferred()) "YES" else "NO")
                set("Pro", if (user.entity.isPro) "YES" else "NO")
                // Regions are sent as an array of names, and only when the user has a region list.
                user.entity.regions?.let {
                    set("Regions", it.map { entity ->
                        entity.name
                    }.toTypedArray())
                }
                // Experiment properties are written only when the user has an experiment ID.
                user.entity.experimentId?.let {
                    setOnce("Experiment ID", it)
                    // The per-stage property exists only during the seventh onboarding stage; its
                    // name holds that stage's number and its value is "variation a" for
                    // ONBOARDING_WITH_SIGNUP and "variation b" for any other experiment.
                    if (OnboardingConstants.CURRENT_STAGE == OnboardingExperimentStage.Seventh) {
                        user.entity.experiment?.let { experiment ->
                            setOnce(
                                "Experiment ${OnboardingExperimentStage.Seventh.number}",
                                if (experiment == ExperimentEntity.ONBOARDING_WITH_SIGNUP) "variation a" else "variation b"
                            )
                        }
                    }
                }
            }
            identify(identity)
        }
    }

    override fun logInGuest(guest: GuestUIModel) {
        Amplitude.getInstance().apply {
            // Clears any user ID left from an earlier login, so later events carry no user ID.
            setUserId(null)
            val identity = Identify().apply {
                guest.experimentId?.let {
                    setOnce("Experiment ID", it)
                    if (OnboardingConstants.CURRENT_STAGE == OnboardingExperimentStage.Seventh) {
                        guest.experiment?.let { experiment ->
                            setOnce(
                                "Experiment ${OnboardingExperimentStage.Seventh.number}",
                                if (experiment == ExperimentEntity.ONBOARDING_WITH_SIGNUP) "variation a" else "variation b"
                            )
                        }
                    }
                }
            }
            identify(identity)
        }
    }

    /**
     * Sign-out leaves the Amplitude user ID and properties as they are.
     */
    override fun logOut() {}
}
