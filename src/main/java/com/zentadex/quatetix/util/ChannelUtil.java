package com.zentadex.quatetix.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The emoticons the comment keyboards offer: the codes of EmotionUtils' images. */
public class ChannelUtil {

    public static List<String> getEmoticonsBuilder(Context context) {
        return new ArrayList<>(EmotionUtils.emojiMap.keySet());
    }
}
