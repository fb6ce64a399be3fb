/*
 * Checks that Encryptor round-trips with a byte-array key and with a generated Key, how byte keys
 * are fitted to 16 bytes, and that decrypting with a different key throws
 * GeneralSecurityException.
 */
package jp.ne.cybenex.sengokunotorax.release.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;

import org.junit.Test;

public class EncryptorTest {
    private static final byte[] TEXT = "a device id, longer than one block".getBytes(StandardCharsets.UTF_8);

    @Test
    public void roundTripsWithByteKeyAndGeneratedKey() throws Exception {
        byte[] keyBytes = "robolectric".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(TEXT, Encryptor.decrypt(Encryptor.encrypt(TEXT, keyBytes), keyBytes));

        Key key = Encryptor.generateKey();
        // 16 encoded bytes is a 128-bit key.
        assertEquals(16, key.getEncoded().length);
        assertArrayEquals(TEXT, Encryptor.decrypt(Encryptor.encrypt(TEXT, key), key));
    }

    @Test
    public void shortKeyIsZeroPaddedAndLongKeyCut() throws Exception {
        byte[] padded = new byte[16];
        padded[0] = 'k';
        // A one-byte key decrypts with that byte followed by fifteen zeros, so keys shorter than
        // 16 bytes are padded with zeros.
        assertArrayEquals(TEXT, Encryptor.decrypt(Encryptor.encrypt(TEXT, new byte[] {'k'}), padded));

        byte[] sixteen = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] longer = "0123456789abcdefXYZ".getBytes(StandardCharsets.UTF_8);
        // Keys that agree in their first 16 bytes work in both directions, so bytes past the 16th
        // are ignored.
        assertArrayEquals(TEXT, Encryptor.decrypt(Encryptor.encrypt(TEXT, sixteen), longer));
        assertArrayEquals(TEXT, Encryptor.decrypt(Encryptor.encrypt(TEXT, longer), sixteen));
    }

    @Test
    public void wrongKeyFails() throws Exception {
        byte[] encrypted = Encryptor.encrypt(TEXT, "right key".getBytes(StandardCharsets.UTF_8));

        // Decryption with the wrong key must throw rather than hand back other bytes.
        assertThrows(GeneralSecurityException.class,
                () -> Encryptor.decrypt(encrypted, "wrong key".getBytes(StandardCharsets.UTF_8)));
    }
}
