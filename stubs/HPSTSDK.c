/*
 * Stand-in for the native licence library HPSTSDK, which is not to be had here.
 * It refuses every licence: both checks answer -1 whatever they are given.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_zenvora_funfit_YXSDK__1checkLicense(JNIEnv *env, jobject self, jstring path)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_zenvora_funfit_YXSDK__1checkLicense_1from_1buffer(JNIEnv *env, jobject self, jbyteArray buffer, jint len)
{
    return -1;
}
