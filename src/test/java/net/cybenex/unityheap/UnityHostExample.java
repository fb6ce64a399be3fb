package net.cybenex.unityheap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.ShadowDeviceActivityManager;
import jp.ne.cybenex.sengokunotorax.release.config.GameConfig;
import jp.ne.cybenex.sengokunotorax.release.login.Identifier;

/**
 * The start: does Unity's part, and no more, under Robolectric.
 * Run it with {@code mvn -q test -Dtest=UnityHostExample}; surefire's default includes leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // the game's Activity, as Unity sets it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        // the device: 48 MB of private dirty memory (given in kB), 1536 MB available (given in bytes)
        Debug.MemoryInfo process = new Debug.MemoryInfo();
        // 48 * 1024 kB is 48 MB; only otherPrivateDirty is set, so the other private dirty figures
        // stay at zero.
        process.otherPrivateDirty = 48 * 1024;
        ShadowDeviceActivityManager.setProcessMemoryInfo(process);
        ActivityManager.MemoryInfo system = new ActivityManager.MemoryInfo();
        // The L makes the product a long, the type of availMem.
        system.availMem = 1536L * 1024 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(system);

        // GameConfig.IS_DEBUG picks the folder the id file goes in, as IdentifierTest shows for
        // "sentoraz_dev".
        System.out.println("device id: " + Identifier.getDeviceId(GameConfig.IS_DEBUG));

        HeapPlugin plugin = new HeapPlugin();
        plugin.Init("HeapMonitor");
        plugin.GetHeap();
        plugin.Destroy();

        // what a WebView's JavaScript does
        new HeapPluginInterface("HeapMonitor").call("hello from JavaScript");
    }
}
