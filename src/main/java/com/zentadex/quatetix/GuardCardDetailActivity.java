/*
 * Previews one card, chosen by the "id" extra, and lets the user apply it to one of their books.
 * onCreate sends three requests: the card's details, a book list for the card id, and a guard
 * detail list. showCard and showBooks put their results on screen. Tapping tv_done opens a panel
 * of books, a grid tap picks one through the listener, and tv_confirm sends a purchase for the
 * book at selectedIndex together with the card id. The fields card, books and selectedIndex are
 * package-private, so classes in this package can fill them.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.GuardCradBookAdapter;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookDetailInfo;
import com.zentadex.quatetix.entity.BookStoreInfo;
import com.zentadex.quatetix.entity.GuardCard;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class GuardCardDetailActivity extends BaseActivity {

    private TextView nameText;
    private TextView memoText;
    private TextView numText;
    private ImageView cardImage;
    private GridView bookGrid;


    /**
     * Read once from the "id" extra; loadBookStore, loadCard and decorate all send it.
     */
    private String cardId;

    GuardCradBookAdapter bookAdapter;

    /**
     * showCard reads this without a null check, so it must be set before showCard runs.
     */
    GuardCard card;

    ImageView bookCover;
    TextView bookName;
    TextView bookWriter;
    TextView bookInfo;
    TextView bookNum;

    View bookPanel;
    /**
     * Index into books of the chosen book. It starts at 0 by Java default, so confirming without a
     * pick uses the first book. It must stay below books.size() or books.get throws.
     */
    int selectedIndex;

    List<BookDetail> books;
    private String pageName = "";

    private View tipLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guard_card_detail_activity);
        cardId = getIntent().getStringExtra("id");
        initViews();
        // loadCard and loadBookStore share the card id read above, and loadGuardedBook sends no id
        // from this screen. None of the three requests takes another's result as input.
        loadCard();
        loadBookStore();

        loadGuardedBook();
    }

    private void loadGuardedBook() {
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getGuardCardDetail(this),
                new GuardDetailCallback(this, BookDetailInfo.class), false,
                true);
    }

    private void loadBookStore() {
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getBookStore(this, cardId),
                new BookStoreCallback(this, BookStoreInfo.class), false, true);
    }

    /**
     * Replaces the grid's adapter with a new one on each call.
     */
    protected void showBooks(List<BookDetail> books) {
        bookAdapter = new GuardCradBookAdapter(this, books);
        bookGrid.setAdapter(bookAdapter);
    }

    private void loadCard() {
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getGuardCardImage(this, cardId),
                new GuardImageCallback(this), false, true);
    }

    protected void showCard() {
        nameText.setText(card.getCard_name());
        memoText.setText("寄语：" + card.getIntro());
        numText.setText(card.getGuard_num() + "白银守护尊享");
        ImageLoader.getInstance().displayImage(card.getCard_img(), cardImage,
                ImageOptions.create(R.drawable.gold_gua_1));
    }

    private void initViews() {
        setTitleText("预览");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.iv_search).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.iv_search)).setImageDrawable(getResources().getDrawable(R.drawable.contri_rank_info));
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        tipLayout = findViewById(R.id.ll_tip);
        nameText = (TextView) findViewById(R.id.tv_name);
        memoText = (TextView) findViewById(R.id.tv_memo);
        numText = (TextView) findViewById(R.id.tv_num);
        cardImage = (ImageView) findViewById(R.id.iv_guard_lable);
        bookGrid = (GridView) findViewById(R.id.gv_book);
        bookPanel = findViewById(R.id.v_book);

        findViewById(R.id.tv_done).setOnClickListener(this);
        findViewById(R.id.iv_close_option).setOnClickListener(this);
        // Grid taps are handled by a separate listener class that is given this activity.
        bookGrid.setOnItemClickListener(new BookItemClickListener2(this));

        bookCover = (ImageView) findViewById(R.id.iv_bookcover);
        bookName = (TextView) findViewById(R.id.tv_bookname);
        bookWriter = (TextView) findViewById(R.id.tv_bookwriter);
        bookInfo = (TextView) findViewById(R.id.tv_bookinfo);
        bookNum = (TextView) findViewById(R.id.tv_booknum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // isShown is true only when the view and all its ancestors are visible, so each
                // tap opens or closes the tip.
                if (tipLayout.isShown()) {
                    tipLayout.setVisibility(View.GONE);
                } else {
                    tipLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_done:
                // The book panel opens only when there is at least one
                // book; otherwise a toast is shown.
                if (books != null && books.size() > 0) {
                    bookPanel.setVisibility(View.VISIBLE);
                } else {
                    showToast("无可装扮作品", this);
                }

                break;
            case R.id.tv_confirm:
                decorate();
                break;
            case R.id.iv_close_option:
                bookPanel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the purchase for the selected book and this card. The same empty check as tv_done
     * guards the index lookup, so with no books only the toast appears.
     */
    private void decorate() {
        if (books != null && books.size() > 0) {
            String bookId = books.get(selectedIndex).getBook_id();
            RequestManager.getInstance().request(
                    this,
                    0,
                    ApiUrls.buyGuard(this, bookId, this.cardId),
                    new PurchaseCallback(this), false, true);
        } else {
            showToast("无可装扮作品", this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

}
