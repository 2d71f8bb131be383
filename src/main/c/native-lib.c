/*
 * native-lib: the base addresses that ActivitySplash loads. One setting gives them all: the
 * environment variable LHC_BASE_URL, by default the stand-in servers on this machine.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static const char *base_url(void) {
    const char *url = getenv("LHC_BASE_URL");
    return url != NULL && url[0] != '\0' ? url : "http://localhost:8089/";
}

JNIEXPORT jstring JNICALL
Java_pk_gov_valletia_lhccasemanagement_ActivitySplash_imagesURL(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, base_url());
}

JNIEXPORT jstring JNICALL
Java_pk_gov_valletia_lhccasemanagement_ActivitySplash_newAPIsURL(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, base_url());
}

JNIEXPORT jstring JNICALL
Java_pk_gov_valletia_lhccasemanagement_ActivitySplash_oldAPIsURL(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, base_url());
}

JNIEXPORT jstring JNICALL
Java_pk_gov_valletia_lhccasemanagement_ActivitySplash_voiceURL(JNIEnv *env, jclass cls) {
    char url[1024];
    snprintf(url, sizeof url, "%svoice", base_url());
    return (*env)->NewStringUTF(env, url);
}
