/*
 * Holds a global, mutable debug flag that defaults to true.
 */
package jp.ne.cybenex.sengokunotorax.release.config;

public class GameConfig {
    public static boolean IS_DEBUG = true;
}
