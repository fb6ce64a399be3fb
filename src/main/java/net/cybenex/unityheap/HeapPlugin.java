/*
 * Reports memory use to a Unity game object. Init stores the object name, GetHeap sends
 * "privateMB,availableMB" to that object's CallFromJS method, and Destroy clears the name, so
 * GetHeap must come after Init.
 */
package net.cybenex.unityheap;

import android.app.ActivityManager;
import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class HeapPlugin {
  private String mGameObject;
  public HeapPlugin(){
  }
  public void Init(String gameObject){
    mGameObject = gameObject;
  }
  public void Destroy(){
    mGameObject = null;
  }

  public void GetHeap() {
    ActivityManager am = (ActivityManager)UnityPlayer.currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(memoryInfo);

    android.os.Debug.MemoryInfo[] memoryInfoArray = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
    android.os.Debug.MemoryInfo pidMemoryInfo = memoryInfoArray[0];
    // 全ての使用メモリ
    int totalPrivateDirty  = pidMemoryInfo.getTotalPrivateDirty();
    // 現在のシステムの空きメモリ量
    long sysmem  = memoryInfo.availMem;
    // Private dirty memory arrives in kilobytes and availMem in bytes, so both are converted to
    // megabytes; for example, 204800 kB becomes 200.
    totalPrivateDirty /= 1024;
    sysmem  /= 1048576;

    String msg = totalPrivateDirty + "," + sysmem;
    UnityPlayer.UnitySendMessage(mGameObject, "CallFromJS", msg);
  }
}
