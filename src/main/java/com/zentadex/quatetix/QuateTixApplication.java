package com.zentadex.quatetix;

import android.app.Application;
import android.content.Context;

import com.zentadex.quatetix.model.local.DatabaseManager;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.utils.AppSessionTracker;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.PreferenceHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.quatetix.mediaplayer.MediaPlayerManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.session.UserSession;

import okhttp3.OkHttpClient;

/**
 * The app's Application. What needs no consent is set up in onCreate; the SDKs start in init(),
 * which LaunchActivity calls once the user has agreed to the privacy terms.
 */
public class QuateTixApplication extends Application {
    private static QuateTixApplication sInstance;
    private static OkHttpClient sHttpClient;

    private boolean mInitialized;

    public static QuateTixApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance;
    }

    /**
     * A plain client shared by the calls made outside Retrofit (store page check, image fetcher).
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient();
        }
        return sHttpClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Read before the privacy terms are agreed (first start, session, settings).
        PreferenceHelper.init(this);
        // The launch screen's layout holds a SimpleDraweeView, inflated before any agreement. Its
        // images decode into Java heap buffers, as the comic reader's: the native memory chunks
        // need Fresco's native library, without which no fetch ever finishes; for the same reason a
        // JPEG (a picture the user uploaded) is resized by Fresco's Java transcoder.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        // The earlier version's screens load their images through Universal Image Loader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Counts the started activities from the first one on, so the hot boot sees every return
        // from the background.
        AppSessionTracker.getInstance();
    }

    /**
     * Called on every start of LaunchActivity after the privacy terms are agreed; the work is done
     * once.
     */
    public void init() {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        LogUtils.init(this);
        DatabaseManager.getInstance();
        // Binds the audio player's service, which the listening screens and the main screen's
        // listening button talk to.
        MediaPlayerManager.getInstance(this).init();
    }

    /**
     * Ends the session (visitor or account) so that the next start signs in again.
     */
    public void logout() {
        // An account sign-in also keeps its auth code in the database, which UserSession reads first.
        DatabaseManager.getInstance().getSession().getAuthCodeBeanDao().deleteAll();
        UserSession.getInstance().setAuthCode("");
        UserSession.getInstance().setUser(null);
        UserSession.getInstance().setLoggedIn(false);
        UserSession.getInstance().setVisitorLogin(false);
        // The screens that show the account go back to their signed-out state.
        RxBus.getDefault().post(new RxEvent(29, ""));
    }

    /**
     * The visitor sign-in at start failed: what it may have stored is dropped.
     */
    public void handleLoginFailure() {
        logout();
    }

    /**
     * IndexMainActivity has stored what the activation answered (channel, promotion flag); nothing
     * of the application's depends on it.
     */
    public void onActivationSuccess() {
    }
}
