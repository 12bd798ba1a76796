/*
 * Filters the list down to ungranted permissions, shows their reasons, then requests them through
 * a one-off launcher whose result decides whether action runs.
 */
package com.evraria.module_permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.dialogs.PopTip

/**
 * Asks for the permissions of [permissions] (permission to the reason shown for it) that are not
 * granted yet, and runs [action] once all of them are granted. A refusal runs nothing.
 */
fun ComponentActivity.requestPermission(permissions: List<Pair<String, String>>, action: () -> Unit) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it.first) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        action()
        return
    }
    // The reasons for the missing permissions are shown one per line before the system prompt
    // appears.
    PopTip.show(missing.joinToString("\n") { it.second })
    var launcher: ActivityResultLauncher<Array<String>>? = null
    // The launcher unregisters itself on its first result, so the fixed key is free for the next
    // call.
    launcher = activityResultRegistry.register("requestPermission", ActivityResultContracts.RequestMultiplePermissions()) { result ->
        launcher?.unregister()
        // A result with fewer entries than were requested, such as an empty one, also runs
        // nothing.
        if (result.size == missing.size && result.values.all { it }) {
            action()
        }
    }
    launcher.launch(missing.map { it.first }.toTypedArray())
}
