/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package com.brarilia.brarilia.common.architecture.livedata;

public interface Event {
}
