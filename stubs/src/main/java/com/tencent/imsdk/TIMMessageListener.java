// Stand-in for the Tencent IM SDK (old TIM API), backed by standin.hub.ImHub.
package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK (old TIM API), which cannot run on the JVM: 
 * incoming messages, on the main thread. Returning true stops later listeners from getting them.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
