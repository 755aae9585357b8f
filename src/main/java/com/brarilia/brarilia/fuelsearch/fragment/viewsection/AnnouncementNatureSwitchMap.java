/*
 * Builds, once at class load, an int table indexed by the ordinal of each Nature constant, so that
 * a switch over that enum can branch on plain case numbers.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection;

import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity;

// Maps AnnouncementEntity.Nature ordinals to switch case numbers
public abstract class AnnouncementNatureSwitchMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$announcements$entity$AnnouncementEntity$Nature;

    static {
        int[] natureMap = new int[AnnouncementEntity.Nature.values().length];
        try {
            // UPGRADE gets case 1 and every other ordinal keeps the array default of 0. A
            // NoSuchFieldError, raised if the constant is absent at run time, is swallowed so the
            // table still loads.
            natureMap[AnnouncementEntity.Nature.UPGRADE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$brarilia$brarilia$domain$announcements$entity$AnnouncementEntity$Nature = natureMap;
    }
}
