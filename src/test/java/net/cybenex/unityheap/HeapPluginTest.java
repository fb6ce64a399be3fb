package net.cybenex.unityheap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.ShadowDeviceActivityManager;

@RunWith(RobolectricTestRunner.class)
public class HeapPluginTest {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void captureMessages() {
        out = System.out;
        // Autoflush makes every println reach the buffer; restore puts the saved stream back so
        // that later tests print normally.
        System.setOut(new PrintStream(sent, true));
    }

    @After
    public void restore() {
        System.setOut(out);
    }

    @Test
    public void getHeapSendsPrivateDirtyAndAvailableMegabytes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        Debug.MemoryInfo process = new Debug.MemoryInfo();
        process.dalvikPrivateDirty = 2048;                  // kB
        process.nativePrivateDirty = 1024;
        process.otherPrivateDirty = 1500;
        ShadowDeviceActivityManager.setProcessMemoryInfo(process);
        ActivityManager.MemoryInfo system = new ActivityManager.MemoryInfo();
        // The private dirty figures total 2048 + 1024 + 1500 = 4572 kB, and the expected 4 is that
        // total in whole megabytes rounded down; 700 MB plus 1000 bytes likewise gives 700.
        system.availMem = 700L * 1048576 + 1000;           // bytes
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(system);

        HeapPlugin plugin = new HeapPlugin();
        plugin.Init("Monitor");
        plugin.GetHeap();

        assertEquals("UnitySendMessage Monitor.CallFromJS: 4,700", sent.toString().trim());
    }

    @Test
    public void javaScriptCallReachesItsGameObjectUnchanged() {
        // The text, commas and colon included, must reach CallFromJS on the object named at
        // construction without being changed.
        new HeapPluginInterface("WebObject").call("a, b: 1,2");

        assertEquals("UnitySendMessage WebObject.CallFromJS: a, b: 1,2", sent.toString().trim());
    }
}
