/*
 * Turns phone call state changes into callbacks on a PhoneCallListener. The first broadcast whose
 * action is not an outgoing call fetches the TelephonyManager and registers stateListener for
 * call-state events; later broadcasts skip this because the manager is kept. Each idle, off-hook
 * or ringing change calls the matching listener method if one is set, and stopListening
 * unregisters and drops stateListener.
 */
package com.zentadex.quatetix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneReceiver extends BroadcastReceiver {
    /**
     * Null until the first qualifying broadcast; its non-null value is what stops a second
     * registration.
     */
    private TelephonyManager telephonyManager;

    PhoneStateListener stateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            // State values other than the three cases fall through with no callback.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (listener != null) {
                        listener.onIdle();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (listener != null) {
                        listener.onOffHook();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (listener != null) {
                        listener.onRinging();
                    }
                    break;
            }
        }
    };

    /**
     * Read on every state change, so it may be set before or after registration; null just
     * silences callbacks.
     */
    PhoneCallListener listener;

    public interface PhoneCallListener {
        void onIdle();

        void onRinging();

        void onOffHook();
    }

    public void stopListening() {
        if (telephonyManager != null) {
            telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
            // telephonyManager is not cleared, so later broadcasts skip registration and listening
            // does not resume on this instance.
            stateListener = null;
        }
    }

    public void setListener(PhoneCallListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The intent must carry an action, since equals is called on it directly.
        if (!action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }
}
