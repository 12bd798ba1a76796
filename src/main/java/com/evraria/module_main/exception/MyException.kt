/*
 * An Exception subclass that requires a message and adds nothing else.
 */
package com.evraria.module_main.exception

class MyException(message: String) : Exception(message)
