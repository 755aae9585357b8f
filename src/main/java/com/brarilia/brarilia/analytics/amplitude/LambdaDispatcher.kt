package com.brarilia.brarilia.analytics.amplitude

import android.os.Build
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.sqlite.SQLiteConnection
import com.amplitude.android.c
import com.amplitude.core.events.Identify
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.data.payment.methods.local.PaymentMethodsDao_Impl
import com.brarilia.brarilia.di.AppModule
import com.brarilia.brarilia.di.DefinitionModule
import com.brarilia.brarilia.di.UseCaseModule
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import kotlinx.serialization.json.JsonBuilder

/** Single callback class that runs one of several callbacks chosen by [callbackId]. */
class LambdaDispatcher(@JvmField val callbackId: Int) : (Any?) -> Any? {

    /**
     * Every branch casts p to the type it expects, so a wrong argument type throws
     * ClassCastException. Branches with no result return Unit, so a value is always returned.
     * The bodies of Stripe's own internals that R8 merged here (ids 11-15, 19, 20, 22, 24, 28) are
     * not kept: the Stripe SDK isn't on the class path and nothing dispatches those ids.
     */
    override fun invoke(p: Any?): Any? = when (callbackId) {
        0 -> {
            val amplitude = p as c
            val properties = Identify()
            AmplitudeTracker.addNotificationPermission(properties)
            c.g(amplitude, properties)
            Unit
        }
        1 -> {
            val amplitude = p as c
            amplitude.i(null)
            val properties = Identify()
            // Case 0 adds the notification property on every API level. Here it is added only from
            // API 33, where posting notifications became a runtime permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                AmplitudeTracker.addNotificationPermission(properties)
            }
            val ipAddress = (AmplitudeTracker.ipAddressProvider.value as NetworkMonitor2).ipv6Address
            // The IPv6 property is added only when the monitor reports an address. When it reports
            // null, the event goes out without that key.
            if (ipAddress != null) {
                properties.l("IPv6", ipAddress)
            }
            c.g(amplitude, properties)
            Unit
        }
        // Case 2 sets both flags on the builder, while cases 4 and 23 set only ignoreUnknownKeys.
        2 -> {
            val builder = p as JsonBuilder
            builder.ignoreUnknownKeys = true
            builder.encodeDefaults = true
            Unit
        }
        3 -> PaymentMethodsDao_Impl.deleteAllOn(p as SQLiteConnection)
        4 -> (p as JsonBuilder).let { it.ignoreUnknownKeys = true; Unit }
        5 -> (p as PointEntity?).let { "${it?.latitude},${it?.longitude}" }
        6 -> AppModule.configure(p as org.koin.core.module.Module)
        7 -> UseCaseModule.configure(p as org.koin.core.module.Module)
        8 -> DefinitionModule.configure(p as org.koin.core.module.Module)
        9 -> (p as com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeBase).let{it is com.brarilia.brarilia.fuelcodes.adapter.model.CardItem}
        10 -> (p as com.brarilia.brarilia.domain.amenities.entity.AmenityEntity).let{it.name}
        16 -> (p as MatchResult).let{m->"<b>${m.groupValues[1]}</b>"}
        17 -> (p as MatchResult).let{m->"<b>${m.groupValues[1]}</b>"}
        // Group 1 becomes the link text and group 2 the href. For example, groups "Terms" and "x"
        // give <a href="x">Terms</a>.
        18 -> (p as MatchResult).let{m->"<a href=\"${m.groupValues[2]}\">${m.groupValues[1]}</a>"}
        // A property that is not set yields "" rather than null.
        21 -> (p as String).let{n->System.getProperty(n)?:""}
        23 -> {
            val builder = p as JsonBuilder
            builder.ignoreUnknownKeys = true
            Unit
        }
        25 -> (p as NavArgumentBuilder).let { it.type = NavType.StringType; Unit }
        26 -> (p as NavArgumentBuilder).let {
            it.type = NavType.BoolType
            it.defaultValue = false
            Unit
        }
        27 -> (p as NavArgumentBuilder).let {
            it.type = NavType.StringType
            it.nullable = true
            it.defaultValue = null
            Unit
        }
        else -> throw IllegalArgumentException("No callback $callbackId")
    }
}
