package com.zentadex.quatetix.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound by IndexMainActivity for as long as it lives; nothing talks to it beyond the binding.
 */
public class NetworkService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
