/*
 * Stand-in for sxtwl, the C++ calendar library that LunarCalendarUtil loads as "native-lib".
 * No reachable registry serves sxtwl, so these JNI functions hand the calendar work on to
 * cn.6tail:lunar (com.nlf.calendar) on the app's class path.
 *
 * A Day handle is a pointer to a Day holding the solar date; sxtwl_freeDay releases it. A Java
 * exception (an impossible date) is left pending for the caller.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define FN(name) Java_com_sollevio_chinesealmanc_utils_LunarCalendarUtil_sxtwl_1##name
#define SOLAR "com/nlf/calendar/Solar"
#define LUNAR "com/nlf/calendar/Lunar"

typedef struct { jint year, month, day; } Day;

#define DAY(handle) ((Day *) (intptr_t) (handle))

static jlong new_day(jint year, jint month, jint day) {
    Day *d = malloc(sizeof(Day));
    d->year = year;
    d->month = month;
    d->day = day;
    return (jlong) (intptr_t) d;
}

/* cls.fromYmd(year, month, day) */
#define FROM_YMD(env, cls, y, m, d) from_ymd(env, cls, "(III)L" cls ";", y, m, d)
static jobject from_ymd(JNIEnv *env, const char *cls, const char *sig, jint year, jint month, jint day) {
    jclass c = (*env)->FindClass(env, cls);
    if (c == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "fromYmd", sig);
    return m == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, year, month, day);
}

static jmethodID method(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    return obj == NULL ? NULL : (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, sig);
}

static jint call_int(JNIEnv *env, jobject obj, const char *name) {
    jmethodID m = method(env, obj, name, "()I");
    return m == NULL ? 0 : (*env)->CallIntMethod(env, obj, m);
}

static jobject call_object(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    jmethodID m = method(env, obj, name, sig);
    return m == NULL ? NULL : (*env)->CallObjectMethod(env, obj, m);
}

/* the lunar day of a handle; its month is negative in a leap month */
static jobject lunar_of(JNIEnv *env, jlong day) {
    jobject solar = FROM_YMD(env, SOLAR, DAY(day)->year, DAY(day)->month, DAY(day)->day);
    return call_object(env, solar, "getLunar", "()L" LUNAR ";");
}

JNIEXPORT jlong JNICALL FN(fromSolar)(JNIEnv *env, jobject self, jint year, jint month, jint day) {
    return new_day(year, month, day);
}

JNIEXPORT jlong JNICALL FN(fromLunar)(JNIEnv *env, jobject self, jint year, jint month, jint day, jboolean leap) {
    jobject solar = call_object(env, FROM_YMD(env, LUNAR, year, leap ? -month : month, day), "getSolar", "()L" SOLAR ";");
    return new_day(call_int(env, solar, "getYear"), call_int(env, solar, "getMonth"), call_int(env, solar, "getDay"));
}

/* The lunar year turns at the Chinese new year; without that boundary, at the start of spring (立春). */
JNIEXPORT jint JNICALL FN(getLunarYear)(JNIEnv *env, jobject self, jlong day, jboolean chineseNewYear) {
    jobject lunar = lunar_of(env, day);
    jint year = call_int(env, lunar, "getYear");
    if (chineseNewYear || lunar == NULL) return year;
    if (call_int(env, lunar, "getYearGanIndex") == call_int(env, lunar, "getYearGanIndexByLiChun")) return year;
    return year < DAY(day)->year ? year + 1 : year - 1;
}

JNIEXPORT jint JNICALL FN(getLunarMonth)(JNIEnv *env, jobject self, jlong day) {
    jint month = call_int(env, lunar_of(env, day), "getMonth");
    return month < 0 ? -month : month;
}

JNIEXPORT jint JNICALL FN(getLunarDay)(JNIEnv *env, jobject self, jlong day) {
    return call_int(env, lunar_of(env, day), "getDay");
}

JNIEXPORT jboolean JNICALL FN(isLunarLeap)(JNIEnv *env, jobject self, jlong day) {
    return call_int(env, lunar_of(env, day), "getMonth") < 0;
}

JNIEXPORT jint JNICALL FN(getSolarYear)(JNIEnv *env, jobject self, jlong day) {
    return DAY(day)->year;
}

JNIEXPORT jint JNICALL FN(getSolarMonth)(JNIEnv *env, jobject self, jlong day) {
    return DAY(day)->month;
}

JNIEXPORT jint JNICALL FN(getSolarDay)(JNIEnv *env, jobject self, jlong day) {
    return DAY(day)->day;
}

JNIEXPORT void JNICALL FN(freeDay)(JNIEnv *env, jobject self, jlong day) {
    free(DAY(day));
}
