/*
 * Decodes a Base64 string, decrypts the bytes with Blowfish in CBC mode with PKCS5 padding under a
 * fixed key and IV, and returns the plaintext; any failure returns a fixed string instead of
 * throwing.
 */
package com.garlazo.ins.unfollowers.report.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SafeString {

    private static final String ALGORITHM = "Blowfish";
    private static final String MODE = "Blowfish/CBC/PKCS5Padding";
    private static final String KEY = "YOUR_BLOWFISH_KEY";
    /**
     * The IV is eight ASCII bytes, which matches Blowfish's 8-byte block size as CBC requires.
     */
    private static final String IV = "abcdefgh";

    public static String createSafeString(String base64InlineStr) {
        try {
            byte[] decodedBase64 = Base64.decode(base64InlineStr, Base64.DEFAULT);
            SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(), ALGORITHM);
            Cipher cipher = Cipher.getInstance(MODE);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(IV.getBytes()));
            byte[] decrypted = cipher.doFinal(decodedBase64);
            return new String(decrypted);
        } catch (Exception e) {
            return "YOUR_BLOWFISH_KEY";
        }
    }

}
