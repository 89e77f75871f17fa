package app.config2;

import com.zentadex.quatetix.QuateTixApplication;

import java.io.File;

/**
 * The app's storage folders, under its external files directory; each ends with a separator.
 */
public final class AppConfig {

    public static final String APP_DATA_DIR =
            QuateTixApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator;
    public static final String BOOK_CACHE_DIR = APP_DATA_DIR + "book" + File.separator;
    public static final String DOWNLOAD_DIR = APP_DATA_DIR + "download" + File.separator;
    public static final String RECORD_AUDIO_DIR = APP_DATA_DIR + "record" + File.separator;
}
