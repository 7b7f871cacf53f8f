/*
 * Sets GlobalDef's context and package name first, so DEVICE_MAP holds the Android ID before the
 * device singleton receives it and returns its ID.
 */
package com.zenvora.device;

import android.content.Context;

import kascend.core.KSDevice;

public class YXDeviceInterface {

    static public String GetDeviceId(Context ctx, String pkgname){
        GlobalDef.setContext(ctx);
        GlobalDef.setPkgName(pkgname);
        KSDevice.getInstance().init();
        KSDevice.getInstance().setDevice(ctx,GlobalDef.DEVICE_MAP);
        return  KSDevice.getInstance().getDeviceId();
    }
}
