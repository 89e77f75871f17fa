/*
 * Parses the response body as a JSON array of strings and hands it to CoverPicker's static setter
 * as the category list. On failure the server's message is shown and no categories are set.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.CoverPicker;

/** The work categories, for the category pickers. */
class CategoryLoadCallback extends RequestListener<String> {
    private final CreateWorkActivity s;

    CategoryLoadCallback(CreateWorkActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            CoverPicker.setCategories(JSON.parseArray(r, String.class));
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
