/*
 * Defines the video-play channel value; instances are equal by type alone and always hash to one
 * constant.
 */
package com.brarilia.brarilia.analytics;

public final class VideoPlayChannel extends AnalyticsErrorEvent {

	public static final VideoPlayChannel PLAY_VIDEO = new VideoPlayChannel("play video");

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof VideoPlayChannel)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1508757447;
	}

	@Override
	public final String toString() {
		// The returned text differs from the name "play video" given to the parent.
		return "Play";
	}

	public VideoPlayChannel(String name) {
		super(name);
	}
}
