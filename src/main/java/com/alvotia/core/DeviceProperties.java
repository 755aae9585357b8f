/*
 * Defines an Android-typed event whose fields are the device model, brand and manufacturer, read
 * from the data source each time getFields runs rather than at construction. The builder adds only
 * the data source to the base builder's settings, and self returns the builder so that chained
 * base setters keep its type.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DeviceProperties extends CommonEventBase {

    private final DeviceInfoSource dataSource;

    private DeviceProperties(Builder builder) {
        super(builder);
        dataSource = Builder.getDataSource(builder);
    }

    @Override
    public String getType() {
        return DeviceType.ANDROID;
    }

    @Override
    public Map<String, Serializable> getFields() {
        HashMap<String, Serializable> data = new HashMap<>();
        // getValue is called once for each field, so each field reflects the source at the moment
        // of its own read.
        data.put(DeviceFields.MODEL, dataSource.getValue().getModel());
        data.put(DeviceFields.BRAND, dataSource.getValue().getBrand());
        data.put(DeviceFields.MANUFACTURER, dataSource.getValue().getManufacturer());
        return data;
    }

    public static class Builder extends BaseBuilder.SelfTyped<Builder> {

        private DeviceInfoSource dataSource;

        public static DeviceInfoSource getDataSource(Builder builder) {
            return builder.dataSource;
        }

        public Builder setDataSource(DeviceInfoSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public DeviceProperties build() {
            return new DeviceProperties(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
