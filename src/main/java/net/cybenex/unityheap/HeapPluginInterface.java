/*
 * Bridges a WebView JavaScript call to Unity, forwarding each message string to the named game
 * object's CallFromJS method.
 */
package net.cybenex.unityheap;

import android.webkit.JavascriptInterface;

import com.unity3d.player.UnityPlayer;

class HeapPluginInterface {
  private String mGameObject;
  public HeapPluginInterface(String gameObject) {
    mGameObject = gameObject;
  }

  @JavascriptInterface
  public void call(String message) {
    UnityPlayer.UnitySendMessage(mGameObject, "CallFromJS", message);
  }
}
