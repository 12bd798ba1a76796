/*
 * Holds a tag with an id and a status.
 */
package com.evraria.module_main.entity

data class TabList(var id: Int, var tag: String, var status: Int) {
     constructor(tag: String) : this(0, tag, 1)

     /**
      * Leaves status out of the text.
      */
     override fun toString(): String {
          return "TabList(id=$id, tag='$tag')"
     }

}
