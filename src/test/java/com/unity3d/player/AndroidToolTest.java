/*
 * Tests AndroidTool's window and device helpers against a Robolectric activity. Each test builds a
 * fresh activity and tool, calls the helper, then reads the result back from the window flags, the
 * decor view's system UI bits, the clipboard or the resources. The notch test temporarily changes
 * the static SDK level and manufacturer, and restores the SDK level afterwards so later tests see
 * the runner's own value.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidToolTest {
    /**
     * Both light bits together: setLightStatusBar must add both, and setDarkStatusBar must clear
     * both.
     */
    private static final int LIGHT = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

    /**
     * setup() drives the activity through create, start and resume, so its window and decor view
     * exist before any helper touches them.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AndroidTool tool = new AndroidTool();

    @Test
    public void copiesTextToClipboard() {
        tool.copyTextToClipboard(activity, "Hello");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void openAndCloseStatusBarSwapFullScreenFlags() {
        // An unrelated flag is set first so that the masked check below proves openStatusBar adds
        // its flags without clearing existing ones.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tool.openStatusBar(activity);
        int opened = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(opened, activity.getWindow().getAttributes().flags & opened);
        // This comparison is exact, not masked, so after opening no system UI bits other than
        // these five may be set.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | LIGHT,
                activity.getWindow().getDecorView().getSystemUiVisibility());

        // Closing must set FLAG_FULLSCREEN, drop FLAG_FORCE_NOT_FULLSCREEN and make the status bar
        // colour transparent.
        tool.closeStatusBar(activity);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());

        // Reopening after a close must clear FLAG_FULLSCREEN again, so the two calls undo each
        // other.
        tool.openStatusBar(activity);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void lightAndDarkStatusBarKeepOtherBits() {
        View decor = activity.getWindow().getDecorView();
        // LAYOUT_STABLE is preset as a bystander bit. For example, light gives LAYOUT_STABLE |
        // LIGHT, and dark returns it to just LAYOUT_STABLE, so only the LIGHT bits are toggled.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        tool.setLightStatusBar(activity);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | LIGHT, decor.getSystemUiVisibility());
        tool.setDarkStatusBar(activity);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());
    }

    @Test
    public void statusBarHeightIsTheFrameworkDimension() {
        Resources res = activity.getResources();
        int expected = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        // This guards against a missing resource, which would make the equality a trivial 0 == 0.
        assertTrue(expected > 0);
        assertEquals(expected, tool.getStatusBarHeight(activity));
    }

    @Test
    public void notchFromCutoutOnPAndFromMakerBefore() {
        // At the runner's default SDK level the activity reports no notch.
        assertFalse(tool.isNotchScreen(activity));
        int sdk = Build.VERSION.SDK_INT;
        // O_MR1 is the level just before P, so isNotchScreen goes to its maker-specific checks.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            ShadowBuild.setManufacturer("oppo");
            assertFalse(tool.isNotchScreen(activity));
            // With the oppo feature declared the answer turns true. Switching the maker to vivo
            // gives false although the feature is still declared, so that feature counts only for
            // the matching maker.
            shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
            assertTrue(tool.isNotchScreen(activity));
            ShadowBuild.setManufacturer("vivo");
            assertFalse(tool.isNotchScreen(activity));
        } finally {
            // SDK_INT is a static field shared by every test in the JVM, so it is restored even
            // when an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
