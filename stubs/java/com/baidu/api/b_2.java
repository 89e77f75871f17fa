package com.baidu.api;

import android.os.Bundle;

/** Stand-in for the Baidu social API (a vendor jar, not served by the registry; a sign-in service that is not rebuilt): its sign-in dialog under its short name. */
public final class b_2 {

    private b_2() {
    }

    /** Told how the sign-in dialog ended: a(exception), b(values) on success, c(dialog error), onCancel. */
    public interface b_3 {
        void a(BaiduException e);

        void b(Bundle values);

        void c(BaiduDialogError e);

        void onCancel();
    }
}
