// A plain stand-in for the device's process memory figures, which Robolectric does not give:
// under it ActivityManager.getProcessMemoryInfo returns null. This shadow answers it with the figures
// that the caller set, as ShadowActivityManager.setMemoryInfo does for the system's figures.
// Registered for the tests in src/test/resources/robolectric.properties.
package device;

import android.app.ActivityManager;
import android.os.Debug;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@Implements(ActivityManager.class)
public class ShadowDeviceActivityManager extends ShadowActivityManager {
    private static Debug.MemoryInfo processMemoryInfo = new Debug.MemoryInfo();

    /** the figures that every process asked about has from now on */
    public static void setProcessMemoryInfo(Debug.MemoryInfo memoryInfo) {
        processMemoryInfo = memoryInfo;
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        // Every pid shares one object here, unlike Android, which gives each process its own
        // figures.
        Arrays.fill(infos, processMemoryInfo);
        return infos;
    }
}
