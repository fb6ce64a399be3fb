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
        deviceId.set(null, null);
    }

    private static String storedId(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return new String(Encryptor.decrypt(bytes, Encryptor.getKey(Build.MODEL.getBytes())));
    }

    private static File idFile(File base, String folder) {
        return new File(base, folder + File.separator + "bin" + File.separator + FILE);
    }

    @Before
    public void firstStart() throws Exception {
        newStart();
        idFile(Environment.getDataDirectory(), "sentoraz_dev").delete();
        idFile(Environment.getDataDirectory(), "sentoraz").delete();
    }

    @Test
    public void idIsWrittenEncryptedAndKeptForLaterStarts() throws Exception {
        String id = Identifier.getDeviceId(GameConfig.IS_DEBUG);

        File file = idFile(Environment.getDataDirectory(), "sentoraz_dev");
        assertEquals(id, storedId(file));
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, Identifier.getDeviceId(GameConfig.IS_DEBUG));
        newStart();
        assertEquals(id, Identifier.getDeviceId(GameConfig.IS_DEBUG));
    }

    @Test
    public void folderFollowsStorageAndDebugFlag() throws Exception {
        String id = Identifier.getDeviceId(false);
        assertEquals(id, storedId(idFile(Environment.getDataDirectory(), "sentoraz")));

        newStart();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        id = Identifier.getDeviceId(true);
        assertEquals(id, storedId(idFile(Environment.getExternalStorageDirectory(), "sentoraz_dev")));
    }

    @Test
    public void fileWithNoReadableIdGetsNewId() throws Exception {
        File file = idFile(Environment.getDataDirectory(), "sentoraz_dev");
        file.getParentFile().mkdirs();
        file.createNewFile();

        String id = Identifier.getDeviceId(true);

        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, storedId(file));
    }
}
