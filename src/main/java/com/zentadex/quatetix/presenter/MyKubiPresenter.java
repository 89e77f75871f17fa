/*
 * Fetches the user's coin balance as a string with the current auth code and hands it to
 * IMyKubiView. Failures show the error message as a toast instead.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IMyKubiView;
import com.zentadex.quatetix.utils.ToastUtils;

public class MyKubiPresenter extends BasePresenter<IMyKubiView> {

    private MineModel mMineModel;

    public MyKubiPresenter(Context context) {
        super(context);
        mMineModel = new MineModel(context);
    }

    public void getMyKubi() {
        // The auth code is read at call time, so it reflects whoever is signed in when the method
        // runs.
        String auth_code = LoginManager.sharedInstance().getAuthCode();
        mMineModel.getMyKubi(auth_code, new OnHttpResultListener<String>() {
            @Override
            public void onResult(String result) {
         // The raw string goes to the view unparsed.
         getView().onGetKubiSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtils.showToast(ex.getMessage());
            }
        });
    }
}
