/*
 * Checks, in one ordered test on Robolectric's application context, that
 * PermissionPreferenceManager keeps a denial record for each permission name. It also checks that
 * TTSdkManager.checkPermission returns false while a denial is recorded, even once the permission
 * is granted, and returns true after the record is reset. Each step relies on the state left by
 * the step before it.
 */
package com.sollevio.chinesealmanc.utils

import android.Manifest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PermissionPreferenceManagerTest {

    @Test
    fun keepsOneDenialRecordPerPermission() {
        val context = RuntimeEnvironment.getApplication()
        val location = Manifest.permission.ACCESS_FINE_LOCATION
        // Robolectric gives each test a fresh application, so no denial is recorded at the start.
        assertFalse(PermissionPreferenceManager.wasPermissionDenied(context, location))

        PermissionPreferenceManager.markPermissionDenied(context, location)
        assertTrue(PermissionPreferenceManager.wasPermissionDenied(context, location))
        assertFalse(PermissionPreferenceManager.wasPermissionDenied(context, Manifest.permission.READ_PHONE_STATE))
        // a recorded denial wins over a granted permission for the ad SDK
        org.robolectric.Shadows.shadowOf(context).grantPermissions(location)
        assertFalse(TTSdkManager.checkPermission(context, location))

        PermissionPreferenceManager.resetPermissionDenialStatus(context, location)
        assertFalse(PermissionPreferenceManager.wasPermissionDenied(context, location))
        // This is true only because the grant made earlier is still in force after the reset.
        assertTrue(TTSdkManager.checkPermission(context, location))
    }
}
