/*
 * Mutes a TXLivePlayer while the phone is ringing or a call is off the hook, and unmutes it when
 * the call state returns to idle. The player is held only through a weak reference, so every
 * callback checks for null first.
 */
package com.alrizo.live;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.rtmp.TXLivePlayer;

import java.lang.ref.WeakReference;

public class TXPhoneStateListener extends PhoneStateListener {

    /**
     * Once the player is no longer strongly reachable elsewhere, get() returns null, and each case
     * below then does nothing.
     */
    WeakReference<TXLivePlayer> mPlayer;

    public TXPhoneStateListener(TXLivePlayer player) {
        super();
        mPlayer = new WeakReference<TXLivePlayer>(player);
    }

    /**
     * Callback invoked when device call state changes.
     *
     * @param state Call state
     * @param incomingNumber Incoming call phone number.
     *
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        TXLivePlayer player = mPlayer.get();

        switch (state) {
        case TelephonyManager.CALL_STATE_IDLE:
            if (null != player) {
                player.setMute(false);
            }
            break;
        case TelephonyManager.CALL_STATE_OFFHOOK:
            if (null != player)
                player.setMute(true);
            break;
        case TelephonyManager.CALL_STATE_RINGING:
            if (null != player)
                player.setMute(true);
            break;
        default:
            break;
        }
    }

}
