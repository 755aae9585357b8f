/*
 * Supplies one of nine application-wide objects from the Koin scope tied to the
 * BrariliaApplication, with the class picked by an integer id fixed at construction. Each invoke
 * looks the scope up again and asks it for that class with no qualifier and no injection
 * parameters. Whether repeated calls return the same instance depends on how the class is defined
 * in Koin modules. Implementing Function0 lets an instance be passed wherever a no-argument
 * supplier is expected.
 */
package com.brarilia.brarilia;

import com.brarilia.brarilia.base.EnvironmentManagerImpl;
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase;
import com.brarilia.brarilia.pushnotification.PushNotificationSubscriberObserver;
import com.brarilia.brarilia.logger.AppLoggerImpl;
import com.brarilia.brarilia.pusher.DriverReservationViewModel;
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager;
import com.brarilia.brarilia.pushnotification.NotificationDependencies;
import com.brarilia.brarilia.radar.RadarClientA;
import com.brarilia.brarilia.analytics.dalratix.DalratixDeviceCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AppDependencyProvider implements Function0 {
    /**
     * Picks the class that invoke resolves; the field is final, so one instance always resolves
     * the same class.
     */
    public final int $id$;
    /**
     * Context whose Koin scope every lookup in invoke goes through.
     */
    public final BrariliaApplication application;

    public AppDependencyProvider(BrariliaApplication application, int i) {
        this.$id$ = i;
        this.application = application;
    }

    /**
     * Nothing is caught here, so a class with no Koin definition makes invoke throw whatever Koin
     * throws for a missing definition.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 7 map to fixed classes. Any other id, such as 8 or -1, falls to the default
        // branch and yields DalratixDeviceCallback.
        switch (this.$id$) {
            case 0:
                // Ids map one-to-one to classes, so id 3, for example, always asks the scope for
                // AmplitudeAnalyticsManager.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.application).get(Reflection.getOrCreateKotlinClass(PushNotificationSubscriberObserver.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.application).get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.application).get(Reflection.getOrCreateKotlinClass(DriverReservationViewModel.class), null, null);
            case 3:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.application).get(Reflection.getOrCreateKotlinClass(AmplitudeAnalyticsManager.class), null, null);
            case 4:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.application).get(Reflection.getOrCreateKotlinClass(EnvironmentManagerImpl.class), null, null);
            case 5:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.application).get(Reflection.getOrCreateKotlinClass(AuthRequirementsUseCase.class), null, null);
            case 6:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.application).get(Reflection.getOrCreateKotlinClass(NotificationDependencies.class), null, null);
            case 7:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.application).get(Reflection.getOrCreateKotlinClass(RadarClientA.class), null, null);
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.application).get(Reflection.getOrCreateKotlinClass(DalratixDeviceCallback.class), null, null);
        }
    }
}
