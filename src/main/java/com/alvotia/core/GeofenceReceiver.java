/*
 * Manages geofences for subscribers over an event bus. After onStart it handles SessionConfig
 * requests and NamedBundle broadcasts, acting only while started is true. Level 1 requests store
 * geofences under an owner key, the class name of a subscriber's handler, and send a type 1
 * GeofenceRequest. Level 2 requests send a type 2 request whose success removes the items from the
 * store. Geofence broadcasts are parsed, matched to owners and delivered as a GeofenceTrigger to
 * the subscribers held in pendingCallbacks. onPause sends a type 2 request for every stored item.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.location.GeofencingEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeofenceReceiver extends LifecycleComponent {

	public static class Builder {

		private final Context context;
		private final Dependencies config;
		private LocationFilter helper;

		public Builder(Context context, Dependencies config) {
			this.context = context;
			this.config = config;
		}

		public static Dependencies getConfig(Builder builder) {
			return builder.config;
		}

		public static Context getContext(Builder builder) {
			return builder.context;
		}

		public static LocationFilter getHelper(Builder builder) {
			return builder.helper;
		}

		public Builder setHelper(LocationFilter helper) {
			this.helper = helper;
			return this;
		}

		public GeofenceReceiver build() {
			return new GeofenceReceiver(this);
		}
	}

	private static final String TAG = AlvotiaLog.tagForClass(GeofenceReceiver.class);

	private final LocationFilter geofenceHelper;

	public GeofenceStore geofenceStore;
	/**
	 * Set only in onStart from the location permission. While it is false, both bus handlers
	 * ignore every event.
	 */
	public boolean started;
	/**
	 * Trigger subscribers added by registerGeofences. Only members of this set can receive
	 * triggers, and onStop empties it.
	 */
	public Set<Subscriber<GeofenceTrigger>> pendingCallbacks;
	public Subscriber<NamedBundle> locationCallback;
	public Subscriber<SessionConfig> activityCallback;

	private void dispatchEmpty(
		Collection<DeviceSource> items,
		Subscriber<GeofenceResult> callback
	) {
		// Called when registration is refused or fails: the caller gets a failure, and the items
		// are removed from the store, undoing the add in registerGeofences.
		if (callback != null) {
			notifySubscribers(
				ResultStatus.failure(),
				Collections.singletonList(callback)
			);
		}
		if (items != null) {
			geofenceStore.remove(items);
		}
	}

	private void dispatchResult(
		Collection<DeviceSource> items,
		Subscriber<GeofenceResult> callback
	) {
		// Success path of a type 2 request: the caller gets a type 2 GeofenceResult with the
		// items, and only then are they removed from the store.
		if (callback != null) {
			notifySubscribers(
				new GeofenceResult(2, items),
				Collections.singletonList(callback)
			);
		}
		if (items != null) {
			geofenceStore.remove(items);
		}
	}

	public GeofencingEvent parseEvent(String action, Bundle extras) {
		// Rebuilds an Intent from the action and extras so GeofencingEventParser can read the
		// event from it.
		Intent intent = new Intent(action);
		intent.putExtras(extras);
		return GeofencingEventParser.parse(intent);
	}

	private void registerGeofences(
		Collection<DeviceSource> items,
		Subscriber<GeofenceResult> callback,
		Subscriber<GeofenceTrigger> geofenceCallback
	) {
		// Without background location permission, nothing is registered and the trigger subscriber
		// is not kept.
		if (!hasBackgroundPermission()) {
			dispatchEmpty(items, callback);
		} else {
			if (items != null) {
				// Items are stored under the owner key before the request is sent, so triggers can
				// be grouped by owner. If the request fails, dispatchEmpty takes them out again.
				geofenceStore.add(
					items,
					geofenceCallback.getHandler().getClass().getName()
				);
				Subscriber<CountedItems> updateCallback = new Subscriber<CountedItems>(new ResultCallback<CountedItems>(this) {
					@Override
					public void handleError(ResultStatus error) {
						dispatchEmpty(items, callback);
					}

					@Override
					public void handle(CountedItems value) {
						dispatchAdd(items, callback);
					}
				});
				dispatch(new GeofenceRequest(1, items, updateCallback));
			}
			// The trigger subscriber is kept even when items is null, so it still gets triggers
			// for geofences its owner stored earlier.
			pendingCallbacks.add(geofenceCallback);
		}
	}

	private void deliverTo(
		Subscriber<GeofenceResult> callback,
		Subscriber<GeofenceTrigger> geofenceCallback
	) {
		// Takes every stored geofence under the owner key. Subscribers whose handlers share a
		// class share this key, so a successful removal clears all of their geofences.
		Collection<DeviceSource> items =
			geofenceStore.getByOwner(geofenceCallback.getHandler().getClass().getName());
		GeofenceRequest request = createRequest(items, callback);
		dispatch(request);
	}

	private void onGeofenceEvent(GeofencingEvent event) {
		Location location = event.getTriggeringLocation();
		// The filter is consulted even when the triggering location is null.
		boolean wellAccuracy = geofenceHelper.isAccurate(location);
		LocationSnapshot locationSnapshot =
			location != null ? LocationSnapshot.from(location) : null;
		List<String> geofenceIds =
			GeofenceUtils.getGeofenceIds(event.getTriggeringGeofences());
		Set<Subscriber<GeofenceTrigger>> subscribers = new HashSet<>();
		Map<String, Collection<String>> idsByOwner =
			geofenceStore.groupByOwner(geofenceIds);
		// Only subscribers owning one of the triggered geofences are notified.
		for (Subscriber<GeofenceTrigger> c : pendingCallbacks) {
			Collection<String> ownerIds =
				idsByOwner.get(c.getHandler().getClass().getName());
			if (ownerIds != null) {
				subscribers.add(c);
			}
		}
		GeofenceTrigger apiResult = new GeofenceTrigger.Builder()
			.setLocation(locationSnapshot)
			.setTransition(event.getGeofenceTransition())
			.setGeofences(geofenceStore.getGeofences(geofenceIds))
			.setAccurate(wellAccuracy)
			.build();
		// A LocationInfo marked as not requested is dispatched only when the filter accepts this
		// location, and it is sent before subscribers are notified.
		if (geofenceHelper.shouldPublish(location)) {
			LocationInfo locationInfo =
				new LocationInfo.Builder()
				.setLocation(locationSnapshot)
				.setRequested(false)
				.setAccurate(wellAccuracy)
				.setCollectionMode(geofenceHelper.getCollectionMode())
				.build();
			dispatch(locationInfo);
		}
		notifySubscribers(apiResult, subscribers);
	}

	private void notifyFailure(Subscriber<GeofenceResult> callback) {
		if (callback != null) {
			notifySubscribers(ResultStatus.failure(), Collections.singletonList(callback));
		}
	}

	// Builds a removal request; on success the items also leave the store.
	private GeofenceRequest createRequest(
		Collection<DeviceSource> items,
		Subscriber<GeofenceResult> callback
	) {
		Subscriber<CountedItems> deleteCallback = new Subscriber<CountedItems>(new ResultCallback<CountedItems>(this) {
			@Override
			public void handle(CountedItems value) {
				dispatchResult(items, callback);
			}

			@Override
			public void handleError(ResultStatus error) {
				// On failure, the items stay in the store and only the caller is told.
				notifyFailure(callback);
			}
		});
		return new GeofenceRequest(2, items, deleteCallback);
	}

	private void onReceive(String action, Bundle data) {
		// Broadcasts with any other action are ignored.
		if (BrandStrings.GEOFENCE_ACTION.getValue().equals(action)) {
			GeofencingEvent event = parseEvent(action, data);
			// Events that report an error are dropped without notifying anyone.
			if (!event.hasError()) {
				onGeofenceEvent(event);
			}
		}
	}

	private void dispatchAdd(
		Collection<DeviceSource> items,
		Subscriber<GeofenceResult> callback
	) {
		if (callback != null) {
			notifySubscribers(
				new GeofenceResult(1, items),
				Collections.singletonList(callback)
			);
		}
	}

	private void refresh() {
		// Sends a type 2 request for every stored item with no callback. On success, all of them
		// leave the store.
		requestUpdate(geofenceStore.getAll(), null);
	}

	public void requestUpdate(
		Collection<DeviceSource> items,
		Subscriber<GeofenceResult> callback
	) {
		GeofenceRequest request = createRequest(items, callback);
		dispatch(request);
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.register(getEventTypes());
		EventBus.subscribe(NamedBundle.class, locationCallback);
		EventBus.subscribe(SessionConfig.class, activityCallback);
		// Permission is read only here, so a permission granted later takes effect at the next
		// onStart.
		started = hasPermission();
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {
		refresh();
	}

	@Override
	public void onStop() {
		// Clearing first means no trigger can reach a subscriber once the bus listeners are gone.
		pendingCallbacks.clear();
		EventBus.unsubscribe(NamedBundle.class, locationCallback);
		EventBus.unsubscribe(SessionConfig.class, activityCallback);
		cleanup();
	}

	public boolean hasPermission() {
		return Permissions.hasLocationPermission(ContextHolder.get());
	}

	public boolean hasBackgroundPermission() {
		return Permissions.hasBackgroundLocationPermission(ContextHolder.get());
	}

	public GeofenceReceiver(Builder builder) {
		super(Builder.getConfig(builder));
		// ContextHolder must be initialised first, because GeofenceStore.create and both
		// permission checks read it.
		ContextHolder.init(Builder.getContext(builder));
		geofenceHelper = Builder.getHelper(builder);
		geofenceStore =
			GeofenceStore.create(ContextHolder.get(), this);
		pendingCallbacks = new HashSet<>();
		locationCallback = new Subscriber<>(new EventHandler<NamedBundle>(this) {
			@Override
			public void handle(NamedBundle value) {
				if (started) {
					onReceive(value.getName(), value.getExtras());
				}
			}
		});
		activityCallback = new Subscriber<>(new EventHandler<SessionConfig>(this) {
			@Override
			public void handle(SessionConfig event) {
				if (started) {
					// Levels other than 1 and 2 are ignored.
					switch (event.getLevel()) {
						case 1:
							registerGeofences(
								event.getItems(),
								event.getFirstList(),
								event.getSecondList()
							);
							break;

						case 2:
							// With a trigger subscriber, removal targets all stored geofences of
							// its owner; without one, it targets only the given items.
							if (event.getSecondList() != null) {
								deliverTo(event.getFirstList(), event.getSecondList());
							} else {
								requestUpdate(event.getItems(), event.getFirstList());
							}
							break;
					}
				}
			}
		});
	}
}
