/*
 * Stores one boolean per permission name in a private SharedPreferences file. markPermissionDenied
 * sets it to true. wasPermissionDenied reads it, giving false for names never stored, and reset
 * removes the key so the read goes back to false. Writes use apply, which updates memory at once
 * and saves to disk in the background.
 */
package com.sollevio.chinesealmanc.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 记录用户拒绝过的权限，每个权限一条
 */
object PermissionPreferenceManager {
    private const val PREFS_NAME = "permission_denials"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun markPermissionDenied(context: Context, permission: String) {
        prefs(context).edit().putBoolean(permission, true).apply()
    }

    fun wasPermissionDenied(context: Context, permission: String): Boolean {
        return prefs(context).getBoolean(permission, false)
    }

    fun resetPermissionDenialStatus(context: Context, permission: String) {
        prefs(context).edit().remove(permission).apply()
    }
}
