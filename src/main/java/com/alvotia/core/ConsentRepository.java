/*
 * Keeps a user id and an address in a key-value store in response to collector callbacks, and
 * publishes a StateChangedEvent only when a change actually alters the resulting snapshot. Each
 * mutating callback takes a snapshot with getResult, changes the store, takes a second snapshot
 * and compares the two. onOpen applies a service policy only when the policy holds it.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;

public class ConsentRepository implements CollectorCallback {

    private final Dependencies eventBus;
    private final Policy policy;
    private final Store store;

    public ConsentRepository(Dependencies eventBus, Store store, Policy policy) {
        this.eventBus = eventBus;
        this.store = store;
        this.policy = policy;
    }

    @Override
    public void onOpen() {
        applyDefaultPolicy();
    }

    @Override
    public void onEvent(UserAddress value) {
        Result2 result = getResult();
        AddressConverter converter = new AddressConverter(value);
        store.put(PayloadKeys.ADDRESS, converter.toMap());
        publishIfChanged(result, getResult());
    }

    @Override
    public void onMessage(String value) {
        Result2 result = getResult();
        store.put(PayloadKeys.USER_ID, value);
        publishIfChanged(result, getResult());
    }

    @Override
    public void onClose() {
        Result2 result = getResult();
        store.remove(PayloadKeys.USER_ID);
        publishIfChanged(result, getResult());
    }

    @Override
    public void onFinish() {
        Result2 result = getResult();
        store.remove(PayloadKeys.ADDRESS);
        publishIfChanged(result, getResult());
    }

    @Override
    public Result2 getResult() {
        HashMap<String, Serializable> source = store.getAll(new String[]{PayloadKeys.USER_ID,
                PayloadKeys.ADDRESS});
        Result2.Builder builder = new Result2.Builder()
                .setUserId(readUserId(source))
                .setAddress(readPayload(source));
        return builder.build();
    }

    private void applyDefaultPolicy() {
        if (policy.contains(SdkConstants.Policies.serviceCode())) {
            policy.apply(SdkConstants.Policies.serviceCode());
        }
    }

    private String readUserId(HashMap<String, Serializable> source) {
        // A value of any other type, or a missing one, yields a null user id instead of a cast
        // failure.
        if (source.get(PayloadKeys.USER_ID) instanceof String) {
            return (String) source.get(PayloadKeys.USER_ID);
        }
        return null;
    }

    /**
     * Any exception from the cast or the conversion removes the address from the map returned by
     * getAll and yields null.
     */
    private UserAddress readPayload(HashMap<String, Serializable> source) {
        try {
            HashMap value = (HashMap) source
                    .get(PayloadKeys.ADDRESS);
            AddressConverter converter = new AddressConverter(value);
            return converter.toAddress();
        } catch (Exception e) {
            source.remove(PayloadKeys.ADDRESS);
        }
        return null;
    }

    private void publishIfChanged(Result2 oldValue, Result2 newValue) {
        // The comparison allows for null: two nulls count as unchanged, and a null new value after
        // a non-null old one counts as a change. Example: storing the same user id again gives
        // equal snapshots, so nothing is published.
        if (newValue != null ? !newValue.equals(oldValue) : oldValue != null) {
            eventBus.publish(new StateChangedEvent(newValue));
        }
    }
}
