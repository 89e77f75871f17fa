/*
 * Shows a book recommended for the given book id and lets the user buy a "guard" for that book.
 * initData creates the models, reads the "book" extra and the global config, then starts two
 * requests: one fills the recommendation card, the other stores the user's coin balance as a
 * string. Tapping the guard view compares that balance with the first pay-reminder option of type
 * "guard". Enough coins lead to a confirmation dialog and a purchase from the balance; too few
 * lead to a pay-channel dialog, an order request and payment through PayManager. onDestroy
 * releases PayManager.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pay.PayManager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.StoryModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.ui.dialog.ConsumCenterDialogFragment;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.quatetix.payframework.config.ConanPayChannel;

import app.result.PayCallback;

import app.session.AppConfigManager;
import app.session.UserSession;

public class StoryEncourageActivity extends BaseActivity {
  @BindView(R.id.iv_background)
  SimpleDraweeView mBackgroundIv;
  @BindView(R.id.tv_book_name)
  TextView mBookNameTv;
  @BindView(R.id.tv_first_chapter)
  TextView mFirstChapterTv;

  private StoryModel mStoryModel;
  private MineModel mMineModel;
  private ConsumeProductModel mGuardProductModel;

  private String mBookId;
  private BookBean mBookBean;
  /**
   * The user's coin balance as returned by the server; it is null until getMyKubi succeeds and is
   * parsed with Integer.parseInt when the guard view is tapped.
   */
  private String mMyKubiString;
  /**
   * The pay channel picked in the pay dialog; payOrder reads it later, so it must be set before
   * getGuardOrder runs.
   */
  private String mChannel;
  private ConsumCenterDialogFragment mConsumCenterDialogFragment;

  private ConfigInfoBean mConfigInfoBean;

  @Override
  public int getLayoutId() {
    return R.layout.activity_story_encourage;
  }

  @Override
  public void initContentView() {
  }

  @Override
  public void initData() {
    super.initData();
    mStoryModel = new StoryModel();
    mMineModel = new MineModel();
    mGuardProductModel = new ConsumeProductModel();
    mBookId = getIntent().getStringExtra("book");
    mConfigInfoBean = AppConfigManager.getInstance().getGlobalConfig();
    getReadRecomendBooks();
    getMyKubi();
  }

  @Override
  public void initNavigation() {
    StatusBarUtils.enableCutoutMode(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    PayManager.getInstance().release();
  }

  @OnClick({R.id.tv_guard, R.id.tv_guard_close, R.id.iv_open_now})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_guard_close:
        ActivityNavigator.finishCurrentActivity();
        break;
      case R.id.tv_guard:
        // A signed-out user is sent to one-click login and no purchase is attempted; after logging
        // in, the user must tap again.
        if (!UserSession.getInstance().isLoggedIn()) {
          OneClickLoginHelper.getInstance().oneClickLogin(false);
          return;
        }
        // A tap does nothing until the balance request has succeeded and a global config is
        // available.
        if (!StringUtils.isEmpty(mMyKubiString) && mConfigInfoBean != null) {
          // first pay reminder option of type "guard"
          ConfigInfoBean.PayReminderBean.OptionsBean guardOption = null;
          for (ConfigInfoBean.PayReminderBean.OptionsBean optionsBean : mConfigInfoBean.getPay_reminder().getOptions()) {
            if ("guard".equals(optionsBean.getType())) {
              guardOption = optionsBean;
              break;
            }
          }
          if (guardOption == null) {
            return;
          }
          // The option total is scaled by 100 before the comparison. With a total of 30 the
          // threshold is 3000, so a balance of 2500 opens the pay dialog and a balance of 3000
          // goes to the confirmation dialog.
          int currentKubi = Integer.parseInt(mMyKubiString);
          if (currentKubi < guardOption.getTotal() * 100) {
            // balance too low: let the user pay for the guard through a pay channel
            mConsumCenterDialogFragment = ConsumCenterDialogFragment.newInstance(guardOption.getTotal() + "00", ConsumCenterDialogFragment.ConsumType.ConsumTypeGuard);
            mConsumCenterDialogFragment.showDialog(getSupportFragmentManager(), "member");
            ConfigInfoBean.PayReminderBean.OptionsBean finalGuardOption = guardOption;
            mConsumCenterDialogFragment.setOnPayClicked(new ConsumCenterDialogFragment.OnPayClickedListener() {
              @Override
              public void onCloseRequested() {

              }

              @Override
              public void onPayChannelSelected(ConanPayChannel channel) {
                mChannel = channel.getChannel();
                // The dialog is dismissed before the order request. The chosen channel is saved in
                // mChannel for payOrder, and "2" is passed as the order's channel argument.
                mConsumCenterDialogFragment.dismiss();
                getGuardOrder(mBookId, finalGuardOption.getCode(), finalGuardOption.getCount(), mChannel, "2");
              }
            });
          } else {
            showMessageDialog(guardOption);
          }
        }
        break;
      case R.id.iv_open_now:
        Intent intent = new Intent();
        // Book type 1 opens the detail screen and type 3 opens the reader; the book id travels in
        // the "book" extra.
        if (mBookBean.getBook_type() == 1) {
          intent.setClass(this, BookDetailNewActivity.class);
        } else if (mBookBean.getBook_type() == 3) {
          intent.setClass(this, ReadStoryActivity.class);
        }
        intent.putExtra("book", mBookBean.getBook());
        ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
        break;
    }
  }
  /**
   * Buys the guard from the coin balance, passing "3" as the channel argument, and shows a success
   * toast; a failed request is ignored.
   */
  private void purchaseGuard(ConfigInfoBean.PayReminderBean.OptionsBean option) {
    addDisposable(mGuardProductModel.buyGuard(mBookId, option.getCode(), option.getCount() + "", "3")
        .subscribe(o -> {
          ToastUtils.show("购买成功！");
        }, th -> {

        }));
  }
  /**
   * Asks the user to confirm a purchase from the balance. The body is HTML with the option total
   * shown in hundreds of coins, and confirming dismisses the dialog and calls purchaseGuard.
   */
  private void showMessageDialog(ConfigInfoBean.PayReminderBean.OptionsBean option) {
    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("",
        "守护类型：<font color='#f75b47'>"
            + "青铜守护1个月" + "</font><br>"
            + "价格：<font color='#f75b47'>"
            + option.getTotal() + "00酷币" + "</font>", false, true);
    messageDialogFragment.showDialog(getSupportFragmentManager(), "message");
    messageDialogFragment.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
      @Override
      public void onConfirm() {
        messageDialogFragment.dismiss();
        purchaseGuard(option);
      }

      @Override
      public void onClose() {

      }
    });
  }


  /**
   * Loads recommendations for mBookId and uses only the first book. The recommend card is made
   * visible only when at least one book comes back, and errors are ignored.
   */
  private void getReadRecomendBooks() {
    addDisposable(mStoryModel.getReadRecommendBooks(mBookId).subscribe(books -> {
      if (books != null && books.size() > 0) {
        mBookBean = books.get(0);
        findViewById(R.id.rl_recommend).setVisibility(View.VISIBLE);
        ImageLoader2.load(mBackgroundIv, mBookBean.getCover(), 10, 20);
        mBookNameTv.setText(mBookBean.getV_book());
        mFirstChapterTv.setText(mBookBean.getFirst_v_chapter());
      }
    }, throwable -> {
    }));
  }

  /**
   * Fetches the balance with the session's auth code; on failure the error message is shown as a
   * toast and mMyKubiString keeps its previous value.
   */
  private void getMyKubi() {
    String authCode = UserSession.getInstance().getAuthCode();
    addDisposable(mMineModel.getMyKubi(authCode).subscribe(kubi -> {
      mMyKubiString = kubi;
    }, throwable -> {
      ToastUtils.show(throwable.getMessage());
    }));
  }

  @Override
  protected String getPageName() {
    return "气泡推荐";
  }
  /**
   * Requests a guard order for the book, sending the option count as a string, and hands the
   * returned JSON straight to payOrder.
   */
  private void getGuardOrder(String BookId, String code, int month, String payChannel, String channel) {
    addDisposable(mGuardProductModel.getGuardOrder(BookId, code, month + "", payChannel, channel)
        .subscribe(result -> payOrder(result), throwable -> ToastUtils.show(throwable.getMessage())));
  }

  /**
   * Pays the order through the channel saved in mChannel; a failure with an empty message shows no
   * toast.
   */
  private void payOrder(JsonObject result) {
    PayManager conanPayManager = PayManager.getInstance();
    conanPayManager.pay(this, mChannel, result, new PayCallback() {
      @Override
      public void onSuccess(Object response) {
        ToastUtils.show("支付成功");
      }

      @Override
      public void onFailure(String message) {
        if (StringUtils.isEmpty(message)) {
          return;
        }
        ToastUtils.show(message);
      }
    });
  }
}
