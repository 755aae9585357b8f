/*
 * Applies incoming settings. Once register subscribes its listener to the EventBus, each
 * StateEvent with a payload updates the Config, reconfigures the Policy and saves the elapsed
 * time. It then pushes two boolean settings into FlagStore and PrefsStore, and finally posts a
 * ReadyEvent. Every collaborator comes from the Builder.
 */
package com.alvotia.core;

public class SettingsSyncer implements Registrable {
    private final Config config;
    private final EventBus bus;
    private final Policy scheduler;
    private final FlagStore flagStore;
    private final Clock configStore;
    public final EventRegistry<StateEvent> listener;

    private static final boolean FLAG_ENABLED = true;
    private static final boolean FLAG_ACTIVE = true;

    private void onEvent(TimestampedJson event) {
        // Config is updated first because the Policy step and both flag steps read from it.
        config.update(event);
        scheduler.configure(config);
        storeTime(event.getElapsed());
        applyFirstFlag();
        applyOtherFlag();
        // Posted last, so ReadyEvent subscribers see every setting already applied.
        bus.post(new ReadyEvent());

    }

    private void storeTime(long elapsed) {
        configStore.save(elapsed);
    }

    private void applyFirstFlag() {
        // true is passed as the fallback value here and for the other flag.
        boolean value = config.getBoolean(ConfigKeys.FLAG_STORE_ENABLED, FLAG_ENABLED);
        flagStore.setEnabled(value);
    }

    private void applyOtherFlag() {
        boolean value = config.getBoolean(ConfigKeys.PREFER_APPLY, FLAG_ACTIVE);
        PrefsStore.getInstance(AppContext.get()).setPreferApply(value);
    }

    @Override
    public void register() {
        // Until register is called the listener gets no events.
        this.bus.subscribe(StateEvent.class, listener);
    }

    /**
     * Builder values are taken without null checks; a collaborator that was never set fails only
     * when it is first used.
     */
    private SettingsSyncer(Builder builder) {
        this.config = Builder.getConfig(builder);
        this.bus = Builder.getBus(builder);
        this.configStore = Builder.getConfigStore(builder);
        this.flagStore = Builder.getFlagStore(builder);
        this.scheduler = Builder.getScheduler(builder);
        this.listener = new EventRegistry<StateEvent>(ListenerScope.SETTINGS, "", new EventListener<StateEvent>() {
            @Override
            public void onReceive(StateEvent event) {
                // Events with no payload are dropped.
                if (event == null || event.getPayload() == null) {
                    return;
                }
                onEvent(event.getPayload());
            }
        });
    }

    public static class Builder {
        private Config config;
        private EventBus bus;
        private Clock configStore;
        private FlagStore flagStore;
        private Policy scheduler;

        /**
         * These static getters let the constructor read the Builder's private fields.
         */
        public static Config getConfig(Builder builder) {
            return builder.config;
        }

        public Builder setConfig(Config config) {
            this.config = config;
            return this;
        }

        public Builder setBus(EventBus bus) {
            this.bus = bus;
            return this;
        }

        public Builder setConfigStore(Clock configStore) {
            this.configStore = configStore;
            return this;
        }

        public Builder setFlagStore(FlagStore flagStore) {
            this.flagStore = flagStore;
            return this;
        }

        public Builder setScheduler(Policy scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public SettingsSyncer build() {
            return new SettingsSyncer(this);
        }

        public static Policy getScheduler(Builder builder) {
            return builder.scheduler;
        }

        public static FlagStore getFlagStore(Builder builder) {
            return builder.flagStore;
        }

        public static Clock getConfigStore(Builder builder) {
            return builder.configStore;
        }

        public static EventBus getBus(Builder builder) {
            return builder.bus;
        }
    }
}
