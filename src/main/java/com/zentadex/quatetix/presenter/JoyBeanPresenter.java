/*
 * Loads the user's bean balance and the product lists, and sends exchanges and delivery details.
 * Each call goes to a JoyBeanModel built from the context, and each result is handed to the
 * IJoyBeanView. Every method makes one model request with its own listener and keeps no state of
 * its own, so the methods can be called in any order. Four of the six read the auth code from the
 * LoginManager singleton at the moment they are called. A failure of the balance request or of
 * either separate list request is swallowed, which leaves the view as it was.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.JoyBeanModel;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IJoyBeanView;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoyBeanPresenter extends BasePresenter<IJoyBeanView> {
    private JoyBeanModel mJoyBeanModel;
    public JoyBeanPresenter(Context context) {
        super(context);
        mJoyBeanModel = new JoyBeanModel(context);
    }

    /**
     * Passes the balance response to bindData as a raw string; the view has to parse it.
     */
    public void getUserBeans(){
        mJoyBeanModel.getUserBeans(LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<String>() {
            @Override
            public void onResult(String result) {
                getView().bindData(result);
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    /**
     * Needs no auth code, unlike the other list requests here.
     */
    public void getDialyJoyProducts(){
        mJoyBeanModel.getDialyJoyProducts(new OnHttpResultListener<List>() {
            @Override
            public void onResult(List result) {
                getView().bindDailyProducts(result);
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    /**
     * The caller picks the page; the list goes to bindAllProducts.
     */
    public void getAllJoyProducts(int page){
        mJoyBeanModel.getAllJoyProducts(page, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<List>() {
            @Override
            public void onResult(List result) {
               getView().bindAllProducts(result);
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    /**
     * Fetches page 1 of both lists in one response map, so one request fills both sections and
     * drives the loading state.
     */
    public void getJoyProducts(){
        mJoyBeanModel.getJoyProducts(1, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<HashMap>() {
            @Override
            public void onResult(HashMap result) {
                // Each list is bound only when its key is present in the map, so a response
                // holding only "all" leaves the daily section untouched.
                if(null != result.get("dialy")){
                    List dailyBeans = (List) result.get("dialy");
                    getView().bindDailyProducts(dailyBeans);
                }
                if(null != result.get("all")){
                    List allBeans = (List) result.get("all");
                    getView().bindAllProducts(allBeans);
                }
                // Runs after the key checks whatever they found, so a map with neither key still
                // switches to content.
                getView().showContent();
            }

            @Override
            public void onError(Throwable ex) {
                getView().showError();
            }
        });
    }

    /**
     * On success only the view is told; on failure the exception message is shown as a toast.
     */
    public void exchangeProduct(String item_id){
        mJoyBeanModel.exchangeProduct(item_id, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<String>() {
            @Override
            public void onResult(String result) {
                getView().exchangeProductSuccess();
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtils.showToast(ex.getMessage());
            }
        });
    }

    /**
     * Unlike the same call in MyExchangedJoyBeanProductPresenter, success shows no toast here and
     * leaves the feedback to the view.
     */
    public void commitUserInfo(String itemId,Map<String,String> map){
        mJoyBeanModel.commitUserInfo(itemId, map, new OnHttpResultListener<String>() {
            @Override
            public void onResult(String result) {
                getView().commitUserInfoSuccess();
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtils.showToast(ex.getMessage());
            }
        });
    }


}
