/*
 * An event whose attributes come from serializing a Session2 source, built through the fluent
 * Builder nested here. The private constructor copies whatever source the builder holds when build
 * is called, which may be null.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AppEventState extends BaseEvent {

	public static class Builder extends BaseBuilder.Base<Builder> {

		private Session2 source;

		/**
		 * Static accessor that lets the outer class's private constructor read the builder's
		 * source.
		 */
		public static Session2 getSource(Builder builder) {
			return builder.source;
		}

		public Builder setSource(Session2 source) {
			this.source = source;
			return this;
		}

		@Override
		public Builder getBuilder() {
			return this;
		}

		public AppEventState build() {
			return new AppEventState(this);
		}
	}

	private Session2 source;

	private AppEventState(Builder builder) {
		super(builder);
		this.source = Builder.getSource(builder);
	}

	@Override
	public String getType() {
		return EventTypes.APP_EVENT_STATE;
	}

	@Override
	public Map<String, Serializable> getAttributes() {
		// A new HashMap is built on each call and filled from SessionSerializer's map of the
		// source, so callers may change the result without affecting this event.
		Map<String, Serializable> map = new HashMap<>();
		SessionSerializer serializer = new SessionSerializer(source);
		map.putAll(serializer.toMap());
		return map;
	}
}
