package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class EventSerializer {

    public static Map<String, Serializable> serialize(CellInfoRecord cell) {
        Map<String, Serializable> payload = new HashMap<>();
        payload.put(CellKeys.CELL_ID, cell.getCellId());
        payload.put(CellKeys.AREA_CODE, cell.getAreaCode());
        payload.put(CellKeys.DBM, cell.getDbm());
        payload.put(CellKeys.MNC, cell.getMnc());
        payload.put(CellKeys.MCC, cell.getMcc());

        // Unknown cell types are serialized without a type entry
        int type = cell.getType();
        switch (type) {
            case 1: {
                payload.put(CellKeys.TYPE, CellType.WCDMA);
                break;
            }
            case 2: {
                payload.put(CellKeys.TYPE, CellType.GSM);
                break;
            }
            case 3: {
                payload.put(CellKeys.TYPE, CellType.LTE);
                break;
            }
        }
        return payload;
    }

    public static Map<String, Serializable> serialize(Collection<CellInfoRecord> cells) {
        Map<String, Serializable> payload = new HashMap<>();
        ArrayList<Map<String, Serializable>> serializedCells = new ArrayList<>(cells.size());
        for (CellInfoRecord cell : cells) {
            serializedCells.add(serialize(cell));
        }
        payload.put(CellKeys.CELLS, serializedCells);
        return payload;
    }
}
