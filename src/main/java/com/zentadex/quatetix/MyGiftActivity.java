/*
 * Shows the user's exchanged gifts: onCreate builds the screen and asks the server once for the
 * gift list. When the reply arrives, it is parsed into MyGift items and shown through a
 * MyGiftAdapter. The back arrow is made visible and wired here, and onClick closes the screen with
 * it.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.adapter.MyGiftAdapter;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.MyGift;

/** The gifts the user exchanged in the bean store. */
public class MyGiftActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitleText("我的礼品");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ListView list = (ListView) findViewById(R.id.lv_search);
        RequestManager.getInstance().request(this, 0, ApiUrls.getMyGiftsUrl(this), new RequestListener<String>() {
            @Override
            public void onParsedInTime(int code, String handledMsg, String result) {
                // A null body is handled like a failure, so JSON.parseArray never receives null;
                // the list then keeps no adapter and only the server's message shows.
                if (code != CODE_OK || result == null) {
                    showToast(handledMsg, MyGiftActivity.this);
                    return;
                }
                list.setAdapter(new MyGiftAdapter(MyGiftActivity.this, JSON.parseArray(result, MyGift.class)));
            }
        }, false, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
