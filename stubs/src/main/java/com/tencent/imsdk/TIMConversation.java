// Stand-in for the Tencent IM SDK (old TIM API), backed by standin.hub.ImHub.
package com.tencent.imsdk;

import standin.hub.ImHub;

/**
 * Stand-in for the Tencent IM SDK (old TIM API), which cannot run on the JVM: 
 * a conversation. Sending to a group hands each text element to the in-process IM hub, which
 * passes it to the other members.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.error(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (type != TIMConversationType.Group || !ImHub.members(peer).contains(me)) {
            TIMManager.error(cb, TIMManager.ERR_NOT_MEMBER, "not a member of " + peer);
            return;
        }
        msg.conversation = this;
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMTextElem) {
                ImHub.sendGroupText(peer, me, ((TIMTextElem) elem).getText());
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(msg);
            }
        });
    }
}
