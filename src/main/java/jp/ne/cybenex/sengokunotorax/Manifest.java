/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package jp.ne.cybenex.sengokunotorax;

/** Manifest上で定義された権限等 */
public final class Manifest {
public static final class permission{
	/* 自作権限定義 */
	public static final String C2D_MESSAGE = "jp.ne.cybenex.sengokunotorax.permission.C2D_MESSAGE";
}
}
