package com.alvotia;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotia.core.AddressConverter;
import com.alvotia.core.ActivityRequest;
import com.alvotia.core.ContextHolder;
import com.alvotia.core.CoreServices;
import com.alvotia.core.DeviceInfo;
import com.alvotia.core.AlvotiaOptionsStore;
import com.alvotia.core.InstallationIdStore;
import com.alvotia.core.LocationCallback2;
import com.alvotia.core.LocationMapper;
import com.alvotia.core.Logger2;
import com.alvotia.core.Scheduler;
import com.alvotia.core.SdkFlags;
import com.alvotia.core.SdkInitListener;
import com.alvotia.core.SdkInitScheduler;
import com.alvotia.core.SdkInitializer;
import com.alvotia.core.ServiceLocator2;
import com.alvotia.core.ThreadPools;
import com.alvotia.core.VoidAction;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * This class represents the SDK entry point
 */
@Keep
public class Alvotia {

	/**
	 * The default wait is 3000 ms. It is used by the no-argument sync getters when they are called
	 * off the main thread.
	 */
	private static final long DEFAULT_INSTALLATION_ID_TIMEOUT = TimeUnit.SECONDS.toMillis(3);

	private Alvotia() {
	}

	/**
	 * This method fetches the installation id.
	 * <p>
	 * This call happens asynchronously and the installation id is delivered to the given listener.
	 *
	 * @param listener listener to get the result of the call
	 */
	public static void fetchInstallationId(final AlvotiaListener<String> listener) {
		executeFetchInstallationId(false, listener, "fetchInstallationId");
	}

	/**
	 * This method fetches the request token.
	 * <p>
	 * This call happens asynchronously and the request token is delivered to the given listener.
	 *
	 * @param listener listener to get the result of the call
	 */
	public static void generateRequestToken(final AlvotiaListener<String> listener) {
		// This shares the installation id path. Only the method name used in log messages differs.
		executeFetchInstallationId(false, listener, "generateRequestToken");
	}

	/**
	 * Warning: This method does not guarantee the delivery of a token.
	 * <p>
	 * Gets the request token. If called from the main/UI thread, this method does not wait and
	 * returns null when the request token is not available yet. Otherwise it waits up to a
	 * default timeout.
	 *
	 * @return request token or null
	 */
	@Nullable
	public static String generateRequestTokenSync() {
		// On the main thread the timeout is 0, so this never blocks there.
		long timeout = DeviceInfo.isMainThread() ? 0 : DEFAULT_INSTALLATION_ID_TIMEOUT;
		return executeGetInstallationId(timeout, "generateRequestTokenSync", "requestToken");
	}

	/**
	 * Warning: This method does not guarantee the delivery of an installation id.
	 * <p>
	 * Gets the installation id. If called from the main/UI thread, this method does not wait and
	 * returns null when the installation id is not available yet. Otherwise it waits up to a
	 * default timeout.
	 * For asynchronous requests, use {@link #fetchInstallationId(AlvotiaListener)}.
	 *
	 * @return installation id or null
	 */
	@Nullable
	public static String getInstallationId() {
		long timeout = DeviceInfo.isMainThread() ? 0 : DEFAULT_INSTALLATION_ID_TIMEOUT;
		return getInstallationId(timeout);
	}

	/**
	 * This initializes the SDK with default options.
	 *
	 * @param app the instance of the current Application instance.
	 */
	public static void init(Application app) {
		// The delay is calculated before the context is stored and initialization starts.
		calculateSdkInitCallDelay();

		Context appContext = app.getApplicationContext();
		// The context must be stored first. Every public method reads it from ContextHolder and
		// passes it to DeviceInfo.isReady.
		ContextHolder.setContext(appContext);
		SdkFlags.setEnabled(true);

		SdkInitializer.initializeDefault(appContext);
	}


	/**
	 * This method shows the UI to request the user's consent for the consent types given in the
	 * options parameter.
	 *
	 * @param options List of configurations for the UI
	 * @return The request that shows the dialog.
	 * @see Alvotia#requestPrivacyConsent(ConsentDialogOptions, ConsentListener)
	 */
	@NonNull
	public static ConsentRequest requestPrivacyConsent(@NonNull final ConsentDialogOptions options) {
		// With a null listener, the user's choice is not reported back to the caller.
		return requestPrivacyConsent(options, null);
	}

	/**
	 * Warning: This method does not guarantee the delivery of an event.
	 * <p>
	 * This method allows to track customized events. The eventName
	 * will be included in the payload of the event.
	 *
	 * @param eventName indicates the event to track.
	 * @see Alvotia#trackLocalizedEvent(String).
	 */
	public static void trackEvent(@NonNull final String eventName) {
		trackEvent(eventName, null);
	}

	/**
	 * Warning: This method does not guarantee the delivery of an event.
	 * <p>
	 * This method allows to track customized localized events. The eventName
	 * will be included in the payload of the event.
	 *
	 * @param eventName indicates the event to track.
	 * @see Alvotia#trackEvent(String).
	 */
	public static void trackLocalizedEvent(@NonNull final String eventName) {
		trackLocalizedEvent(eventName, null);
	}

	/**
	 * This method fetches the installation id.
	 * <p>
	 * This call happens asynchronously and the installation id is delivered to the given listener.
	 *
	 * @param persistInBackground when true, the installation id is also requested once the SDK
	 *                            is initialized
	 * @param listener            listener to get the result of the call
	 */
	public static void fetchInstallationId(final boolean persistInBackground,
										   final AlvotiaListener<String> listener) {
		executeFetchInstallationId(persistInBackground, listener, "fetchInstallationId");
	}


	/**
	 * This method fetches the request token.
	 * <p>
	 * This call happens asynchronously and the request token is delivered to the given listener.
	 *
	 * @param persistInBackground when true, the request token is also requested once the SDK
	 *                            is initialized
	 * @param listener            listener to get the result of the call
	 */
	public static void generateRequestToken(final boolean persistInBackground,
											final AlvotiaListener<String> listener) {
		executeFetchInstallationId(persistInBackground, listener, "generateRequestToken");
	}

	/**
	 * Warning: This method does not guarantee the delivery of a token.
	 * <p>
	 * Gets the request token, waiting up to the given timeout for the SDK initialization.
	 * If called from the main/UI thread or with a timeout of 0, this method does not wait.
	 * If the operation times out, this method will return null.
	 *
	 * @param timeoutMillis timeout in milliseconds.
	 * @return the request token or null
	 */
	@Nullable
	public static String generateRequestTokenSync(long timeoutMillis) {
		return executeGetInstallationId(timeoutMillis, "generateRequestTokenSync", "requestToken");
	}

	/**
	 * Warning: This method does not guarantee the delivery of an installation id.
	 * <p>
	 * Gets the installation id, waiting up to the given timeout for the SDK initialization.
	 * If called from the main/UI thread or with a timeout of 0, this method does not wait.
	 * If the operation times out, this method will return null.
	 *
	 * @param timeoutMillis timeout in milliseconds.
	 * @return installation id or null
	 */
	@Nullable
	public static String getInstallationId(long timeoutMillis) {
		return executeGetInstallationId(timeoutMillis, "getInstallationId", "installationId");
	}

	/**
	 * This method shows the UI to request the user's consent for the consent types given in the
	 * options parameter.
	 * <p>
	 * If the SDK initialization fails, the listener is called on the main thread with an
	 * empty {@link ConsentResult}.
	 *
	 * @param options  List of configurations for the UI.
	 * @param listener called with the result of the user's choice.
	 * @return The request that shows the dialog.
	 * @see Alvotia#requestPrivacyConsent(ConsentDialogOptions)
	 */
	@NonNull
	public static ConsentRequest requestPrivacyConsent(@NonNull final ConsentDialogOptions options,
													   @Nullable final ConsentListener listener) {
		// The request is returned even when the SDK is not ready. In that case no dialog is shown
		// and the listener is never called.
		final ConsentRequest result = new ConsentRequest();
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, "requestPrivacyConsent()");
		if (!sdkReady) {
			return result;
		}

		SdkInitializer.initializeWithListener(context, new SdkInitListener() {
			@Override
			public void onSuccess() {
				// The dialog is shown only after initialization succeeds.
				result.show(options, listener);
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
				if (listener != null) {
					runOnMainThread(new Runnable() {
						@Override
						public void run() {
							// An empty ConsentResult reports hasFinished() and
							// areAllConsentTypesGiven() as false.
							listener.onConsentResult(new ConsentResult());
						}
					});
				}
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});

		return result;
	}

	/**
	 * Warning: This method does not guarantee the delivery of an event.
	 * <p>
	 * This method allows to track customized events. The eventName
	 * will be included in the payload of the event.
	 *
	 * @param eventName indicates the event to track.
	 * @param eventProperties can be any custom event properties to be included in the log.
	 * @see Alvotia#trackLocalizedEvent(String).
	 */
	public static void trackEvent(@NonNull final String eventName,
								  @Nullable EventProperties eventProperties) {
		// Any Throwable thrown on the calling thread is logged and swallowed, so trackEvent never
		// throws to its caller.
		try {
			Context context = ContextHolder.getContext();
			boolean sdkReady = DeviceInfo.isReady(context, "trackEvent()");
			if (!sdkReady) {
				return;
			}

			// The null check runs after the readiness check. If the SDK is not ready, a null
			// eventName returns silently.
			DeviceInfo.checkNotNull((Object) eventName, "eventName");

			SdkInitializer.initializeWithListener(
				context,
				new TrackEventListener(eventName, eventProperties)
			);
		} catch (Throwable t) {
			Logger2.error("Could not track event " + eventName, t);
		}
	}

	/**
	 * Warning: This method does not guarantee the delivery of an event.
	 * <p>
	 * This method allows to track customized localized events. The eventName
	 * will be included in the payload of the event.
	 *
	 * @param eventName indicates the event to track.
	 * @param eventProperties can be any custom event properties to be included in the log.
	 * @see Alvotia#trackEvent(String).
	 */
	public static void trackLocalizedEvent(@NonNull final String eventName,
                                           @Nullable EventProperties eventProperties) {

		try {
			Context context = ContextHolder.getContext();
			boolean sdkReady = DeviceInfo.isReady(context, "trackLocalizedEvent()");
			if (!sdkReady) {
				return;
			}

			DeviceInfo.checkNotNull((Object) eventName, "eventName");

			SdkInitializer.initializeWithListener(
				context,
				new LocalizedTrackEventListener(eventName, eventProperties)
			);
		} catch (Throwable t) {
			Logger2.error("Could not track event " + eventName, t);
		}
	}

	/**
	 * This initializes the SDK with the specified options.
	 * <p>
	 * Options are set using the class {@link AlvotiaOptions}.
	 *
	 * @param app                the instance of the current Application
	 * @param options            options
	 */
	public static void init(Application app, AlvotiaOptions options) {
		// The default for persistInBackground is false.
		init(app, options, false);
	}

	/**
	 * This initializes the SDK with the specified options.
	 * <p>
	 * Options are set using the class {@link AlvotiaOptions}.
	 *
	 * @param app                 the instance of the current Application
	 * @param options             options
	 * @param persistInBackground flag passed on to the SDK initialization
	 */
	public static void init(Application app, AlvotiaOptions options,
							boolean persistInBackground) {
		calculateSdkInitCallDelay();

		Context appContext = app.getApplicationContext();
		ContextHolder.setContext(appContext);
		SdkFlags.setEnabled(true);

		SdkInitializer.initializeWithOptionsFlag(appContext, options, persistInBackground);
	}

	/**
	 * This method allows to populate a set of consent types that specifies the accepted consents.
	 *
	 * @param consentTypes - list of consent types that can be allowed
	 */
	public static void allowConsentTypes(@NonNull final Set<String> consentTypes) {
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, "allowConsentTypes()");
		if (!sdkReady) {
			return;
		}

		SdkInitializer.initializeWithListener(context, new SdkInitListener() {

			@Override
			public void onSuccess() {
				// Consents are applied only after initialization succeeds. On failure they are
				// dropped with a warning.
				CoreServices.getConsentService().allowConsents(consentTypes);
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});
	}

	private static void calculateSdkInitCallDelay() {
		SdkInitScheduler.getInstance().calculateDelay();
	}

	/**
	 * This method checks the state of the given consent types.
	 * The listener is called on the main thread with a {@link ConsentResult} containing
	 * the result.
	 *
	 * @param listener     called with the result.
	 * @param consentTypes list of consent types to retrieve the state of user consent.
	 */
	public static void checkConsent(@NonNull final ConsentListener listener, @NonNull final Set<String> consentTypes) {
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, "checkConsent()");
		if (!sdkReady) {
			return;
		}

		SdkInitializer.initializeWithListener(context, new SdkInitListener() {
			@Override
			public void onSuccess() {
					// The consent service is queried on the callback's thread, and only the
					// listener call is posted to the main thread. If the SDK is not ready or
					// initialization fails, the listener is never called.
					final Map<String, ConsentState> result = CoreServices.getConsentService().checkConsents(consentTypes);
					runOnMainThread(new Runnable() {
						@Override
						public void run() {
							listener.onConsentResult(new ConsentResult(result));
						}
					});
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});
	}

	/**
	 * This method clears the value provided for accountId.
	 */
	public static void clearAccountId() {
		Logger2.info("Clearing accountId");
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, "clearAccountId()");
		if (!sdkReady) {
			return;
		}

		SdkInitializer.initializeWithListener(context, new SdkInitListener() {
			@Override
			public void onSuccess() {
				CoreServices.getAccountService().clear();
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});
	}

	/**
	 * Clears the user address previously set through {@link #setAddress(Address)}
	 */
	@Deprecated
	public static void clearAddress() {
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, "clearAddress()");
		if (!sdkReady) {
			return;
		}

		SdkInitializer.initializeWithListener(context, new SdkInitListener() {
			@Override
			public void onSuccess() {
				CoreServices.getAccountService().clearAddress();
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});
	}

	/**
	 * This method populates a set of consent types that specify the denied consents.
	 *
	 * @param consentTypes - list of consent types that are denied
	 */
	public static void denyConsentTypes(@NonNull final Set<String> consentTypes) {
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, "denyConsentTypes()");
		if (!sdkReady) {
			return;
		}

		SdkInitializer.initializeWithListener(context, new SdkInitListener() {
			@Override
			public void onSuccess() {
				CoreServices.getConsentService().denyConsents(consentTypes);
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});
	}

	/**
	 * This method disables the SDK.
	 */
	public static void disable(Application app) {
		SdkInitializer.disable(app);
	}

	/**
	 * The listener is always reached on the main thread. It gets an unsuccessful Result right away
	 * when the SDK is not ready; otherwise InstallationIdListener delivers the result.
	 */
	private static void executeFetchInstallationId(final boolean persistInBackground,
											final AlvotiaListener<String> listener, final String methodName) {
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, methodName + "()");
		if (!sdkReady) {
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					listener.onResult(new Result<String>(false, null));
				}
			});
			return;
		}

		SdkInitializer.initializeWithListener(
				context, new InstallationIdListener(persistInBackground, listener));
	}

	@Nullable
	private static String executeGetInstallationId(final long timeout, final String methodName,
										   final String resultName) {
		// Both the installation id and the request token are read from
		// InstallationIdStore.getInstallationId(). resultName only changes the log text.
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, methodName + "()");
		if (!sdkReady) {
			return null;
		}

		final boolean calledFromMainThread = DeviceInfo.isMainThread();
		if (calledFromMainThread) {
			Logger2.warn("Calling " + methodName + " from the main thread is not recommended. " +
					"This call may return null if the " + resultName + " is not available yet. " +
					"Consider moving this call to another thread or using the asynchronous methods");
		}

		// A stored value is returned at once, even on the main thread and with a timeout of 0.
		String immediateId = InstallationIdStore.getInstance().getInstallationId();
		if (immediateId != null) {
			return immediateId;
		}

		// The main thread is checked on its own, so an explicit timeout passed in from the main
		// thread is still ignored.
		if (calledFromMainThread) {
			Logger2.warn(resultName + " not available yet. This method will not wait because " +
					"it is being called from the main thread.");
			reportNullInstallationIdReturned(context);
			return null;
		}

		if (timeout == 0) {
			Logger2.warn(resultName + " not available yet. This method will not wait because " +
					"the timeout is 0.");
			reportNullInstallationIdReturned(context);
			return null;
		}

		// The latch has a count of 1, so whichever of onSuccess, onInstallationId or onFailure
		// fires first releases the wait. Later calls have no effect.
		final CountDownLatch latch = new CountDownLatch(1);
		SdkInitializer.initializeWithListener(context, new SdkInitListener() {
			@Override
			public void onSuccess() {
				latch.countDown();
			}

			@Override
			public void onInstallationId(String installationId) {
				latch.countDown();
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
				latch.countDown();
			}
		});

		try {
			// The await result is ignored and the store is read again either way. An early failure
			// wakeup therefore still ends in null when no id is stored.
			latch.await(timeout, TimeUnit.MILLISECONDS);

			String delayedId = InstallationIdStore.getInstance().getInstallationId();
			if (delayedId != null) {
				return delayedId;
			}

			Logger2.warn("Timeout waiting for " + resultName + ".");
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			Logger2.warn("Error waiting for " + resultName + ".");
		}

		// Every null returned after the readiness check triggers this report. A null caused by an
		// SDK that is not ready does not.
		reportNullInstallationIdReturned(context);
		return null;
	}

	/**
	 * Fetches the user's current location.
	 * The callback fetchLocationListener is called on the main thread with a {@link Result}
	 * containing the location. The result is unsuccessful if the location permission is not
	 * granted or the location could not be fetched.
	 *
	 * @param fetchLocationListener called with the result of the fetch location action
	 */
	public static void fetchLocation(final AlvotiaListener<Location> fetchLocationListener) {
		// Every failure path below reports an unsuccessful Result on the main thread, including
		// throws caught on the calling thread.
		try {
			final Context context = ContextHolder.getContext();
			boolean sdkReady = DeviceInfo.isReady(context, "fetchLocation()");
			if (!sdkReady) {
				runOnMainThread(new Runnable() {
					@Override
					public void run() {
						fetchLocationListener.onResult(new Result<Location>(false, null));
					}
				});
				return;
			}

			SdkInitializer.initializeWithListener(context, new SdkInitListener() {

				@Override
				public void onSuccess() {
					Scheduler.getInstance()
							.on(ThreadPools.getBackgroundPool())
							.execute(new VoidAction() {
								@Override
								public void execute() {
									// The permission is checked on the background pool before any
									// location is requested.
									if (!ServiceLocator2.getNetworkService()
											.isLocationPermissionGranted()) {
										Logger2.warn("Location permission not granted. Cannot fetch location.");
										runOnMainThread(new Runnable() {
											@Override
											public void run() {
												fetchLocationListener.onResult(new Result<Location>(false, null));
											}
										});
										return;
									}
									ServiceLocator2.getTrackingService()
											.requestLocation(
													new LocationCallback2() {
														@Override
														public void onLocation(ActivityRequest request) {
															// The mapper may yield null, and that is reported as
															// an unsuccessful Result.
															final Location location = LocationMapper.map(request);
															runOnMainThread(new Runnable() {
																@Override
																public void run() {
																	if (location != null) {
																		Logger2.info("Location fetched successfully");
																		fetchLocationListener.onResult(
																				new Result<Location>(true, location)
																		);
																	} else {
																		Logger2.info("Error while fetching location");
																		fetchLocationListener.onResult(new Result<Location>(false, null));
																	}
																}
															});
														}

														@Override
														public void onError() {
															runOnMainThread(new Runnable() {
																@Override
																public void run() {
																	Logger2.info("Error while fetching location");
																	fetchLocationListener.onResult(new Result<Location>(false, null));
																}
															});
														}
													}
											);
								}
							}).start();
				}

				@Override
				public void onFailure() {
					Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
					runOnMainThread(new Runnable() {
						@Override
						public void run() {
							fetchLocationListener.onResult(new Result<Location>(false, null));
						}
					});
				}

				@Override
				public void onInstallationId(String installationId) {
				}
			});
		} catch (Throwable t) {
			Logger2.error("Could not fetch location", t);
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					fetchLocationListener.onResult(new Result<Location>(false, null));
				}
			});
		}
	}

	/**
	 * This method was deprecated and does not have any effect.
	 *
	 * @deprecated has no effect.
	 */
	@Deprecated
	public static void notifyAppInForeground() {
		Logger2.info("notifyAppInForeground is deprecated and won't have any effect.");
	}

	/**
	 * Refreshes the current user location.
	 */
	public static void refreshLocation() {
		try {
			final Context context = ContextHolder.getContext();
			boolean sdkReady = DeviceInfo.isReady(context, "refreshLocation()");
			if (!sdkReady) {
				return;
			}

			SdkInitializer.initializeWithListener(context, new SdkInitListener() {

				@Override
				public void onSuccess() {
					Scheduler.getInstance()
							.on(ThreadPools.getBackgroundPool())
							.execute(new VoidAction() {
								@Override
								public void execute() {
									ServiceLocator2.getEventLogger()
											.execute(false, new Runnable() {
												@Override
												public void run() {
													Logger2.info("Refreshing location");
													ServiceLocator2.getTrackingService()
															.refresh();
												}
											});
								}
							}).start();
				}

				@Override
				public void onFailure() {
					Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
				}

				@Override
				public void onInstallationId(String installationId) {
				}
			});
		} catch (Throwable t) {
			Logger2.error("Could not refresh localization", t);
		}
	}

	/**
	 * Once initialization succeeds, this triggers a send on the HTTP service. Failure is ignored.
	 */
	private static void reportNullInstallationIdReturned(Context context) {
		SdkInitializer.initializeWithListener(context, new SdkInitListener() {

			@Override
			public void onSuccess() {
				ServiceLocator2.getHttpService().send();
			}

			@Override
			public void onFailure() {
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});
	}

	/**
	 * The runnable is posted, not run inline, even when already on the main thread. Listeners
	 * therefore never run inside the public call that triggered them.
	 */
	static void runOnMainThread(Runnable runnable) {
		(new Handler(Looper.getMainLooper())).post(runnable);
	}

	/**
	 * This method is used to specify the accountId of the user accessing the service.
	 * Null or empty values are ignored; to clear the accountId, call {@link #clearAccountId()}.
	 * <p>
	 * accountId - A String that represents the user account
	 */
	public static void setAccountId(final String accountId) {
		Logger2.info("Setting accountId");
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, "setAccountId()");
		if (!sdkReady) {
			return;
		}

		// Null and empty ids are rejected after the readiness check. Clearing an id requires
		// clearAccountId().
		if (accountId == null || accountId.isEmpty()) {
			Logger2.warn("Invalid accountId received: account won't be set. To clear the " +
					"accountId, please call clearAccountId().");
			return;
		}

		// Validation runs on the caller's thread before initialization is requested.
		DeviceInfo.validate(accountId, "accountId");

		SdkInitializer.initializeWithListener(context, new SdkInitListener() {
			@Override
			public void onSuccess() {
				CoreServices.getAccountService().setAccountId(accountId);
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});
	}

	/**
	 * Sets the user address. A null address is ignored.
	 *
	 * @param address {@link Address} that contains parameters fields that refers to a user address
	 * @deprecated
	 */
	@Deprecated
	public static void setAddress(@Nullable final Address address) {
		final Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, "setAddress()");
		if (!sdkReady) {
			return;
		}

		// A null address is ignored with a warning and is never treated as a clear request.
		if (address == null) {
			Logger2.warn("Null Address received: user address won't be set. If you wanted to " +
					"clear user address, please call clearUserAddress().");
			return;
		}

		SdkInitializer.initializeWithListener(context, new SdkInitListener() {
			@Override
			public void onSuccess() {
				// The Address is converted only after initialization succeeds, not when setAddress
				// is called.
				CoreServices.getAccountService().setAddress(new AddressConverter(address).convert());
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});
	}

	/**
	 * The runtime setting is changed on the background pool, so it takes effect after this
	 * returns.
	 */
	private static void setLocallyEnabledAtRuntime(final boolean enabled) {
		Scheduler.getInstance().on(ThreadPools.getBackgroundPool()).execute(new VoidAction() {
			@Override
			public void execute() {
				ServiceLocator2.getLocationCollectionSetting().setEnabled(enabled);
			}
		}).start();
	}

	/**
	 * This method enables or disables location collection. The setting is stored
	 * and also applied at runtime.
	 *
	 * @param enabled enable the setting
	 */
	public static void setLocationEnabled(final boolean enabled) {
		Context context = ContextHolder.getContext();
		boolean sdkReady = DeviceInfo.isReady(context, "setLocationEnabled()");
		if (!sdkReady) {
			return;
		}

		SdkInitializer.initializeWithListener(context, new SdkInitListener() {

			@Override
			public void onSuccess() {
				// The stored option is written first and the runtime setting is updated
				// afterwards.
				AlvotiaOptionsStore.getInstance(context).setLocationTrackingEnabled(enabled);
				setLocallyEnabledAtRuntime(enabled);
			}

			@Override
			public void onFailure() {
				Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
			}

			@Override
			public void onInstallationId(String installationId) {
			}
		});
	}
}
