/*
 * Builds a lookup from ConnectionState ordinal to the case numbers PusherConnectionListener
 * switches on. Ordinals 0 to 4 get 1, 2, 4, 3, 5, and any higher ordinal keeps 0, so it matches no
 * case.
 */
package com.brarilia.brarilia.pusher;

public abstract class ConnectionStateMapper {
    // Maps Pusher connection state ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$pusher$client$connection$ConnectionState;

    static {
        int[] is = new int[com.pusher.client.connection.ConnectionState.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 2 and 3 are crossed: ordinal 3 gets case 3 and ordinal 2 gets case 4.
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pusher$client$connection$ConnectionState = is;
    }
}
