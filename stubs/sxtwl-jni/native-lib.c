/*
 * Stand-in for sxtwl, the C++ calendar library that LunarCalendarUtil loads as "native-lib".
 * No reachable registry serves sxtwl, so these JNI functions hand the calendar work on to
 * cn.6tail:lunar (com.nlf.calendar) on the app's class path.
 *
 * A Day handle is a pointer to a Day holding the solar date and its lunar date, worked out once
 * when the Day is made, as sxtwl does; sxtwl_freeDay releases it. A Java exception (an impossible
 * date) is left pending for the caller, and then no Day is made.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define FN(name) Java_com_sollevio_chinesealmanc_utils_LunarCalendarUtil_sxtwl_1##name
#define SOLAR "com/nlf/calendar/Solar"
#define LUNAR "com/nlf/calendar/Lunar"

/* lunarMonth is negative in a leap month; liChunYear is the lunar year turning at 立春 */
typedef struct { jint year, month, day, lunarYear, liChunYear, lunarMonth, lunarDay; } Day;

#define DAY(handle) ((Day *) (intptr_t) (handle))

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

static jlong new_day(JNIEnv *env, jint year, jint month, jint day) {
    jobject solar = FROM_YMD(env, SOLAR, year, month, day);
    jobject lunar = call_object(env, solar, "getLunar", "()L" LUNAR ";");
    if (lunar == NULL) return 0;
    Day *d = malloc(sizeof(Day));
    d->year = year;
    d->month = month;
    d->day = day;
    d->lunarYear = call_int(env, lunar, "getYear");
    d->liChunYear = call_int(env, lunar, "getYearGanIndex") == call_int(env, lunar, "getYearGanIndexByLiChun")
        ? d->lunarYear : d->lunarYear < year ? d->lunarYear + 1 : d->lunarYear - 1;
    d->lunarMonth = call_int(env, lunar, "getMonth");
    d->lunarDay = call_int(env, lunar, "getDay");
    return (jlong) (intptr_t) d;
}

JNIEXPORT jlong JNICALL FN(fromSolar)(JNIEnv *env, jobject self, jint year, jint month, jint day) {
    return new_day(env, year, month, day);
}

JNIEXPORT jlong JNICALL FN(fromLunar)(JNIEnv *env, jobject self, jint year, jint month, jint day, jboolean leap) {
    jobject solar = call_object(env, FROM_YMD(env, LUNAR, year, leap ? -month : month, day), "getSolar", "()L" SOLAR ";");
    if (solar == NULL) return 0;
    return new_day(env, call_int(env, solar, "getYear"), call_int(env, solar, "getMonth"), call_int(env, solar, "getDay"));
}

/* The lunar year turns at the Chinese new year; without that boundary, at the start of spring (立春). */
JNIEXPORT jint JNICALL FN(getLunarYear)(JNIEnv *env, jobject self, jlong day, jboolean chineseNewYear) {
    return chineseNewYear ? DAY(day)->lunarYear : DAY(day)->liChunYear;
}

JNIEXPORT jint JNICALL FN(getLunarMonth)(JNIEnv *env, jobject self, jlong day) {
    return abs(DAY(day)->lunarMonth);
}

JNIEXPORT jint JNICALL FN(getLunarDay)(JNIEnv *env, jobject self, jlong day) {
    return DAY(day)->lunarDay;
}

JNIEXPORT jboolean JNICALL FN(isLunarLeap)(JNIEnv *env, jobject self, jlong day) {
    return DAY(day)->lunarMonth < 0;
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
