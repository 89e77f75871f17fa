/*
 * The gift grid picks an index into four parallel tables (keys, names, units, prices), and
 * selectGift refreshes the tip line and unit label from that index. The send button reads the
 * count and word fields and calls ApiClient.sendReward with the chosen gift's key. A successful
 * reward closes the screen.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.StringUtils;

/**
 * Rewards the author of the book in the "book" extra (from the book page): a gift picked, how many
 * and a word, paid in coins; the "reward" and "rewardpeople" extras are the book's rewards so far.
 */
public class DaShangActivity extends BaseActivity {
    /**
     * The four tables share one index, so position 4 is key feizao, name 肥皂, unit 个 and price 1元;
     * all four must stay the same length.
     */
    private static final String[] GIFT_KEYS = {"daliwan", "jingyou", "xiangbo", "yuye", "feizao"};
    private static final String[] GIFT_NAMES = {"大力丸", "精油", "香波", "浴液", "肥皂"};
    private static final String[] GIFT_UNITS = {"块", "瓶", "瓶", "瓶", "个"};
    private static final String[] GIFT_PRICES = {"1000元", "100元", "10元", "5元", "1元"};

    private int bookId;
    /**
     * Starts on the last entry, index 4.
     */
    private int selectedGift = GIFT_KEYS.length - 1;
    private TextView tipText;
    private TextView unitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashang_dialog);
        // 0 when the extra is missing.
        bookId = getIntent().getIntExtra("book", 0);
        tipText = (TextView) findViewById(R.id.tv_dashang);
        unitText = (TextView) findViewById(R.id.tv_liangci);
        GridView gifts = (GridView) findViewById(R.id.gv_dashang);
        gifts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, GIFT_NAMES));
        gifts.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> selectGift(position));
        // Called once here so the tip and unit show before any tap.
        selectGift(selectedGift);
        // Tapping the dialog's background closes it; see onClick.
        findViewById(R.id.rl_dialog_bg).setOnClickListener(this);
        findViewById(R.id.tv_godashang).setOnClickListener(this);
    }

    private void selectGift(int position) {
        selectedGift = position;
        // The counts are read from the extras on each call, and the price and name are wrapped in
        // colored font tags that Html.fromHtml renders.
        tipText.setText(Html.fromHtml("已有" + getIntent().getStringExtra("rewardpeople") + "人打赏"
                + getIntent().getStringExtra("reward") + "个，<font color='#e36c09'>" + GIFT_PRICES[position]
                + "</font> 送 <font color='#e36c09'>" + GIFT_NAMES[position] + "</font>"));
        unitText.setText(GIFT_UNITS[position]);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_dialog_bg) {
            finish();
        } else if (v.getId() == R.id.tv_godashang) {
            // A count that is blank after trimming is sent as "1".
            String count = ((EditText) findViewById(R.id.et_dashang_num)).getText().toString().trim();
            // The word is sent untrimmed.
            String word = ((EditText) findViewById(R.id.et_word)).getText().toString();
            ApiClient.sendReward(this, bookId, GIFT_KEYS[selectedGift], StringUtils.isEmpty(count) ? "1" : count, word,
                    new RequestListener<String>() {
                        @Override
                        public void onParsedInTime(int code, String handledMsg, String result) {
                            showToast(code == CODE_OK ? "打赏成功" : handledMsg, DaShangActivity.this);
                            if (code == CODE_OK) {
                                finish();
                            }
                        }
                    });
        }
    }
}
