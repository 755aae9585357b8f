package com.alvotia.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The SDK's modules, in start-up order. */
public final class ModuleRegistry {
    public enum ModuleKey { CORE }

    private static final ModuleRegistry INSTANCE = new ModuleRegistry();
    private final Map<ModuleKey, ModuleInfo> modules = new EnumMap<>(ModuleKey.class);

    private ModuleRegistry() {
        modules.put(ModuleKey.CORE, new ModuleInfo("Alvotia core (events, consent, location)",
                Arrays.<Class<?>>asList(AlarmHelperReceiver.class, LocationRefreshReceiver.class,
                        JobTriggeredService.class, CommonReceiverJobService.class),
                CoreModule.INSTANCE));
    }

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    public List<ModuleKey> getModules() {
        return Collections.unmodifiableList(Arrays.asList(ModuleKey.values()));
    }

    public ModuleInfo getModule(ModuleKey key) {
        return modules.get(key);
    }
}
