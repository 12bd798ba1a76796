/*
 * Plain value holder pairing an id with a drawable resource id.
 */
package com.evraria.module_main

data class ImageData(var id:Int,var drawableId:Int)
