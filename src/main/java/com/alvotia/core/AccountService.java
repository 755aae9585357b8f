package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Map;

/** The app's account id for this user and the user's address, sent with every event. */
public class AccountService {
    private static final String FILE = "com.alvotia.core.account";
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_ADDRESS = "address";

    private final SharedPreferences prefs;

    public AccountService(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void setAccountId(String accountId) {
        prefs.edit().putString(KEY_ACCOUNT_ID, accountId).commit();
    }

    public String getAccountId() {
        return prefs.getString(KEY_ACCOUNT_ID, null);
    }

    public void clear() {
        prefs.edit().remove(KEY_ACCOUNT_ID).commit();
    }

    public void setAddress(Map<String, String> address) {
        prefs.edit().putString(KEY_ADDRESS, new JSONObject(address).toString()).commit();
    }

    public String getAddressJson() {
        return prefs.getString(KEY_ADDRESS, null);
    }

    public void clearAddress() {
        prefs.edit().remove(KEY_ADDRESS).commit();
    }
}
