/*
 * VideoAndText is a shared analytics error value holding "video + text". Any two instances are
 * equal because only the class is checked, which matches the constant hash.
 */
package com.brarilia.brarilia.analytics;

public final class VideoAndText extends AnalyticsErrorEvent {
  public static final VideoAndText INSTANCE = new VideoAndText("video + text");

  public VideoAndText(String value) {
    super(value);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof VideoAndText)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -242378487;
  }

  @Override
  public String toString() {
    return "VideoAndText";
  }
}
