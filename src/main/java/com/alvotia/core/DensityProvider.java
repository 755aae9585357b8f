package com.alvotia.core;

/** The screen's density (pixels per dp). */
public interface DensityProvider {
    float getDensity();
}
