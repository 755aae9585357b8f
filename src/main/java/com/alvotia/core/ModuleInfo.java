package com.alvotia.core;

import java.util.List;

/** A module: what to call it, the manifest components it needs, and what starts it. */
public class ModuleInfo {
    private final String description;
    private final List<Class<?>> requiredComponents;
    private final ModuleInitializer initializer;

    public ModuleInfo(String description, List<Class<?>> requiredComponents, ModuleInitializer initializer) {
        this.description = description;
        this.requiredComponents = requiredComponents;
        this.initializer = initializer;
    }

    public String getDescription() {
        return description;
    }

    public List<Class<?>> getRequiredComponents() {
        return requiredComponents;
    }

    public ModuleInitializer getInitializer() {
        return initializer;
    }
}
