/*
 * Meant to be run by hand with the system properties text, androidId, pkg and license set. Without
 * license, Paths.get(null) throws a NullPointerException before either license call is reached.
 * The window helpers run in a fixed order (open, light, dark, close), so each printout shows one
 * call's effect on top of the previous state.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.ClipboardManager;
import android.provider.Settings;
import android.view.Window;

import com.zenvora.device.YXDeviceInterface;
import com.zenvora.funfit.YXSDK;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the Unity player's part: loads the plug-in in an activity and makes its calls in turn on
 * the system properties text, androidId, pkg and license, printing what each gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerExample {
    @Test
    public void play() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidTool tool = new AndroidTool();

        tool.copyTextToClipboard(activity, System.getProperty("text"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
        System.out.println("clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());

        // Each call is followed by a dump of the window so the flags can be compared step by step.
        tool.openStatusBar(activity);
        printWindow("openStatusBar", activity.getWindow());
        tool.setLightStatusBar(activity);
        printWindow("setLightStatusBar", activity.getWindow());
        tool.setDarkStatusBar(activity);
        printWindow("setDarkStatusBar", activity.getWindow());
        tool.closeStatusBar(activity);
        printWindow("closeStatusBar", activity.getWindow());

        System.out.println("status bar height: " + tool.getStatusBarHeight(activity));
        System.out.println("notch screen: " + tool.isNotchScreen(activity));

        // The ANDROID_ID is written into Robolectric's secure settings before GetDeviceId, so the
        // printed ID is based on the supplied value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("androidId"));
        System.out.println("device id: " + YXDeviceInterface.GetDeviceId(activity, System.getProperty("pkg")));

        String license = System.getProperty("license");
        // The whole file is read so the same contents go through both the path form and the buffer
        // form of the license check.
        byte[] bytes = Files.readAllBytes(Paths.get(license));
        System.out.println("checkLicense: " + YXSDK.checkLicense(license));
        System.out.println("checkLicense_from_buffer: " + YXSDK.checkLicense_from_buffer(bytes, bytes.length));
    }

    /**
     * Prints the window flags and the decor view's system UI bits as hex, the form in which the
     * bit masks are easiest to read.
     */
    private static void printWindow(String call, Window window) {
        System.out.println(call + ": flags 0x" + Integer.toHexString(window.getAttributes().flags)
                + ", system UI 0x" + Integer.toHexString(window.getDecorView().getSystemUiVisibility()));
    }
}
