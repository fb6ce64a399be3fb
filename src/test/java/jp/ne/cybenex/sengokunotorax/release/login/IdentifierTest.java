/*
 * Tests under Robolectric that Identifier.getDeviceId makes a canonical UUID and stores it
 * encrypted in a bin file, under external storage or the data directory. It must return the same
 * id on later calls, and again after its static cache is cleared. newStart clears that cache by
 * reflection, and storedId decrypts the file with a key built from Build.MODEL, so the path and
 * key scheme here must match Identifier's. Each test begins with the cache cleared and external
 * storage mounted.
 */
package jp.ne.cybenex.sengokunotorax.release.login;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import jp.ne.cybenex.sengokunotorax.release.config.GameConfig;
import jp.ne.cybenex.sengokunotorax.release.utils.Encryptor;

@RunWith(RobolectricTestRunner.class)
public class IdentifierTest {
    private static final String FILE = "jp.ne.cybenex.sengokunotorax.bin";

    /** Identifier keeps the id in a static field, which stands for one start of the app */
    private static void newStart() throws Exception {
        Field deviceId = Identifier.class.getDeclaredField("__deviceId");
        deviceId.setAccessible(true);
        // The field is static, so the target is null; clearing it forces the next getDeviceId to
        // go back to the file.
        deviceId.set(null, null);
    }

    private static String storedId(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return new String(Encryptor.decrypt(bytes, Encryptor.getKey(Build.MODEL.getBytes())));
    }

    private static File idFile(File base, String folder) {
        // Example: folder "sentoraz_dev" gives
        // base/sentoraz_dev/bin/jp.ne.cybenex.sengokunotorax.bin.
        return new File(base, folder + File.separator + "bin" + File.separator + FILE);
    }

    @Before
    public void firstStartWithExternalStorage() throws Exception {
        newStart();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void idIsWrittenEncryptedAndKeptForLaterStarts() throws Exception {
        String id = Identifier.getDeviceId(GameConfig.IS_DEBUG);

        File file = idFile(Environment.getExternalStorageDirectory(), "sentoraz_dev");
        assertEquals(id, storedId(file));
        // UUID.toString gives the canonical lowercase form, so parsing the id and printing it
        // again must give back the same string.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, Identifier.getDeviceId(GameConfig.IS_DEBUG));
        newStart();
        // After the cache is cleared the id can only come from the stored file, so this proves the
        // file is read back.
        assertEquals(id, Identifier.getDeviceId(GameConfig.IS_DEBUG));
    }

    @Test
    public void dataDirectoryWithoutExternalStorageAndNoDevFolderWhenNotDebug() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        File file = idFile(Environment.getDataDirectory(), "sentoraz");
        // Deleted first, so the id compared below must be one written by this call; with storage
        // removed and the flag false, the file goes under the data directory in "sentoraz".
        file.delete();

        assertEquals(Identifier.getDeviceId(false), storedId(file));
    }

    @Test
    public void fileWithNoReadableIdGetsNewId() throws Exception {
        File file = idFile(Environment.getExternalStorageDirectory(), "sentoraz_dev");
        file.getParentFile().mkdirs();
        // An empty file holds no decryptable id; getDeviceId must not fail on it but write a fresh
        // UUID over it.
        file.createNewFile();

        String id = Identifier.getDeviceId(true);

        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, storedId(file));
    }
}
