/*
 * Defines a top-level getPath that takes no arguments and returns Unit.
 */
package com.example.mylibrary.utils

fun getPath(): Unit {
}
