/*
 * Gives the app a device ID that persists across launches. A random UUID is written AES-encrypted
 * to a file and read back, with the key taken from the device model string. getDeviceId is the
 * only entry point: it sets the debug flag that picks the directory, then caches the decrypted ID
 * in a static field, so the file is read at most once per process.
 */
package jp.ne.cybenex.sengokunotorax.release.login;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;
import java.util.UUID;

import jp.ne.cybenex.sengokunotorax.release.utils.Encryptor;

public class Identifier {
    /**
     * Set on every getDeviceId call before the path is built, but only the call that first fills
     * the cache decides between the sentoraz and sentoraz_dev directories.
     */
    private static boolean IS_DEBUG;
    private final static String TAG = "Identifier";

    private static String __deviceId = null;
    private static final String __fileNameDeviceId = "jp.ne.cybenex.sengokunotorax.bin";

    /**
     * Synchronized so that concurrent first calls cannot both create the file. Once __deviceId is
     * set, later calls return it without looking at _isDebug or the file.
     */
    public synchronized static String getDeviceId(boolean _isDebug) {
        IS_DEBUG = _isDebug;
        if (__deviceId == null) {
            File installation = new File(__getDirPathSaveDeviceId(), __fileNameDeviceId);
            try {
                if (!installation.exists()) {
                    // 無ければランダム作成して保存
                    __writeInstallationFile(installation);
                    __deviceId = __readInstallationFile(installation);
                } else {
                    __deviceId = __readInstallationFile(installation);

                    // A read that fails to decrypt returns an empty string, for example when the
                    // file was written under a different model string, so the file is replaced
                    // with a new random ID.
                    if (__deviceId == null || __deviceId.isEmpty()) {
                        // デバイスID生成済ファイルがあり、生成されているデバイスIDが無いのはあり得ない
                        // 全部潰してしまえぇぇぇ
                        installation.delete();

                        __writeInstallationFile(installation);
                        __deviceId = __readInstallationFile(installation);
                    }
                }
            } catch (Exception e) {
                // IO failures while creating or reading the file leave __deviceId null, so a later
                // call tries again.
                throw new RuntimeException(e);
            }
        }
        return __deviceId;
    }

    private static String __readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();

        String deviceId = "";
        try {
            String key = __getKey();
            deviceId = new String(Encryptor.decrypt(bytes, Encryptor.getKey(key.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    private static void __writeInstallationFile(File installation) throws IOException {
        try {
            FileOutputStream out = new FileOutputStream(installation);
            String deviceId = __createDeviceId();
            String key = __getKey();
            out.write(Encryptor.encrypt(deviceId.getBytes(), Encryptor.getKey(key.getBytes())));
            out.close();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    private static String __createDeviceId() {
        return UUID.randomUUID().toString();
    }

    private static String __getKey() {
        return Build.MODEL;
    }

    private static String __getDirPathSaveDeviceId() {
        String basePath = (__isSdCardMounted()) ? Environment.getExternalStorageDirectory().getPath() : Environment.getDataDirectory().getPath();
        // Example: with external storage mounted and IS_DEBUG true, the file is stored at
        // <external root>/sentoraz_dev/bin/jp.ne.cybenex.sengokunotorax.bin.
        String dirPath = basePath + File.separator + "sentoraz" + ((IS_DEBUG) ? "_dev" : "") + File.separator + "bin";
        File dirFile = new File(dirPath);
        try {
            if(!dirFile.exists()) {
                dirFile.mkdirs();
            }
        } catch(SecurityException e) {
            e.printStackTrace();
        }
        return dirPath;
    }

    private static boolean __isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
