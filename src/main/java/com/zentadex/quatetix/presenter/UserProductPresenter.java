/*
 * Loads products through JoyBeanModel for a JoyProductView, either as one map holding a daily and
 * an all list or as separate requests, and sends product exchanges and user info commits. Most
 * requests carry the signed-in user's auth code, and exchange and commit failures only show a
 * toast.
 */
package com.zentadex.quatetix.presenter;

import app.contract.JoyProductView;
import app.session.UserSession;

import android.content.Context;

import com.zentadex.quatetix.model.JoyBeanModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class UserProductPresenter extends BasePresenter<JoyProductView>{
    private JoyBeanModel productModel = new JoyBeanModel();

    public UserProductPresenter(Context context) {
        super(context);
    }

    public void loadProductsMap(){
        // The first argument is fixed at 1, and the reply is a map read by the keys dialy and all.
        addDisposable(productModel.getDailyAndAllProducts(1, UserSession.getInstance().getAuthCode())
        .subscribe(map -> {
            runOnView(view -> {
                // Each list is bound only when its key holds a non-null value, but showContent
                // runs either way, so a map missing both keys still ends in the content state.
                if (map.get("dialy") != null) {
                    view.bindDailyProducts((List) map.get("dialy"));
                }
                if (map.get("all") != null) {
                    view.bindAllProducts((List) map.get("all"));
                }
                view.showContent();
            });
        }, throwable -> {
            runOnView(view -> view.showError(RetrofitException.handleException(throwable), false));
        }));
    }

    public void loadDailyProducts(){
        // Failures are ignored here, so the daily list stays as it was.
        addDisposable(productModel.getDailyJoyProducts().subscribe(list -> {
            runOnView(view -> view.bindDailyProducts(list));
        }, throwable -> {

        }));
    }

    public void loadAllProducts(int page){
        // Failures are reported to the view as an error state.
        addDisposable(productModel.getAllJoyProducts(page, UserSession.getInstance().getAuthCode())
                .subscribe(list -> {
                    runOnView(view -> view.bindAllProducts(list));
                }, throwable -> {
            runOnView(view -> view.showError(RetrofitException.handleException(throwable), false));
        }));
    }

    public void loadUserInfo(){
        // Errors from the user info request are ignored.
        addDisposable(productModel.getUserBeans(UserSession.getInstance().getAuthCode())
        .subscribe(s -> runOnView(mvpView -> mvpView.bindData(s)),
                throwable -> {


        }));
    }

    public void exchangeProduct(String productId){
        // On success the view is told without the product id being passed back.
        addDisposable(productModel.exchangeProduct(productId, UserSession.getInstance().getAuthCode())
        .subscribe(o -> runOnView(view -> view.exchangeProductSuccess()), throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        }));
    }

    public void commitUserInfo(String productId, Map<String, String> params){
        addDisposable(productModel.commitUserInfo(productId, params)
        .subscribe(o -> runOnView(view -> view.commitUserInfoSuccess()), throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        }));
    }
}
