/*
 * Thin AES helpers used to seal the device ID file. Byte-array keys go through getKey, which fits
 * them to 16 bytes. The byte-array overloads delegate to the Key overloads, which use the
 * provider's default AES mode and padding.
 */
package jp.ne.cybenex.sengokunotorax.release.utils;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {
    private static final int KEY_LENGTH_BITS = 128;
    private static final int KEY_LENGTH_BYTES = KEY_LENGTH_BITS / Byte.SIZE; // 16

    // ランダム鍵生成
    public static Key generateKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            // Seeds a 128-bit key from a SHA1PRNG instance. Any failure is rethrown as a
            // RuntimeException.
            keyGenerator.init(KEY_LENGTH_BITS, secureRandom);
            return keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 鍵生成
    public static Key getKey(byte[] key) {
        byte[] keyBytes = new byte[KEY_LENGTH_BYTES];
        for (int i = 0; i < keyBytes.length; i++) {
            // Copies the first 16 key bytes and pads the rest with zeros. A 7-byte input gives 7
            // copied bytes and then 9 zero bytes, while a 20-byte input loses its last 4.
            keyBytes[i] = i < key.length ? key[i] : 0;
        }
        return new SecretKeySpec(keyBytes, "AES");
    }

    // 暗号化
    public static byte[] encrypt(byte[] in, byte[] keyBytes) throws GeneralSecurityException {
        return encrypt(in, getKey(keyBytes));
    }

    // 復号
    public static byte[] decrypt(byte[] in, byte[] keyBytes) throws GeneralSecurityException {
        return decrypt(in, getKey(keyBytes));
    }

    // 暗号化
    public static byte[] encrypt(byte[] in, Key key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(in);
    }

    // 復号
    public static byte[] decrypt(byte[] in, Key key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(in);
    }
}
