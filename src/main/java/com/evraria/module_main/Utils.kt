/*
 * Shared mutable tab selection state, starting at index 0.
 */
package com.evraria.module_main

var tabName = "全部"
var  currentTabIndex=0
