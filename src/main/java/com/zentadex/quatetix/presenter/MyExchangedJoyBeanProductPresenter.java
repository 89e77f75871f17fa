/*
 * Lists the products the user has exchanged beans for and sends the delivery details for one of
 * them, using a JoyBeanModel. Both methods call the model with their own listener and report to
 * IMyExchangedJoyBeanProductView. Only the list request drives the loading, content and error
 * states.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.JoyBeanModel;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IMyExchangedJoyBeanProductView;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class MyExchangedJoyBeanProductPresenter extends BasePresenter<IMyExchangedJoyBeanProductView> {

    private JoyBeanModel mJoyBeanModel;

    public MyExchangedJoyBeanProductPresenter(Context context) {
        super(context);
        mJoyBeanModel = new JoyBeanModel(context);
    }

    public void getMyExchangedJoyBeanProducts() {
        // The loading state is shown before the request is sent; onResult and onError then replace
        // it with content or an error.
        getView().showLoading(false);
        // The auth code is read at call time from LoginManager.
        mJoyBeanModel.getMyExchangedJoyBeanProducts(LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<List>() {
            @Override
            public void onResult(List result) {
                getView().bindData(result);
                getView().showContent();
            }

            @Override
            public void onError(Throwable ex) {
                getView().showError();
            }
        });
    }

    public void commitUserInfo(String item_id, Map<String, String> map) {
        mJoyBeanModel.commitUserInfo(item_id, map, new OnHttpResultListener<String>() {
            @Override
            public void onResult(String result) {
                // The confirmation toast shows first, then the view is told so it can refresh or
                // close.
                ToastUtils.showToast("提交成功");
                getView().commitUserInfoSuccess();
            }

            @Override
            public void onError(Throwable ex) {
                // On failure the exception message is shown as a toast, and the view gets no
                // callback.
                ToastUtils.showToast(ex.getMessage());
            }
        });
    }
}
