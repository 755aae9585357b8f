/*
 * A mutable signal record with public fields that converts among SignalInfo, JSON and a
 * serializable map. JSON reading and writing is delegated to RecordJson. toSignalInfo and the
 * SignalInfo constructor copy the same six fields in both directions.
 */
package com.alvotia.core;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalRecord implements JsonConvertible {
    public String name;
    public int kind;
    public String code;
    public String detail;
    public Integer startIndex;
    public Integer endIndex;

    public SignalRecord() {
    }

    public SignalInfo toSignalInfo( ) {
        return  new SignalInfo.Builder()
                .setName(name)
                .setKind(kind)
                .setCode(code)
                .setDetail(detail)
                .setStartIndex(startIndex)
                .setEndIndex(endIndex)
                .build();
    }

    /**
     * Calls this() first, so the fields hold their defaults of null and kind 0 before RecordJson
     * fills them. A JsonFormatException from parsing reaches the caller and no instance is
     * returned.
     */
    public SignalRecord(@NonNull JSONObject json) throws JsonFormatException {
        this();
        readJson(json);
    }

    public SignalRecord(@NonNull SignalInfo info) {
        this.name = info.getName();
        this.kind = info.getKind();
        this.code = info.getCode();
        this.detail = info.getDetail();
        this.startIndex = info.getStartIndex();
        this.endIndex = info.getEndIndex();
    }

    @Override
    public void readJson(@NonNull JSONObject json) throws JsonFormatException {
        RecordJson.fillFromJson(this, json);
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JsonFormatException {
        return RecordJson.toJson(this);
    }

    /**
     * kind is always put because it is a primitive int, and a default record therefore maps kind
     * to 0. The other five fields go through MapUtils.putIfNotNull. Each call returns a new
     * HashMap.
     */
    @NonNull
    public Map<String, Serializable> toMap() {
        Map<String, Serializable> map = new HashMap<>();
        map.put(SignalKeys.KIND, kind);
        MapUtils.putIfNotNull(map, SignalKeys.NAME, this.name);
        MapUtils.putIfNotNull(map, SignalKeys.CODE, this.code);
        MapUtils.putIfNotNull(map, SignalKeys.DETAIL, this.detail);
        MapUtils.putIfNotNull(map, SignalKeys.START_INDEX, this.startIndex);
        MapUtils.putIfNotNull(map, SignalKeys.END_INDEX, this.endIndex);
        return map;
    }
}
