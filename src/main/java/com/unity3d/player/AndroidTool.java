/*
 * Window and system-bar helpers for an activity, plus a clipboard copy, a status bar height lookup
 * and notch detection. openStatusBar and closeStatusBar switch the window between drawing under
 * the system bars and fullscreen. setLightStatusBar and setDarkStatusBar change only the two
 * light-icon bits and keep the other visibility flags. Notch detection uses the platform cutout
 * API on API 28 and later; on older versions it picks a manufacturer-specific probe, and the
 * reflection-based probes answer false when the call fails. No state is kept, so each call works
 * directly on the window it is given.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.List;

public class AndroidTool {
    /**
     * The plain-text clip carries the label "data" and replaces whatever primary clip the system
     * held before.
     */
    public void copyTextToClipboard(Context context,String content){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("data",content);
        clipboardManager.setPrimaryClip(clipData);
    }

    public void openStatusBar(Activity activity){
        View decorView = activity.getWindow().getDecorView();
        // The layout flags let content extend under the status and navigation bars, and the light
        // flags ask for dark icons; setSystemUiVisibility replaces the whole flag set, so any
        // visibility bits set earlier are dropped.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decorView.setSystemUiVisibility(option);
        // The mask sets these two and clears FLAG_FULLSCREEN; other window flags are kept.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Transparent bars show the content drawn behind them.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    public void closeStatusBar(Activity activity){
        // FLAG_FORCE_NOT_FULLSCREEN, which openStatusBar sets, overrides FLAG_FULLSCREEN, so it is
        // cleared before fullscreen is requested. The system UI visibility flags from
        // openStatusBar are left as they were.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    public void setLightStatusBar(Activity activity){
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility();
        // OR-ing keeps every existing visibility bit and only adds the two light-icon bits, unlike
        // openStatusBar, which overwrites them all.
        vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decorView.setSystemUiVisibility(vis);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    public void setDarkStatusBar(Activity activity){
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility();
        // Only the two light bits are masked off, so the layout flags set by openStatusBar survive
        // the switch to light icons on a dark background.
        vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        vis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

        decorView.setSystemUiVisibility(vis);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * 获取系统状态栏高度
     */
    public int getStatusBarHeight(Context c)
    {
        int result = 0;
        // getIdentifier returns 0 when the resource is not found, so in that case the method
        // returns 0 rather than throwing.
        int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0){
            result = c.getResources().getDimensionPixelSize(resourceId);
        }
        Log.d("unity","系统状态栏高度:"+result);
        return result;
    }

    //是否刘海屏
    public boolean isNotchScreen(Activity activity)
    {
        //AndroidP 使用官方接口判定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            boolean ret = false;
            // getRootWindowInsets is null until the view is attached to a window, so calling this
            // too early reports no notch.
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    List<Rect> rects = cutout.getBoundingRects();
                    // Any non-empty list of cutout rectangles counts as a notch, whatever its size
                    // or position.
                    if (rects != null && rects.size() > 0) {
                        ret = true;
                    }
                }
            }
            // From API 28 on the result comes only from the insets; the manufacturer checks below
            // never run there.
            return ret;
        }
        //硬件
        //HUAWEI
        //vivo
        //OPPO
        //xiaomi
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer is matched case-insensitively against four names; any other, empty or
        // null value yields false.
        if(manufacturer!=null && !manufacturer.equals("")){
            if(manufacturer.equalsIgnoreCase("HUAWEI")){
                return hasNotchHw(activity);
            }else if(manufacturer.equalsIgnoreCase("xiaomi")){
                return hasNotchXiaoMi(activity);
            }else if(manufacturer.equalsIgnoreCase("oppo")){
                return hasNotchOPPO(activity);
            }else if(manufacturer.equalsIgnoreCase("vivo")){
                return hasNotchVIVO(activity);
            }
        }
        return false;
    }

    private boolean hasNotchVIVO(Activity activity){
        try {
            final int NOTCH_IN_SCREEN_VIVO = 0x00000020;//是否有凹槽
            Class FtFeature = Class.forName("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // isFeatureSupport is invoked reflectively with the class object as receiver; if the
            // class or method is absent on this device the exception is caught and false is
            // returned.
            return (boolean) get.invoke(FtFeature, NOTCH_IN_SCREEN_VIVO);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    private boolean hasNotchOPPO(Activity activity){
        // This is a plain feature-flag query, so no reflection is needed and a missing feature
        // simply gives false.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private boolean hasNotchXiaoMi(Activity activity){
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("getInt", String.class, int.class);
            // The property is read through a hidden API with 0 as the default, so an unset
            // property reads as 0 and only the exact value 1 counts as a notch.
            int notchHeight = (int) get.invoke(SystemProperties, "ro.miui.notch", 0);
            return notchHeight == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean hasNotchHw(Activity activity)
    {
        try {
            // The class is loaded through the activity's class loader, and unlike the other
            // reflective probes a failure returns false without printing a stack trace.
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            return false;
        }
    }
}
