package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.StringUtils;

/**
 * The start's ad: body {"image", "url"}. The ad's target (url) is kept for a tap on the image; a
 * GIF is played through Glide, any other image shown through Universal Image Loader.
 */
class StartupCallback extends RequestListener<String> {
    private final WelcomeActivity activity;

    StartupCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK || StringUtils.isEmpty(result)) {
            return;
        }
        JSONObject body = JSON.parseObject(result);
        String image = body.getString("image");
        if (StringUtils.isEmpty(image)) {
            return;
        }
        activity.adUrl = body.getString("url");
        if (image.toLowerCase().endsWith(".gif")) {
            activity.showAdImage(image);
        } else {
            activity.displayAdImage(image);
        }
    }
}
