/*
 * Holds one cell-tower reading: type, cell id, area code, signal in dBm, MCC and MNC, copied from
 * an Android GSM, LTE or WCDMA CellInfo. Each typed constructor always sets the type. It copies
 * identity and strength only when the matching DeviceInfo check passes; otherwise the numeric
 * fields stay 0, which isValid rejects. The no-arg constructor and setters allow filling a record
 * by hand. equals and hashCode use all six fields so records can be deduplicated in sets or maps.
 */
package com.alvotia.core;

import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CellInfoRecord {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {}

    /**
     * These values go into type; two records are equal only if their types match.
     */
    public static final int TYPE_GSM = 1;
    public static final int TYPE_LTE = 2;
    public static final int TYPE_WCDMA = 3;

    private int cellId;
    private int type;
    private int areaCode;
    private int dbm;
    private int mcc;
    private int mnc;

    public CellInfoRecord() {}

    public CellInfoRecord(CellInfoGsm cellInfo) {
        type = TYPE_GSM;

        if (DeviceInfo.supportsCellInfo()) {
            CellIdentityGsm identity = cellInfo.getCellIdentity();
            CellSignalStrengthGsm strength = cellInfo.getCellSignalStrength();

            cellId = identity.getCid();
            areaCode = identity.getLac();
            dbm = strength.getDbm();
            mcc = identity.getMcc();
            mnc = identity.getMnc();
        }
    }

    /**
     * For LTE, the cell identity (Ci) and the tracking area code (Tac) fill cellId and areaCode.
     */
    public CellInfoRecord(CellInfoLte cellInfo) {
        type = TYPE_LTE;

        if (DeviceInfo.supportsCellInfo()) {
            CellIdentityLte identity = cellInfo.getCellIdentity();
            CellSignalStrengthLte strength = cellInfo.getCellSignalStrength();

            cellId = identity.getCi();
            areaCode = identity.getTac();
            dbm = strength.getDbm();
            mcc = identity.getMcc();
            mnc = identity.getMnc();
        }
    }

    public CellInfoRecord(CellInfoWcdma cellInfo) {
        type = TYPE_WCDMA;

        // WCDMA uses its own capability check, separate from the one for GSM and LTE.
        if (DeviceInfo.supportsWcdmaCellInfo()) {
            CellIdentityWcdma identity = cellInfo.getCellIdentity();
            CellSignalStrengthWcdma strength = cellInfo.getCellSignalStrength();

            cellId = identity.getCid();
            areaCode = identity.getLac();
            dbm = strength.getDbm();
            mcc = identity.getMcc();
            mnc = identity.getMnc();
        }
    }

    /**
     * Integer.MAX_VALUE is the platform's "unavailable" value for these fields and 0 is what an
     * ungated record keeps. Example: cellId 12345, areaCode 10, mcc 310, mnc 260, dbm -95 passes.
     * The same record with mnc 0, dbm 0 or dbm -151 fails.
     */
    public boolean isValid() {
        return cellId != Integer.MAX_VALUE
                && cellId != 0
                && areaCode != Integer.MAX_VALUE
                && areaCode != 0
                && mcc > 0
                && mcc <= 999
                && mnc > 0
                && mnc <= 999
                && dbm >= -150
                && dbm < 0;
    }

    public int getCellId() {
        return cellId;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public int getDbm() {
        return dbm;
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public int getMcc() {
        return mcc;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    /**
     * dbm takes part in equality, so the same tower read at two signal strengths gives two unequal
     * records.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CellInfoRecord that = (CellInfoRecord) o;

        if (type != that.type) return false;
        if (cellId != that.cellId) return false;
        if (areaCode != that.areaCode) return false;
        if (dbm != that.dbm) return false;
        if (mcc != that.mcc) return false;
        return mnc == that.mnc;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields equals compares, using the usual multiply-by-31 fold, so
        // equal records always hash alike.
        int result = type;
        result = 31 * result + cellId;
        result = 31 * result + areaCode;
        result = 31 * result + dbm;
        result = 31 * result + mcc;
        result = 31 * result + mnc;

        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
