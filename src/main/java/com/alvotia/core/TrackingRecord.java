/*
 * Pairs an int value with a long timestamp. It converts to and from Measurement, to and from JSON
 * through TrackingRecordJson, and to a map keyed by TrackingKeys.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrackingRecord implements JsonConvertible {
   public int value;
   public long timestamp;

   public TrackingRecord() {
   }

   public TrackingRecord(JSONObject json) throws JsonFormatException {
      this();
      // Both fields are 0 until readJson fills them.
      this.readJson(json);
   }

   public TrackingRecord(Measurement measure) {
      this.value = measure.getValue();
      this.timestamp = measure.getTimestamp();
   }

   @Override
   public void readJson(JSONObject json) throws JsonFormatException {
      TrackingRecordJson.read(this, json);
   }

   @Override
   public JSONObject toJson() throws JsonFormatException {
      return TrackingRecordJson.write(this);
   }

   public Map<String, Serializable> toMap() {
      HashMap<String, Serializable> map = new HashMap<>();
      // The int and long are boxed to Integer and Long, which are Serializable.
      map.put(TrackingKeys.VALUE, this.value);
      map.put(TrackingKeys.TIMESTAMP, this.timestamp);
      return map;
   }

   public Measurement toRecord() {
      return new Measurement(this.value, this.timestamp);
   }
}
