/*
 * Copies device and build facts from a BuildInfo once, at construction, and turns them into a map
 * keyed by StatusKeys. The boxed field types let each fact be absent.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StatusPayload {

	private String buildId;
	private String model;
	private Integer versionCode;
	private Integer sdkLevel;
	private Long timestamp;
	private Boolean rooted;
	private Boolean adbEnabled;
	private String manufacturer;
	private String brand;
	private Boolean debuggable;

	/**
	 * Values are read only here, so later changes seen through the BuildInfo do not reach this
	 * payload.
	 */
	public StatusPayload(BuildInfo buildInfo) {
		this.buildId = buildInfo.getBuildId();
		this.model = buildInfo.getModel();
		this.versionCode = buildInfo.getVersionCode();
		this.sdkLevel = buildInfo.getSdkLevel();
		this.timestamp = buildInfo.getTimestamp();
		this.rooted = buildInfo.isRooted();
		this.adbEnabled = buildInfo.isAdbEnabled();
		this.manufacturer = buildInfo.getManufacturer();
		this.brand = buildInfo.getBrand();
		this.debuggable = buildInfo.isDebuggable();
	}

	public Map<String, Serializable> toMap() {
		// Each call builds a new map. Whether an absent value adds an entry depends on
		// MapUtils.put.
		Map<String, Serializable> map = new HashMap<>();

		MapUtils.put(map, StatusKeys.BUILD_ID, buildId);
		MapUtils.put(map, StatusKeys.MODEL, model);
		MapUtils.put(map, StatusKeys.VERSION_CODE, versionCode);
		MapUtils.put(map, StatusKeys.SDK_LEVEL, sdkLevel);
		MapUtils.put(map, StatusKeys.TIMESTAMP, timestamp);
		MapUtils.put(map, StatusKeys.ROOTED, rooted);
		MapUtils.put(map, StatusKeys.ADB_ENABLED, adbEnabled);
		MapUtils.put(map, StatusKeys.MANUFACTURER, manufacturer);
		MapUtils.put(map, StatusKeys.BRAND, brand);
		MapUtils.put(map, StatusKeys.DEBUGGABLE, debuggable);

		return map;
	}
}
