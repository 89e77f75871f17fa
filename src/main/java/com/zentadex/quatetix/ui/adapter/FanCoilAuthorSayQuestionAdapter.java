/*
 * Binds asked questions as cards showing the asker's avatar, name, relative time, question text
 * and asking price. Each card is narrower than the screen by a fixed margin.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilQuestionBean;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class FanCoilAuthorSayQuestionAdapter extends BaseQuickAdapter<FanCoilQuestionBean, BaseViewHolder> {

    public FanCoilAuthorSayQuestionAdapter() {
        super(R.layout.item_fan_coil_author_say_question);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FanCoilQuestionBean item) {
        View lineLayout = helper.getConvertView();
        // The row width is the screen width minus 60 dp. For example, if 60 dp is 180 px, a 1080
        // px screen gives a 900 px card.
        lineLayout.getLayoutParams().width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(60);

        QMUILinearLayout contentLayout = helper.getView(R.id.ll_content);
        // The card gets a 3 dp corner radius, an 8 dp shadow and 0.3 shadow alpha.
        contentLayout.setRadiusAndShadow(ScreenUtils.dpToPx(3) , ScreenUtils.dpToPx(8), 0.3f);

        SimpleDraweeView avatarView = helper.getView(R.id.iv_avatar);
        avatarView.setImageURI(item.getUserAvatar());
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_time, StringUtils.formatRelativeTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_question, item.getQuestion());

        // The price is shown with the fixed 提问价格： prefix and a 酷币 suffix.
        helper.setText(R.id.tv_ask_question_price, "提问价格：" + item.getPrice() + "酷币");
    }
}
