/*
 * Stand-in for the app's native library libipaynowpos-jni, whose binary is not in the tree: the six
 * methods of com.bramelio.pospay.utils.NativeUtils on OpenSSL's libcrypto. md5 gives 32 lowercase
 * hex digits of the UTF-8 bytes; Base64 is standard with no line breaks; 3DES is DES-EDE3 in ECB
 * mode with PKCS#5 padding, keyed by the key string's first 24 bytes (zero-filled if shorter);
 * getContent answers the built-in keys of stubs/keys.properties (compiled in as keys.h).
 */
#include <jni.h>
#include <string.h>
#include <stdlib.h>
#include <openssl/evp.h>

#include "keys.h"

static jbyteArray to_array(JNIEnv *env, const unsigned char *buf, int len) {
    jbyteArray out = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *) buf);
    return out;
}

JNIEXPORT jstring JNICALL Java_com_bramelio_pospay_utils_NativeUtils_md5(JNIEnv *env, jclass cls,
        jstring input) {
    /* JNI's own string bytes are modified UTF-8: ask Java for the real UTF-8 bytes. */
    jclass string = (*env)->GetObjectClass(env, input);
    jmethodID getBytes = (*env)->GetMethodID(env, string, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray bytes = (*env)->CallObjectMethod(env, input, getBytes,
            (*env)->NewStringUTF(env, "UTF-8"));
    int size = (*env)->GetArrayLength(env, bytes);
    jbyte *text = (*env)->GetByteArrayElements(env, bytes, NULL);
    unsigned char digest[EVP_MAX_MD_SIZE];
    unsigned int len = 0;
    char hex[2 * EVP_MAX_MD_SIZE + 1];
    EVP_Digest(text, size, digest, &len, EVP_md5(), NULL);
    (*env)->ReleaseByteArrayElements(env, bytes, text, JNI_ABORT);
    for (unsigned int i = 0; i < len; i++) {
        sprintf(hex + 2 * i, "%02x", digest[i]);
    }
    hex[2 * len] = 0;
    return (*env)->NewStringUTF(env, hex);
}

JNIEXPORT jstring JNICALL Java_com_bramelio_pospay_utils_NativeUtils_base64Encoder(JNIEnv *env,
        jclass cls, jbyteArray data) {
    int len = (*env)->GetArrayLength(env, data);
    jbyte *in = (*env)->GetByteArrayElements(env, data, NULL);
    char *out = malloc(4 * ((len + 2) / 3) + 1);
    EVP_EncodeBlock((unsigned char *) out, (const unsigned char *) in, len);
    (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_bramelio_pospay_utils_NativeUtils_base64Decoder(JNIEnv *env,
        jclass cls, jbyteArray data) {
    int len = (*env)->GetArrayLength(env, data);
    jbyte *in = (*env)->GetByteArrayElements(env, data, NULL);
    unsigned char *out = malloc(3 * (len / 4) + 3);
    int n = EVP_DecodeBlock(out, (const unsigned char *) in, len);
    /* EVP_DecodeBlock counts the padding characters as zero bytes: drop them. */
    for (int i = len - 1; n > 0 && i >= 0 && in[i] == '='; i--) {
        n--;
    }
    (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    jbyteArray result = to_array(env, out, n < 0 ? 0 : n);
    free(out);
    return result;
}

static jbyteArray des3(JNIEnv *env, jstring key, jbyteArray data, int encrypt) {
    unsigned char k[24] = {0};
    const char *text = (*env)->GetStringUTFChars(env, key, NULL);
    size_t klen = strlen(text);
    memcpy(k, text, klen < 24 ? klen : 24);
    (*env)->ReleaseStringUTFChars(env, key, text);

    int len = (*env)->GetArrayLength(env, data);
    jbyte *in = (*env)->GetByteArrayElements(env, data, NULL);
    unsigned char *out = malloc(len + 16);
    int n = 0, tail = 0;
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    int ok = EVP_CipherInit_ex(ctx, EVP_des_ede3_ecb(), NULL, k, NULL, encrypt)
            && EVP_CipherUpdate(ctx, out, &n, (const unsigned char *) in, len)
            && EVP_CipherFinal_ex(ctx, out + n, &tail);
    EVP_CIPHER_CTX_free(ctx);
    (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    /* A cipher text that does not decrypt gives no bytes rather than null. */
    jbyteArray result = to_array(env, out, ok ? n + tail : 0);
    free(out);
    return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_bramelio_pospay_utils_NativeUtils_encryptDES3(JNIEnv *env,
        jclass cls, jstring key, jbyteArray data) {
    return des3(env, key, data, 1);
}

JNIEXPORT jbyteArray JNICALL Java_com_bramelio_pospay_utils_NativeUtils_decryptDES3(JNIEnv *env,
        jclass cls, jstring key, jbyteArray data) {
    return des3(env, key, data, 0);
}

JNIEXPORT jstring JNICALL Java_com_bramelio_pospay_utils_NativeUtils_getContent(JNIEnv *env,
        jclass cls, jstring id) {
    const char *name = (*env)->GetStringUTFChars(env, id, NULL);
    const char *value = strcmp(name, "DK") == 0 ? KEY_DK
            : strcmp(name, "MK") == 0 ? KEY_MK
            : strcmp(name, "PK") == 0 ? KEY_PK : NULL;
    (*env)->ReleaseStringUTFChars(env, id, name);
    return value == NULL ? NULL : (*env)->NewStringUTF(env, value);
}
