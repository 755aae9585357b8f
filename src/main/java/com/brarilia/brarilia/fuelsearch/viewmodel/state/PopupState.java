package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * A popup the find-fuel map asks to show. Subtypes such as the permission request carry no
 * required members.
 */
public abstract class PopupState extends FuelSearchCommand {
}
