/*
 * Flattens a SyncReport into a map of Serializable event parameters. The session id is added only
 * when non-null; the times, counts and trigger are always put; a result label is chosen from the
 * numeric result code.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventParamsMapper {

    public static Map<String, Serializable> toMap(SyncReport syncReport) {
        Map<String, Serializable> params = new HashMap<>();
        MapUtils.putIfNotNull(params, SyncReportKeys.SESSION_ID, syncReport.getSessionId());
        params.put(SyncReportKeys.START_TIME, syncReport.getStartTime());
        params.put(SyncReportKeys.END_TIME, syncReport.getEndTime());
        params.put(SyncReportKeys.SENT_COUNT, syncReport.getSentCount());
        params.put(SyncReportKeys.FAILED_COUNT, syncReport.getFailedCount());
        params.put(SyncReportKeys.TRIGGER, syncReport.getTrigger());
        // Codes 1 to 5 map to success, failure, timeout, cancelled and skipped; for example, 3
        // gives RESULT_TIMEOUT. Any other code, such as 0, leaves RESULT out of the map.
        switch (syncReport.getResult()) {
            case 1:
                params.put(SyncReportKeys.RESULT, SyncReportKeys.RESULT_SUCCESS);
                break;
            case 2:
                params.put(SyncReportKeys.RESULT, SyncReportKeys.RESULT_FAILURE);
                break;
            case 3:
                params.put(SyncReportKeys.RESULT, SyncReportKeys.RESULT_TIMEOUT);
                break;
            case 4:
                params.put(SyncReportKeys.RESULT, SyncReportKeys.RESULT_CANCELLED);
                break;
            case 5:
                params.put(SyncReportKeys.RESULT, SyncReportKeys.RESULT_SKIPPED);
                break;
        }
        return params;
    }
}
