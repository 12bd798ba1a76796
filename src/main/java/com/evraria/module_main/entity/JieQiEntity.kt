/*
 * Holds one image-and-text item; the two-argument constructor sets id to 0.
 */
package com.evraria.module_main.entity

data class JieQiEntity(
    var id: Int,
    var image: Int,
    var text: String
) {
    constructor(img: Int, title: String) : this(0, img, title)
}
