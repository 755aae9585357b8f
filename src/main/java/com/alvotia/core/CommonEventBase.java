package com.alvotia.core;

public abstract class CommonEventBase extends BaseBuilder {

    public CommonEventBase(BaseBuilder.Builder builder) {
        super(builder);
    }

    @Override
    public String getCategory() {
        return "common";
    }
}
