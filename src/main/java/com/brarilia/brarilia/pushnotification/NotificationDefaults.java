/*
 * Holds one shared channel spec built from the small mono logo, the weight-station title and the
 * brand secondary colour resources.
 */
package com.brarilia.brarilia.pushnotification;

import com.brarilia.brarilia.R;

public abstract class NotificationDefaults {

    public static final NotificationChannelSpec defaultConfig = new NotificationChannelSpec(R.drawable.ic_logo_small_mono, R.string.title_weight_station, R.color.colors_content_brand_secondary);
}
