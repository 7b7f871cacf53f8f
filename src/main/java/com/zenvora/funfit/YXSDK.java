/*
 * Static wrappers create a throwaway instance per call to reach the native license checks, from a
 * path or a buffer; the static block loads the native library when the class initializes.
 */
package com.zenvora.funfit;

public class YXSDK {
    private native int _checkLicense(String path);
    private native int _checkLicense_from_buffer(byte[] buffer, int len);

    public static int checkLicense(String path)
    {
        return new YXSDK()._checkLicense(path);
    }
    public static int checkLicense_from_buffer(byte[] buffer, int len)
    {
        return new YXSDK()._checkLicense_from_buffer(buffer, len);
    }

    static{
        System.loadLibrary("HPSTSDK");
    }
}
