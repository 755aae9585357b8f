package com.brarilia.brarilia.pushnotification.dialog;

/**
 * Has no members. DialogActionHandler casts implementations of it to FuelSearchSectionController.
 */
public interface NotificationDialogListener {}
