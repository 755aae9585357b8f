package com.alvotia.core;

/** Whether the app holds a runtime permission. */
public interface PermissionChecker {
    boolean hasPermission(String permission);
}
