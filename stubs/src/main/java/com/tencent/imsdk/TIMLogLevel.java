// Stand-in for the Tencent IM SDK (old TIM API), backed by standin.hub.ImHub.
package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (old TIM API), which cannot run on the JVM: 
 * log levels.
 */
public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
