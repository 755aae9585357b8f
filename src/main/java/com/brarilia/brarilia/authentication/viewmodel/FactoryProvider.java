/*
 * Works as a Kotlin Function0 whose invoke switches on the id fixed at construction. Depending on
 * the case, it returns a newly built object, a shared theme constant or the result of a static
 * factory call. Ids 0 to 28 each have their own case, and every other id, negative ones included,
 * falls to the default serializer. Each invoke runs its case again, so cases that use new give a
 * fresh instance on every call.
 */
package com.brarilia.brarilia.authentication.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.brarilia.brarilia.checkout.fragment.CancellationReasonFragment;
import com.brarilia.brarilia.checkout.fragment.CheckoutFragmentArgs;
import com.brarilia.brarilia.checkout.fragment.CheckoutFragmentHelper;
import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment;
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor;
import com.brarilia.brarilia.data.session.datasource.local.DefaultSessionLocalDataSource;
import com.brarilia.brarilia.domain.applinks.AppLinkRouteStop;
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity;
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity;
import com.brarilia.brarilia.domain.payment.methods.entity.GooglePayOptInStateEntity;
import com.brarilia.brarilia.domain.routes.entity.RouteSearchEntity;
import com.brarilia.brarilia.domain.routes.entity.RouteStopEntity;
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere;
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity;
import com.brarilia.brarilia.fleet.adapter.TransactionListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

// Creates the value selected by factoryId.
public final class FactoryProvider implements Function0 {
    public final int factoryId;

    public FactoryProvider(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object invoke() {
        switch (this.factoryId) {
            case 0:
                // A new MutableLiveData that holds no value yet.
                return new MutableLiveData();
            case 1:
                // Returns the shared Unit singleton; nothing is created.
                return kotlin.Unit.INSTANCE;
            case 2:
                // Ids 2, 3 and 4 each return a separate new empty LinkedHashMap, which keeps keys
                // in insertion order.
                return new LinkedHashMap();
            case 3:
                return new LinkedHashMap();
            case 4:
                return new LinkedHashMap();
            case 5:
                return new com.brarilia.brarilia.base.couroutines.LazyDependencies();
            case 6: {
                CheckoutFragmentArgs companion = CancellationReasonFragment.Companion;
                return new com.brarilia.brarilia.checkout.adapter.CancelReasonAdapter();
            }
            case 7: {
                CheckoutFragmentHelper helper = PaymentFlowFragment.Companion;
                return new com.brarilia.brarilia.truckstop.adapter.ProductContentAdapter();
            }
            case 8: {
                CheckoutFragmentHelper helper = PaymentFlowFragment.Companion;
                return new com.brarilia.brarilia.checkout.adapter.PaymentMethodAdapter2();
            }
            case 9: {
                CheckoutFragmentHelper helper = PaymentFlowFragment.Companion;
                return new com.brarilia.brarilia.checkout.adapter.PaymentMethodAdapter();
            }
            case 10:
                // Field names are mapped to lower case with underscores, so a field named
                // routeStop is read and written as route_stop in JSON.
                return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            case 11:
                // Ids 11 to 14 return existing static theme values, so repeated calls return the
                // same object rather than a copy.
                return com.brarilia.brarilia.compose.theme.ThemeColors.DEFAULT_COLORS;
            case 12:
                return com.brarilia.brarilia.compose.theme.ThemeTypography.textStyles;
            case 13:
                return com.brarilia.brarilia.compose.theme.Spacings.SPACING;
            case 14:
                return com.brarilia.brarilia.compose.theme.IconSizes.SIZES;
            case 15: {
                // The items field is assigned after construction, so the adapter returned always
                // starts with an empty, modifiable list.
                TransactionListAdapter adapter = new TransactionListAdapter();
                adapter.items = new ArrayList();
                return adapter;
            }
            case 16:
                // Ids 16 to 28 delegate to static factory methods. Whether those return new or
                // cached objects depends on the methods called, not on this class.
                return DefaultTokenAuthenticatorInterceptor.readEmbraceId();
            case 17:
                return DefaultSessionLocalDataSource.createJson();
            case 18:
                return AppLinkRouteStop.categorySerializer();
            case 19:
                return PlaceEntity.createSerializer();
            case 20:
                return ParkingStatusEntity.createSerializer();
            case 21:
                return GooglePayOptInStateEntity.createSerializer();
            case 22:
                return GooglePayOptInStateEntity.Disabled.createDisabledSerializer();
            case 23:
                return RouteSearchEntity.createStopsSerializer();
            case 24:
                return RouteStopEntity.createSerializer();
            case 25:
                return WhatBringsYouHere.buildSerializer();
            case 26:
                return WhatBringsYouHere.FuelDiscounts.buildSerializer2();
            case 27:
                return WhatBringsYouHere.TruckSafeNavigation.buildSerializer3();
            case 28:
                return TruckStopDynamicDataEntity.operationalStatusSerializer();
            // Reached for every id outside 0 to 28, for example 29 or -1, so an unknown id returns
            // this serializer and never raises an error here.
            default:
                return TruckStopDynamicDataEntity.multiProductStatusSerializer();
        }
    }
}
