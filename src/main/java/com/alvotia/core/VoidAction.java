package com.alvotia.core;

public abstract class VoidAction implements LoadedData<Void, Void> {

    public abstract void execute() throws Throwable;

    @Override
    public Void apply(Void input) throws Throwable {
        execute();
        return null;
    }
}
