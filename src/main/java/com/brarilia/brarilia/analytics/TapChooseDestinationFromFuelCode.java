/*
 * TapChooseDestinationFromFuelCode is a fixed analytics event with mask 5, no token and null
 * properties. It declares no equals, hashCode or toString of its own.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapChooseDestinationFromFuelCode extends AnalyticsEvent2 {
  public static final TapChooseDestinationFromFuelCode INSTANCE = new TapChooseDestinationFromFuelCode(5, null, "Tapped choose destination from fuel code modal", null);

  public TapChooseDestinationFromFuelCode(int defaultsMask, String token, String name, Map properties) {
    super(defaultsMask, token, name, properties);
  }
}
