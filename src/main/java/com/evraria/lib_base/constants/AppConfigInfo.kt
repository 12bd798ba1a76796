/*
 * Holds app-wide constants; APP_BANNER is a mipmap resource id from lib_res.
 */
package com.evraria.lib_base.constants

import com.evraria.lib_res.R

object AppConfigInfo {
    /**
     * The image shown in the home screen's banner.
     */
    val APP_BANNER = R.mipmap.banner1
}
