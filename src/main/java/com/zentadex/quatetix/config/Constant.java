package com.zentadex.quatetix.config;

import java.io.File;

import app.config2.AppConfig;

/**
 * Storage paths under the names BookManager and the reader's TTS setup use.
 */
public final class Constant {

    /** The chapter cache BookCacheManager also uses. */
    public static final String BOOK_CACHE_PATH = AppConfig.BOOK_CACHE_DIR;
    /** Where the downloaded TTS engine files are unpacked. */
    public static final String TTS_ASSERT_PATH = AppConfig.APP_DATA_DIR + "tts" + File.separator;
}
