// Stand-in for the Tencent IM SDK (old TIM API), backed by standin.hub.ImHub.
package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (old TIM API), which cannot run on the JVM: 
 * the user's session ending (kicked by another login, or the signature lapsed).
 */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
