/*
 * Lets the user write a question for a fan coil's author and choose the price to pay, then submits
 * it through the presenter. initData reads the detail bean from the intent extra "detail", and
 * initContentView fills the author's avatar, pen name and base question price from it. Two text
 * watchers keep the submit button state, the character counter and the total price in step with
 * the inputs. A click on the submit view checks the length, builds the request from the inputs and
 * the shown total, and finishes the screen when the presenter reports success.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.CreateQuestionView;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.QuestionPresenter2;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * Acts as its own CreateQuestionView, so the presenter calls createQuestionSuccess on this
 * activity.
 */
public class FanCoilCreateQuestionActivity extends BaseMvpActivity<CreateQuestionView, QuestionPresenter2> implements CreateQuestionView{

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mAvatarIv;

    @BindView(R.id.tv_author)
    TextView mAuthorTv;

    /**
     * 疑问问题
     */
    @BindView(R.id.et_question)
    EditText mQuestionEt;

    @BindView(R.id.et_add_money)
    EditText mAddMoneyEt;

    @BindView(R.id.tv_money)
    TextView mMoneyTv;

    @BindView(R.id.tv_count)
    TextView mTextCountTv;

    @BindView(R.id.tv_question)
    TextView mQuestionTv;

    /**
     * Comes from the intent in initData; null if the extra is absent, which initContentView checks
     * before using it.
     */
    private FanCoilDetailBean mFanCoilDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_fan_coil_question;
    }

    @Override
    protected String getPageName() {
        return "创建问题";
    }

    @Override
    public void initContentView() {
        // Each nested part is checked for null so a partial bean leaves only its own views empty.
        if (mFanCoilDetailBean != null) {
            FanCoilDetailBean.BookInfoBean bookInfoBean = mFanCoilDetailBean.getBookInfoBean();
            if (bookInfoBean != null) {
                mAvatarIv.setImageURI(bookInfoBean.getAuthor_avatar());
                mAuthorTv.setText(bookInfoBean.getPenname());
            }

            if (mFanCoilDetailBean.getFanCoilInfoBean() != null) {
                mMoneyTv.setText(mFanCoilDetailBean.getFanCoilInfoBean().getQuestion_price()+"");
            }
        }

        mQuestionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clickable, enabled and background all follow the same test, so an empty question
                // shows the gray style and cannot be tapped.
                mQuestionTv.setClickable(s.length() > 0);
                mQuestionTv.setEnabled(s.length() > 0);
                int bgResId = s.length() > 0 ? R.drawable.shape_round_rect_solid_blue_primary
                    : R.drawable.shape_round_rect_solid_gray_primary_radius_max;
                mQuestionTv.setBackgroundResource(bgResId);
                // Counter shows the current length against 60, for example "12/60".
                mTextCountTv.setText(s.length() + "/60");
            }
        });

        mAddMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The total is extra plus base price: with base 10 and extra "5" it shows 15;
                // clearing the extra resets it to 10. BigInteger parsing means a long run of
                // digits won't overflow.
                if (s.length()>0){
                    mMoneyTv.setText(new BigInteger(s.toString()).add(BigInteger.valueOf(mFanCoilDetailBean.getFanCoilInfoBean().getQuestion_price()))+"");
                }else {
                    mMoneyTv.setText(mFanCoilDetailBean.getFanCoilInfoBean().getQuestion_price()+"");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The bean is read here because the content and price watchers depend on it.
        mFanCoilDetailBean = getIntent().getParcelableExtra("detail");
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle("")
                .setDividerVisible(false)
                .build();
    }

    @OnClick({R.id.tv_question})
    public void onViewClicked(View view) {
        // Only one id is registered for clicks, so this check filters to the submit view.
        if (view.getId() == R.id.tv_question) {
            askQuestion();
        }
    }

    private void askQuestion() {
        // Under 10 characters, a toast asks for at least 10 and nothing is sent; with the button
        // disabled for an empty field, this catches lengths 1 to 9.
        if (mQuestionEt.getText().length() < 10) {
            ToastUtils.showToast("问题过短，请输入最少10个字");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("group_id", mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id());
        params.put("question", mQuestionEt.getText().toString());
        // The price sent is the total shown on screen, so base price plus any extra the user
        // entered.
        params.put("price", mMoneyTv.getText().toString());

        // The activity stays open until the presenter calls createQuestionSuccess.
        getPresenter().createQuestion(params);
    }

    @NonNull
    @Override
    public QuestionPresenter2 createPresenter() {
        return new QuestionPresenter2(this);
    }

    @Override
    public void createQuestionSuccess() {
        ToastUtils.showToast("创建问题成功");
        ActivityNavigator.finishCurrentActivity();
    }
}
