/*
 * Holds a token string together with its issue and expiry times, compared by value across all
 * three fields.
 */
package com.alvotia.core;

public class ExpiringToken implements ActivityResult2 {
    private long expiresAt;
    private long issuedAt;
    private String token;

    public long getExpiresAt() {
        return this.expiresAt;
    }

    /**
     * expiresAt feeds equals and hashCode, so changing it while the token sits in a hash-based
     * collection leaves the token stored under its old hash.
     */
    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public ExpiringToken(String token, long issuedAt, long expiresAt) {
        this.token = token;
        this.issuedAt = issuedAt;
        this.expiresAt = expiresAt;
    }

    public long getIssuedAt() {
        return this.issuedAt;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExpiringToken that = (ExpiringToken) o;
        if (this.issuedAt != that.issuedAt) {
            return false;
        }
        if (this.expiresAt != that.expiresAt) {
            return false;
        }
        return this.token.equals(that.token);
    }

    @Override
    public int hashCode() {
        int result = this.token.hashCode();
        // Each long is folded to an int by xoring its high and low halves. The fields are combined
        // in the order token, issuedAt, expiresAt with multiplier 31, matching the fields that
        // equals compares.
        return (((result * 31) + ((int) (this.issuedAt ^ (this.issuedAt >>> 32)))) * 31) + ((int) (this.expiresAt ^ (this.expiresAt >>> 32)));
    }
}
