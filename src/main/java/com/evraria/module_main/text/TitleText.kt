/*
 * A View subclass that holds a TextView and is marked Serializable.
 */
package com.evraria.module_main.text

import android.content.Context
import android.view.View
import android.widget.TextView

import java.io.Serializable

class TitleText(context: Context,var textView: TextView):View(context),Serializable
