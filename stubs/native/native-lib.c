/*
 * Stand-in for the app's native library "native-lib" (libnative-lib.so), which isn't in the tree.
 * It answers NetworkKeys and AuthKeys with the test values of the stand-in servers in stubs/standin
 * (the same values stand in stubs/standin/backend-data.json). Keys of services that have no
 * stand-in (captcha, cookies, App Center, GetFeedback) are empty, so those services stay off.
 */
#include <jni.h>

#define NETWORK_KEYS(name) Java_com_brisavik_prinefen_core_data_datasource_network_NetworkKeys_##name
#define AUTH_KEYS(name) Java_com_brisavik_prinefen_core_data_datasource_network_AuthKeys_##name

static jstring str(JNIEnv *env, const char *value) {
    return (*env)->NewStringUTF(env, value);
}

JNIEXPORT jboolean JNICALL NETWORK_KEYS(isCaptchaActivated)(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL NETWORK_KEYS(captchaApiKey)(JNIEnv *env, jobject self) { return str(env, ""); }
JNIEXPORT jstring JNICALL NETWORK_KEYS(clientKey)(JNIEnv *env, jobject self) { return str(env, "stand-in-signing-key"); }
JNIEXPORT jstring JNICALL NETWORK_KEYS(clientId)(JNIEnv *env, jobject self) { return str(env, "prinefen-stand-in"); }
JNIEXPORT jstring JNICALL NETWORK_KEYS(publicId)(JNIEnv *env, jobject self) { return str(env, "prinefen-stand-in-public"); }
JNIEXPORT jstring JNICALL NETWORK_KEYS(ocmApiSubscriptionKey)(JNIEnv *env, jobject self) { return str(env, "stand-in-subscription-key"); }
JNIEXPORT jstring JNICALL NETWORK_KEYS(cookiesKey)(JNIEnv *env, jobject self) { return str(env, ""); }
JNIEXPORT jstring JNICALL NETWORK_KEYS(appCenterIdentifier)(JNIEnv *env, jobject self) { return str(env, ""); }
JNIEXPORT jstring JNICALL NETWORK_KEYS(getFeedbackAppId)(JNIEnv *env, jobject self) { return str(env, ""); }

JNIEXPORT jstring JNICALL AUTH_KEYS(clientId)(JNIEnv *env, jobject self) { return str(env, "prinefen-stand-in"); }
