package com.evraria.module_main.entity

import java.io.Serializable

/**
 * All fields have defaults, so a no-argument instance exists; alphas default to 1f while sizes and
 * margins default to 0, and the gravity codes to "0", which names no alignment.
 */
data class MemoEntity(
    var id: Int = 0,
    var title: String = "",
    var tag: String = "",
    var content: String = "",
    var background: String = "",
    var startTime: String = "",
    var notifyTime: String = "",
    var titleMargin: Int = 0,
    var contentMargin: Int = 0,
    var titleSize: Float = 0f,
    var contentSize: Float = 0f,
    var titleColor: String = "",
    var contentColor: String = "",
    var titleAlpha: Float = 1f,
    var contentAlpha: Float = 1f,
    var titleGravity: String = "0",
    var contentGravity: String = "0",
    var titleStyle: String = "",
    var contentStyle: String = "",
    var status: Int = 0
) : Serializable
