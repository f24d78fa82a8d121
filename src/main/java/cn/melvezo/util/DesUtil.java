package cn.melvezo.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Scheme (shared with the backend): DES, "DES/ECB/PKCS5Padding", key = the UTF-8 bytes of the key
 * string (8 bytes, e.g. "SIGN_KEY") as SecretKeySpec(keyBytes, "DES").
 * encrypt: Base64 (NO_WRAP) of the cipher bytes of the data's UTF-8; decrypt: the inverse, as UTF-8.
 */
public class DesUtil {
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "DES"));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "DES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), UTF_8);
    }
}
