// Stand-in for the outside account/VIP library (com.evraria.lib_user), written for this project.
// No sign-in or VIP service is rebuilt here, so the user is never VIP.
package com.evraria.lib_user.utils;

public final class AppUsersInfoUtils {

    private AppUsersInfoUtils() {
    }

    /** Always false: this stand-in never grants VIP. */
    public static boolean isVip() {
        return false;
    }
}
