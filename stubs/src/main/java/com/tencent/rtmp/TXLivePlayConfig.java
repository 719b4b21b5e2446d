// Stand-in for the Tencent live player (a renderer: no real video).
package com.tencent.rtmp;

/**
 * Stand-in for the Tencent live player's settings (the player cannot run on the JVM); the app
 * keeps the defaults.
 */
public class TXLivePlayConfig {
}
