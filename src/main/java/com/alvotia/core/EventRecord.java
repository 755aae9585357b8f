/*
 * A mutable record of an event's name, type, value and hash, plus two optional nested parts. It
 * converts among an EventModel, its own public fields and JSON. JSON reading and writing go
 * through RequestJson. The Device and Location2 parts convert to and from SignalReport and
 * LocationData.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class EventRecord implements JsonConvertible {

	public String name;
	public String type;
	public String value;
	public String hash;
	public Device locationInfo;
	public Location2 networkInfo;

	public EventRecord() {}

	public EventModel toModel() {
		// A missing nested part becomes null in the model rather than an empty object.
		SignalReport signalReport = locationInfo != null ? locationInfo.toModel() : null;
		LocationData locationData = networkInfo != null ? networkInfo.toModel() : null;
		return new EventModel.Builder()
			.setName(name)
			.setType(type)
			.setValue(value)
			.setHash(hash)
			.setSignalReport(signalReport)
			.setLocationData(locationData)
			.build();
	}

	/**
	 * Parse failures propagate as AlvotiaParseException.
	 */
	public EventRecord(JSONObject json) throws AlvotiaParseException {
		this();
		// The fields start at their defaults and are then filled by RequestJson, so a failed parse
		// throws from this constructor.
		fromJson(json);
	}

	public EventRecord(EventModel value) {
		name = value.getName();
		type = value.getType();
		this.value = value.getValue();
		hash = value.getHash();
		SignalReport signalReport = value.getSignalReport();
		// If the model has no signal report or location data, the matching field stays null, and
		// toModel turns it back into null.
		if (signalReport != null) {
			locationInfo = new Device(signalReport);
		}
		LocationData locationData = value.getLocationData();
		if (locationData != null) {
			networkInfo = new Location2(locationData);
		}
	}

	@Override
	public void fromJson(JSONObject json) throws AlvotiaParseException {
		RequestJson.fromJson(this, json);
	}

	@Override
	public JSONObject toJson() throws AlvotiaParseException {
		return RequestJson.toJson(this);
	}
}
