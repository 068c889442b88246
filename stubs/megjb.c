/*
 * Stand-in for the game library megjb, whose engine and logic are not rebuilt here. Each
 * native that the app calls into the game is reported as one line, its name and value, on
 * java.lang.System.out (through JNI, so that it shares the JVM's stream).
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *call) {
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println",
			"(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, call));
}

#define GAME_CALL(name) \
	JNIEXPORT void JNICALL Java_szgd_GodBeastKingKong_egame_migu_GodBeastKingKongJni_##name( \
			JNIEnv *env, jclass cls) { \
		report(env, #name "()"); \
	}

#define GAME_SET(name) \
	JNIEXPORT void JNICALL Java_szgd_GodBeastKingKong_egame_migu_GodBeastKingKongJni_##name( \
			JNIEnv *env, jclass cls, jint value) { \
		char call[64]; \
		snprintf(call, sizeof call, #name "(%d)", (int) value); \
		report(env, call); \
	}

GAME_CALL(SuccessPay)
GAME_CALL(FaildPay)
GAME_CALL(networkError)
GAME_SET(setGodkey)
GAME_SET(setGodGameSdk)
GAME_SET(isGodPayFont)
GAME_SET(setDuihuanPackageStatus)
GAME_SET(setGodPackageA)
GAME_SET(setGodPackageB)
GAME_SET(setGodAuditVerVal)
GAME_SET(setGodQuit)
GAME_SET(setGodNewbie)
GAME_SET(setGodRenPack1)
GAME_SET(setGodBinPack2)
