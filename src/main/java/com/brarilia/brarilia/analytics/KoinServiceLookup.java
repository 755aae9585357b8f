/*
 * Resolves one of a fixed set of application services from Koin's global root scope, chosen by an
 * integer given at construction. Callers hold it as a Kotlin Function0, so the lookup waits until
 * invoke runs and happens again on every call. Several indexes map to the same type, and any index
 * outside 0 to 20 falls back to the analytics manager.
 */
package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager;
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager;
import com.brarilia.brarilia.analytics.dalratix.DalratixDeviceCallback;
import com.brarilia.brarilia.base.EnvironmentManagerImpl;
import com.brarilia.brarilia.common.network.NetworkMonitor2;
import com.brarilia.brarilia.domain.featureflag.usecase.GetLocalGeofencesEnabledUseCase;
import com.brarilia.brarilia.domain.featureflag.usecase.GetWeighStationPushNotifTimeToLiveUseCase;
import com.brarilia.brarilia.domain.notifications.usecase.GetWeighStationVisitPushNotifAvailUseCase;
import com.brarilia.brarilia.domain.weighstations.GetWeighStationLastStatusUpdateUseCase;
import com.brarilia.brarilia.logger.AppLoggerImpl;
import com.brarilia.brarilia.pushnotification.NotificationDependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

/**
 * Implementing Function0 lets an instance be passed wherever a no-argument Kotlin function is
 * expected.
 */
public final class KoinServiceLookup implements Function0 {
   /**
    * Picks the case in invoke; it never changes after construction, so one instance always
    * resolves the same type.
    */
   public final int index;

   /**
    * Index values are a contract with callers: renumbering or remapping a case changes what every
    * caller holding that index receives.
    */
   public KoinServiceLookup(KoinComponent component, int index) {
      this.index = index;
   }

   // Resolves the dependency selected by index from the Koin root scope.
   @Override
   public final Object invoke() {
      // Each case repeats the whole GlobalContext.get().getScopeRegistry().getRootScope() chain
      // instead of caching the scope, so Koin must already be started when invoke first runs.
      switch (index) {
         case 0:
            // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that Koin
            // expects. The two nulls mean no qualifier and no parameters, so only the default
            // unqualified definition of the type matches, and if none is registered Koin throws
            // instead of returning null.
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(EnvironmentManagerImpl.class), null, null);
         case 1:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AmplitudeAnalyticsManager.class), null, null);
         case 2:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AmplitudeExperimentsManager.class), null, null);
         case 3:
            // Indexes 3, 7 and 15 all resolve NotificationDependencies; whether they return the
            // same object depends on how that type is declared in the Koin modules.
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(NotificationDependencies.class), null, null);
         case 4:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(NetworkMonitor2.class), null, null);
         case 5:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
         case 6:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DalratixDeviceCallback.class), null, null);
         case 7:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(NotificationDependencies.class), null, null);
         case 8:
            // Indexes 5, 8 and 9 share AppLoggerImpl, just as 0, 10 and 18 share
            // EnvironmentManagerImpl.
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
         case 9:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
         case 10:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(EnvironmentManagerImpl.class), null, null);
         case 11:
            // AnalyticsManager is returned for 11, 19 and 20 and by the default branch.
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
         case 12:
            // Indexes 12 and 16 both resolve GetWeighStationVisitPushNotifAvailUseCase.
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetWeighStationVisitPushNotifAvailUseCase.class), null, null);
         case 13:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetWeighStationLastStatusUpdateUseCase.class), null, null);
         case 14:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetWeighStationPushNotifTimeToLiveUseCase.class), null, null);
         case 15:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(NotificationDependencies.class), null, null);
         case 16:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetWeighStationVisitPushNotifAvailUseCase.class), null, null);
         case 17:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GetLocalGeofencesEnabledUseCase.class), null, null);
         case 18:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(EnvironmentManagerImpl.class), null, null);
         case 19:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
         case 20:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
         // Any other value, negatives and numbers above 20 included, lands here; for example,
         // index 42 resolves AnalyticsManager rather than failing.
         default:
            return org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
      }
   }
}
