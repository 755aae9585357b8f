package com.alvotia.core;

import java.io.Serializable;
import java.util.Map;

public class LocalizedCustomEvent extends BaseEvent {

    private final String successMessage = "Successfully called trackLocalizedEvent(), " +
            "sending localized custom event with properties: ";
    private final String failureMessage = "Call to trackLocalizedEvent() failed to send " +
            "a localized custom event with properties: ";

    private final CustomProperties properties;

    @Override
    public String getEventType() {
        return DeviceType.LOCALIZED_EVENT;
    }

    private LocalizedCustomEvent(Builder builder) {
        super(builder);
        properties = Builder.propertiesOf(builder);
    }

    @Override
    public EventResult toResult(boolean sensitive) {
        EventResult result = super.toResult(sensitive);

        String eventTrackingPropsStr;
        if (result.getPayload() != null &&
                result.getPayload().get("custom_properties") != null) {
            eventTrackingPropsStr = result.getPayload().get("custom_properties").toString();
        } else {
            eventTrackingPropsStr = "null";
        }
        String successMessage = androidx.constraintlayout.core.widgets.analyzer.f.k(this.successMessage,
                eventTrackingPropsStr);
        String failureMessage = androidx.constraintlayout.core.widgets.analyzer.f.k(this.failureMessage,
                eventTrackingPropsStr);

        return result
                .toBuilder()
                .setSuccessMessage(successMessage)
                .setFailureMessage(failureMessage)
                .build();
    }

    @Override
    public Map<String, Serializable> buildPayload() {
        Map<String, Serializable> payload = new EventPayload.Builder()
            .setProperties(properties)
            .setContext(eventContext)
            .setData(eventData)
            .build()
            .withDefaults()
            .toMap();
        MapUtils.put(payload, EventKeys.CUSTOM_PROPERTIES, properties.getProperties());
        return payload;
    }

    public static class Builder extends BaseBuilder.Builder<Builder> {

        private CustomProperties properties;

        public static CustomProperties propertiesOf(Builder builder) {
            return builder.properties;
        }

        public Builder setProperties(CustomProperties properties) {
            this.properties = properties;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        public LocalizedCustomEvent build() {
            return new LocalizedCustomEvent(this);
        }
    }
}
