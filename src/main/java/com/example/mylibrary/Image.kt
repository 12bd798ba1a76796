/*
 * Holds an image's numeric id, type string and URL, each mutable.
 */
package com.example.mylibrary

data class Image(var id: Int, var type: String, var url: String)
