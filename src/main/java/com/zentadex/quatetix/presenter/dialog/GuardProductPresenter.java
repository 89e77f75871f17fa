/*
 * Presenter for a guard-purchase dialog built on ConsumeProductModel and MineModel. The
 * constructor immediately starts getMyKubi, which caches the balance string in mKubiStr instead of
 * sending it to the view, and getKubiStr reads that cache. getGuardProducts binds the product list
 * or calls showError, and getGuardOrder hands the created order to the view. buyGuard only shows
 * toasts.
 */
package com.zentadex.quatetix.presenter.dialog;

import android.content.Context;

import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.presenter.BasePresenter;
import com.zentadex.quatetix.presenter.contract.IGuardProductView;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

public class GuardProductPresenter extends BasePresenter<IGuardProductView> {

    private ConsumeProductModel mGuardProductModel;
    private MineModel mMineModel;
    /**
     * Stays null until the first getMyKubi request succeeds, so getKubiStr can return null if read
     * early.
     */
    private String mKubiStr;

    public String getKubiStr() {
        return mKubiStr;
    }

    public GuardProductPresenter(Context context) {
        super(context);
        mGuardProductModel = new ConsumeProductModel();
        mMineModel = new MineModel();
        // The balance request starts at construction so it can finish before the dialog needs it.
        getMyKubi();
    }

    public void getGuardProducts(String book_id) {
        addDisposable(mGuardProductModel.getGuardProducts(book_id, Collections.emptyMap()).subscribe(result -> {
            getView().bindData((List) result);
        }, e -> {
            getView().showError();
        }));
    }

    /**
     * 获取我的可币
     */
    public void getMyKubi() {
        String authCode = LoginManager.sharedInstance().getAuthCode();
        addDisposable(mMineModel.getMyKubi(authCode).subscribe(result -> {
            mKubiStr=result;
        }, e -> {
            ToastUtils.showToast(e.getMessage());
        }));
    }

    /**
     * 获取守护订单
     */
    public void getGuardOrder(String product_id, String num, String target_id, String count,String remark) {
        addDisposable(mGuardProductModel.getGuardOrder(product_id, num,target_id,count,remark).subscribe(result -> {
            getView().onGetOrderSuccess(result);
        }, e -> {
            ToastUtils.showToast(e.getMessage());
        }));
    }


    /**
     * 购买守护神
     */
    public void buyGuard(String product_id, String num, String targetId,String remark) {
        addDisposable(mGuardProductModel.buyGuard(product_id, num,targetId,remark).subscribe(result -> {
            // A successful purchase only shows a fixed toast; the view is not notified.
            ToastUtils.showToast("购买成功！");
        }, e -> {
            ToastUtils.showToast(e.getMessage());
        }));
    }
}
