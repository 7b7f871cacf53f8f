/*
 * Checks that GetDeviceId records the package name and the ANDROID_ID in GlobalDef and gives a
 * stable ID. It also checks that a changed ANDROID_ID gives a different ID, and that clearing the
 * context resets the stored device-ID entry.
 */
package com.zenvora.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YXDeviceInterfaceTest {
    @Test
    public void deviceIdFollowsTheAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        String id = YXDeviceInterface.GetDeviceId(app, "com.example.game");
        assertNotNull(id);
        // A second call with the same inputs must give the same ID.
        assertEquals(id, YXDeviceInterface.GetDeviceId(app, "com.example.game"));
        assertEquals("com.example.game", GlobalDef.PACKAGE_NAME);
        assertEquals("0f1e2d3c4b5a6978", GlobalDef.DEVICE_MAP.get(GlobalDef.DeviceInformation.DEVICE_ID));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "1122334455667788");
        assertNotEquals(id, YXDeviceInterface.GetDeviceId(app, "com.example.game"));

        // A null context leaves the device-ID entry at the fixed value checked below.
        GlobalDef.setContext(null);
        assertEquals("00000000", GlobalDef.DEVICE_MAP.get(GlobalDef.DeviceInformation.DEVICE_ID));
    }
}
