/*
 * Holds one insertion-ordered map from which o removes view ids.
 */
package com.amplitude;

import java.util.LinkedHashMap;

public final class s {

    public final LinkedHashMap a;

    public s() {
        this.a = new LinkedHashMap();
    }
}
