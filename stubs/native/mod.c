/*
 * Stand-in for the game's native library mod, which can't be had here. Each call from Java is
 * handed back to InvokeBridge.soCallJava, the way the game's native side reports its events.
 */
#include <jni.h>

static void report(JNIEnv *env, jclass bridge, jstring content, jstring param) {
    jmethodID soCallJava = (*env)->GetStaticMethodID(env, bridge, "soCallJava",
            "(Ljava/lang/String;Ljava/lang/String;)I");
    if (soCallJava != NULL) {
        (*env)->CallStaticIntMethod(env, bridge, soCallJava, content, param);
    }
}

JNIEXPORT void JNICALL Java_com_bz_online_game_hook_InvokeBridge_javaCallDll(
        JNIEnv *env, jclass bridge, jstring content, jstring param) {
    report(env, bridge, content, param);
}

JNIEXPORT void JNICALL Java_com_bz_online_game_hook_InvokeBridge_javaCallSo(
        JNIEnv *env, jclass bridge, jstring content, jstring param) {
    report(env, bridge, content, param);
}
