/*
 * Stand-in for the payment gateway (see Gateway.java): the wire format and crypto it shares with
 * the app's JNI stand-in. md5 = 32 lowercase hex digits of the UTF-8 bytes; Base64 standard with
 * no line breaks; 3DES = DESede/ECB/PKCS5Padding keyed by the key string's first 24 UTF-8 bytes
 * (zero-filled if shorter).
 */
package gateway;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Wire {
    private Wire() {
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static String str(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(utf8(s))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    static byte[] unb64(String s) {
        return Base64.getDecoder().decode(s.trim());
    }

    static byte[] des3(boolean encrypt, String key, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(Arrays.copyOf(utf8(key), 24), "DESede"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("3DES failed", e);
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** "k=v&k=v", each pair split at its first '='; values URL-decoded only when asked. */
    static Map<String, String> parse(String s, boolean decode) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(i < 0 ? pair : pair.substring(0, i), decode ? dec(v) : v);
        }
        return m;
    }

    /**
     * The app's message: sorted "k=v&k=v" with raw values. A '&' inside a value (a password, a
     * feedback text) is kept: a segment opens a new pair only if it starts "name=" with a name that
     * sorts after the previous one.
     */
    static Map<String, String> parseMessage(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        String key = null;
        for (String seg : s.split("&", -1)) {
            int i = seg.indexOf('=');
            String k = i < 0 ? "" : seg.substring(0, i);
            if (key != null && !(k.matches("[A-Za-z_][A-Za-z0-9_]*") && k.compareTo(key) > 0)) {
                m.put(key, m.get(key) + "&" + seg);
            } else if (i >= 0) {
                m.put(key = k, seg.substring(i + 1));
            }
        }
        return m;
    }

    /** "k=v&k=v" in the map's order, values URL-encoded (UTF-8), null values left out. */
    static String build(Map<String, String> m) {
        StringBuilder sb = new StringBuilder();
        m.forEach((k, v) -> {
            if (v != null) {
                sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(enc(v));
            }
        });
        return sb.toString();
    }

    /** Stored key form (URL-encoded Base64 of 3DES under the protect key) back to the plain key. */
    static String unprotect(String pk, String stored) {
        return str(des3(false, pk, unb64(dec(stored))));
    }

    /** Plain key to the form the app saves: Base64 of 3DES under the protect key. */
    static String protect(String pk, String key) {
        return b64(des3(true, pk, utf8(key)));
    }
}
