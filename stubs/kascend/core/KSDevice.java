package kascend.core;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the outside SDK's KSDevice, which is not to be had here: it keeps the device
 * information handed in and derives the device ID from it, so the same information gives the
 * same ID and other information another.
 */
public class KSDevice {
    private static final KSDevice instance = new KSDevice();
    private TreeMap<String, String> device;

    public static KSDevice getInstance(){
        return instance;
    }

    public void init(){
        device = null;
    }

    public void setDevice(Context context, HashMap<String, String> info){
        device = new TreeMap<String, String>(info);
    }

    public String getDeviceId(){
        if (device == null){
            return null;
        }
        return UUID.nameUUIDFromBytes(device.toString().getBytes(StandardCharsets.UTF_8)).toString();
    }
}
