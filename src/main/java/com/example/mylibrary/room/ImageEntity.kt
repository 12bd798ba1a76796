package com.example.mylibrary.room

/**
 * A saved handbook page: the path of its picture and its title.
 */
data class ImageEntity(var id: Int, var url: String, var name: String) {
    /**
     * Sets id to 0, so the table assigns it.
     */
    constructor(url: String, name: String) : this(0, url, name)
}
