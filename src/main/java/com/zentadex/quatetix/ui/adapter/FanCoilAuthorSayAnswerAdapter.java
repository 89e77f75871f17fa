/*
 * Binds questions that carry an author's answer. Each card shows the asker's avatar, name, time,
 * question and price, plus an answer bar. The bar's label and background depend on whether the
 * user may listen. The author avatar comes from the book info given through setBookInfoBean. Rows
 * bound while that is null leave the author avatar view untouched. Taps on the answer bar are
 * registered as child clicks, so the adapter's item-child click listener handles playback or
 * payment.
 */
package com.zentadex.quatetix.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionBean;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class FanCoilAuthorSayAnswerAdapter extends BaseQuickAdapter<FanCoilQuestionBean, BaseViewHolder> {
    private FanCoilDetailBean.BookInfoBean bookInfoBean;

    public FanCoilAuthorSayAnswerAdapter() {
        super(R.layout.item_fan_coil_author_say_answer);
    }

    public void setBookInfoBean(FanCoilDetailBean.BookInfoBean bookInfoBean) {
        this.bookInfoBean = bookInfoBean;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FanCoilQuestionBean item) {
       QMUILinearLayout contentLayout = helper.getView(R.id.ll_content);
        // The card gets a 3 dp corner radius, an 8 dp shadow elevation and 0.3 shadow alpha.
        contentLayout.setRadiusAndShadow(ScreenUtils.dpToPx(3) , ScreenUtils.dpToPx(8), 0.3f);

        SimpleDraweeView avatarView = helper.getView(R.id.iv_avatar);
        avatarView.setImageURI(item.getUserAvatar());

        SimpleDraweeView authorAvatarView = helper.getView(R.id.iv_author_avatar);
        if (bookInfoBean != null) {
            authorAvatarView.setImageURI(bookInfoBean.getAuthor_avatar());
        }

        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_time, StringUtils.formatRelativeTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_question, item.getQuestion());

        helper.setText(R.id.tv_ask_question_price, "提问价格：" + item.getPrice() + "酷币");

        final int answerTime = item.getAnswerSeconds();

        // With 45 answer seconds the label is 45" followed by a full-width space. It then reads
        // 点击播放 when viewable, or the answer price plus 酷币悄悄听 when not.
        helper.setText(R.id.tv_question_time, answerTime + "\"　" + (item.isCanView() ? "点击播放" : item.getAnswerPrice() + "酷币悄悄听"));

        helper.setText(R.id.tv_listen_count, item.getListenedTimes() + "人听过");

        // A golden background marks an answer the user can play; a blue one marks a locked answer.
        if (item.isCanView()) {
            helper.getView(R.id.rl_answer).setBackgroundResource(R.drawable.shape_round_rect_solid_golden_fan_coil_answer);
        } else {
            helper.getView(R.id.rl_answer).setBackgroundResource(R.drawable.shape_round_rect_solid_blue_fan_coil_answer);
        }

        helper.addOnClickListener(R.id.rl_answer);
    }
}
