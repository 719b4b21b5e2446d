/*
 * Declares an empty public class with no fields or methods.
 */
package cn.melbelia.dirvierwawa.receicer;

public class JPushService {
}
