/*
 * Toggles auto-dig on either dig screen once the server accepts the switch, by flipping that
 * screen's flag and relabelling its button. On any other code only the handled message is shown.
 */
package com.zentadex.quatetix;

import android.widget.TextView;

import com.zentadex.quatetix.api.RequestListener;

/** Auto-dig switched: the button offers the other way now. */
class AutoWaCallback extends RequestListener<String> {
    private final BaseActivity s;

    AutoWaCallback(WaSecActivity s) {
        this.s = s;
    }

    AutoWaCallback(WaActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        // The flag is flipped only after an OK answer, so it stays in step with the server.
        if (code != CODE_OK) {
            s.showToast(handledMsg, s);
            return;
        }
        boolean auto;
        TextView button;
        if (s instanceof WaActivity) {
            WaActivity w = (WaActivity) s;
            auto = w.isAuto = !w.isAuto;
            button = w.autoButton;
        } else {
            WaSecActivity w = (WaSecActivity) s;
            auto = w.autoWa = !w.autoWa;
            button = w.autoView;
        }
        // For example, if isAuto was false it becomes true and the button reads "取消自动投".
        button.setText(auto ? "取消自动投" : "自动投");
    }
}
