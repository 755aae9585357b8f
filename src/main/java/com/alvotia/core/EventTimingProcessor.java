/*
 * Applies throttle timing to one slot's config for each processed event. A SlotEvent updates the
 * shared Counter, and every event then reads the counter. When the network service reports timing
 * enabled, the short and long timeouts are both set from the configured throttle timeout, 15
 * minutes by default. The result is stored in the context under slotId. Builder supplies the
 * counter, slot id and settings.
 */
package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class EventTimingProcessor implements EventProcessor {

    public static final long FIFTEEN_MINUTES_MS = TimeUnit.MINUTES.toMillis(15);

    private final Counter counter;
    private final int slotId;

    private final Config settings;

    /**
     * The AccessTag is unused, so this builds exactly as the private constructor does.
     */
    public EventTimingProcessor(Builder builder, AccessTag tag) {
        this(builder);
    }

    @Override
    public void process(ActivityResult2 event, EventContext context) {
        // The counter takes the event's value even when that value is null, and other event types
        // leave it unchanged.
        if (event instanceof SlotEvent) {
            Integer counterValue = ((SlotEvent) event).getCounterValue();
            counter.set(counterValue);
        }

        ThrottleConfig throttleConfig = maybeAddTimings(context, counter.get());
        // setSlotConfig runs for every event, even when the config did not change.
        context.setSlotConfig(slotId, throttleConfig);

    }

    private ThrottleConfig maybeAddTimings(EventContext context, Integer counterValue) {
        ThrottleConfig throttleConfig = context.getConfig();
        // Timings are added only when timing is enabled and the counter is non-null and not 10.
        // Otherwise the context's config comes back unchanged.
        if (ServiceLocator2.getNetworkService().isTimingEnabled() && counterValue != null && counterValue != 10) {
            return context.getConfig().toBuilder()
                    .setShortTimeout(settings.getLong(ConfigKeys.THROTTLE_TIMEOUT_KEY, FIFTEEN_MINUTES_MS))
                    .setLongTimeout(settings.getLong(ConfigKeys.THROTTLE_TIMEOUT_KEY, FIFTEEN_MINUTES_MS))
                    .build();
        }
        return throttleConfig;
    }

    private EventTimingProcessor(Builder builder) {
        counter = Builder.getCounter(builder);
        slotId = Builder.getSlotId(builder);
        settings = Builder.getSettings(builder);
    }

    public static class Builder {

        private Counter counter;
        private int slotId;
        private Config settings;

        public Builder setCounter(Counter counter) {
            this.counter = counter;
            return this;
        }

        public Builder setSlotId(int slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setSettings(Config provider) {
            settings = provider;
            return this;
        }

        public EventTimingProcessor build() {
            return new EventTimingProcessor(this);
        }

        public static Counter getCounter(Builder builder) { return builder.counter; }

        public static Config getSettings(Builder builder) { return builder.settings; }

        public static int getSlotId(Builder builder) { return builder.slotId; }

    }

}
