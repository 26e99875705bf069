/*
 * Three int constants, 2131034112 to 2131034114, all above every layout value.
 */
package com.valrerel.app;

public final class R$raw {
    public static final int libarm = 2131034112;
    public static final int newdatatoast = 2131034113;
    public static final int notificationsound = 2131034114;
}
