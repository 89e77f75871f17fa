/*
 * Previews a decoration card, identified by the "card_id" intent extra, and lets the user apply it
 * to one of their books. initData fires three presenter requests: the card detail, the
 * BookMaxGuardBean book data, and the list of eligible books. bindDecorateDetailData fills the
 * card image, name, message, optional background and badge, and bindData fills the book cover,
 * title, intro, author and size. Tapping the bound view opens a book picker built from the
 * presenter's book list, and confirming a book calls decorateBook with the card id. The right
 * title icon toggles the tip panel.
 */
package com.zentadex.quatetix.ui.activity.mine;

import app.contract.BookMaxGuardView;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookDecorateDetailBean;
import com.zentadex.quatetix.model.bean.BookMaxGuardBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookDecoratePresenter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.dialog.BookDecorateDialogFragment;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class BookDecorateDetailActivity extends BaseMvpActivity<BookMaxGuardView, BookDecoratePresenter>
        implements BookMaxGuardView {

    @BindView(R.id.iv_bookcover)
    SimpleDraweeView mBookcoverIv;
    @BindView(R.id.tv_bookname)
    TextView mBooknameTv;
    @BindView(R.id.tv_bookwriter)
    TextView mBookwriterTv;
    @BindView(R.id.tv_bookinfo)
    TextView mIntroTv;
    @BindView(R.id.iv_guard_lable)
    SimpleDraweeView mGuardIv;
    @BindView(R.id.ll_guard_dress)
    LinearLayout mGuardDressView;
    @BindView(R.id.iv_guard_dress)
    WrapContentDraweeView mGuardDressIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_memo)
    TextView mMemoTv;
    @BindView(R.id.tv_num)
    TextView mNumTv;
    @BindView(R.id.tv_booknum)
    TextView mBooknumTv;
    @BindView(R.id.ll_tip)
    LinearLayout mTipView;

    private BookDecorateDialogFragment mBookDecorateDialogFragment;

    private String mCardId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_decorate_detail;
    }

    @Override
    protected String getPageName() {
        return "作品装饰详情";
    }

    @Override
    public void initContentView() {
    }

    @Override
    public void initData() {
        super.initData();
        // The same card id is sent to the detail and book list requests and later to decorateBook.
        mCardId = getIntent().getStringExtra("card_id");
        getPresenter().loadDecorateDetail(mCardId);
        getPresenter().loadMaxGuard();
        getPresenter().loadBookList(mCardId);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setRightIcon(R.mipmap.ic_tip)
                .setRightClickListener(view -> mTipView.setVisibility(mTipView.isShown() ? View.GONE :
                        View.VISIBLE))
                .setTitle("预览")
                .build();
    }

    private void fillWithData(BookMaxGuardBean bean) {
        mBookcoverIv.setImageURI(bean.getImg());
        // Title and intro are parsed as HTML so markup in them renders; author is set as plain
        // text.
        mBooknameTv.setText(Html.fromHtml(bean.getV_book()));
        mIntroTv.setText(Html.fromHtml(bean.getIntro()));
        mBookwriterTv.setText(bean.getAuthor());
        mBooknumTv.setText(StringUtils.formatWanNumber(bean.getSize()));
    }

    /**
     * A null or empty book list shows the same toast and opens no dialog.
     */
    @OnClick(2131298539)
    public void onViewClicked() {
        if (getPresenter().getBookList() == null) {
            ToastUtils.showToast("没有符合条件的作品");
            return;
        }
        if (getPresenter().getBookList().size() == 0) {
            ToastUtils.showToast("没有符合条件的作品");
            return;
        }
        // Created on the first tap with the book list at that time, then reused on later taps. Its
        // confirm sends the chosen book id with mCardId to decorateBook.
        if (mBookDecorateDialogFragment == null) {
            mBookDecorateDialogFragment = BookDecorateDialogFragment.newInstance((ArrayList) getPresenter().getBookList());
            mBookDecorateDialogFragment.setOnConfirmClickListener(bookId -> getPresenter().decorateBook(mCardId, bookId));
        }
        mBookDecorateDialogFragment.showDialog(getSupportFragmentManager(), "book_decorate");
    }

    @Override
    public BookDecoratePresenter createPresenter() {
        return new BookDecoratePresenter(this);
    }

    @Override
    public void bindData(BookMaxGuardBean bean) {
        fillWithData(bean);
    }

    @Override
    public void bindDecorateDetailData(BookDecorateDetailBean bean) {
        mGuardIv.setImageURI(bean.getCard_img());
        mNameTv.setText(bean.getCard_name());
        mMemoTv.setText("寄语：" + bean.getIntro());
        // The background block is only made visible when bg_img is non-empty; otherwise its
        // visibility is left as the layout sets it.
        if (!StringUtils.isEmpty(bean.getBg_img())) {
            mGuardDressView.setVisibility(View.VISIBLE);
            mGuardDressIv.setImageURI(bean.getBg_img());
        }
        // Card type 2 gets a red event-only badge. Any other type shows guard_num before the fixed
        // text, for example guard_num 5 gives "5白银守护尊享".
        if (bean.getCard_type() == 2) {
            mNumTv.setText("活动专享");
            mNumTv.setTextColor(ContextCompat.getColor(this, R.color.red_dot));
            mNumTv.setBackgroundResource(R.drawable.shape_round_rect_stroke_member_red);
        } else {
            mNumTv.setText(bean.getGuard_num() + "白银守护尊享");
        }
    }
}
