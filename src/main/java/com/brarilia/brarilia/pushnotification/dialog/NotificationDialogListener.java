package com.brarilia.brarilia.pushnotification.dialog;

/**
 * The screen that shows the notification permission dialog. DialogActionHandler casts
 * implementations of it to FuelSearchSectionController.
 */
public interface NotificationDialogListener {
    /** The dialog was shown: the date it was last seen is kept. */
    void updateDate();

    /** The driver chose not now. */
    void onNoThanksClicked();
}
