/*
 * Stand-in for the native chart engine library "navnative" that it.brinotor.NavManager loads.
 * The real engine can't be had; this stand-in implements only the natives the app's own code
 * calls. setLanguage, initNav and activateUGC keep what they are handed and write one line to
 * stderr (through System.err) naming the call and its arguments. The coordinate conversions are
 * spherical Mercator in metres (radius 6378137) and its exact inverse.
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>

#define RADIUS 6378137.0
#define DEG (M_PI / 180.0)

static char language[8];
static int width, height;
static char key[256], documentPath[1024], cachePath[1024], tilesPath[1024];
static int ugcActive;

static void keep(JNIEnv *env, jstring s, char *dst, size_t size) {
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    snprintf(dst, size, "%s", c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
}

static void report(JNIEnv *env, const char *line) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject err = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;"));
    jclass stream = (*env)->GetObjectClass(env, err);
    (*env)->CallVoidMethod(env, err, (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V"),
            (*env)->NewStringUTF(env, line));
}

JNIEXPORT jstring JNICALL Java_it_brinotor_NavManager_getGeoCoreVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "navnative stand-in 1.0");
}

JNIEXPORT void JNICALL Java_it_brinotor_NavManager_setLanguage(JNIEnv *env, jobject self, jstring lang) {
    char line[64];
    keep(env, lang, language, sizeof language);
    snprintf(line, sizeof line, "navnative setLanguage %s", language);
    report(env, line);
}

JNIEXPORT jint JNICALL Java_it_brinotor_NavManager_initNav(JNIEnv *env, jobject self, jint w, jint h,
        jstring k, jstring document, jstring cache, jstring tiles) {
    char line[4096];
    width = w;
    height = h;
    keep(env, k, key, sizeof key);
    keep(env, document, documentPath, sizeof documentPath);
    keep(env, cache, cachePath, sizeof cachePath);
    keep(env, tiles, tilesPath, sizeof tilesPath);
    snprintf(line, sizeof line, "navnative initNav %d %d %s %s %s %s",
            width, height, key, documentPath, cachePath, tilesPath);
    report(env, line);
    return 0;
}

JNIEXPORT void JNICALL Java_it_brinotor_NavManager_activateUGC(JNIEnv *env, jobject self, jboolean doit) {
    ugcActive = doit;
    report(env, ugcActive ? "navnative activateUGC true" : "navnative activateUGC false");
}

JNIEXPORT jintArray JNICALL Java_it_brinotor_NavManager_latLongToMm(JNIEnv *env, jclass cls,
        jdouble lat, jdouble lon) {
    jint xy[2];
    xy[0] = (jint) lround(RADIUS * lon * DEG);
    xy[1] = (jint) lround(RADIUS * log(tan(M_PI / 4 + lat * DEG / 2)));
    jintArray result = (*env)->NewIntArray(env, 2);
    (*env)->SetIntArrayRegion(env, result, 0, 2, xy);
    return result;
}

JNIEXPORT jdoubleArray JNICALL Java_it_brinotor_NavManager_mMtoLatLong(JNIEnv *env, jclass cls, jint x, jint y) {
    jdouble latLon[2];
    latLon[0] = (2 * atan(exp(y / RADIUS)) - M_PI / 2) / DEG;
    latLon[1] = x / RADIUS / DEG;
    jdoubleArray result = (*env)->NewDoubleArray(env, 2);
    (*env)->SetDoubleArrayRegion(env, result, 0, 2, latLon);
    return result;
}
