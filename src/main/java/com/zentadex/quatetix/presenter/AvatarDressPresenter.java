/*
 * Loads the user's avatar dresses and sends wear and delete requests through AvatarDressModel,
 * handing each reply to an AvatarDressView. Every subscription goes through addDisposable, so
 * destroy disposes it together with the others. loadAvatar marks the owned dress whose id matches
 * the current dress before binding. wearDress and deleteDress pass the bean they were given back
 * to the view on success, and on failure they only show a toast with the error message.
 */
package com.zentadex.quatetix.presenter;

import app.contract.AvatarDressView;

import android.content.Context;

import com.zentadex.quatetix.model.AvatarDressModel;
import com.zentadex.quatetix.model.bean.AvatarDressBean.DressesBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;

public class AvatarDressPresenter extends BasePresenter<AvatarDressView>{
    private AvatarDressModel avatarModel = new AvatarDressModel();

    public AvatarDressPresenter(Context context) {
        super(context);
    }

    public void loadAvatar(){
        addDisposable(avatarModel.getAvatarDressList()
        .subscribe(avatarDressBean -> {
            runOnView(view -> {
                // Marking is skipped when the reply, its current dress or its owned list is
                // missing. The unmarked bean is still bound and the content shown.
                if (avatarDressBean != null && avatarDressBean.getMy_current_dress() != null
                        && avatarDressBean.getMy_dresses() instanceof List) {
                    for (DressesBean dressesBean : avatarDressBean.getMy_dresses()) {
                        // A match sets the current flag to true; beans that don't match keep
                        // whatever flag they already had.
                        if (dressesBean.getId().equals(avatarDressBean.getMy_current_dress().getId())) {
                            dressesBean.setCurrent(true);
                        }
                    }
                }
                view.bindData(avatarDressBean);
                view.showContent();
            });
        }, throwable -> {
            runOnView(view -> view.showError(RetrofitException.handleException(throwable), false));
        }));
    }

    public void wearDress(DressesBean bean){
        addDisposable(avatarModel.dressMyAvatar(bean.getId())
        .subscribe(o -> {
            runOnView(view -> view.dressMyAvatarSuccess(bean));
        }, throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        }));
    }

    public void deleteDress(DressesBean bean){
        addDisposable(avatarModel.deleteAvatarDress(bean.getId())
        .subscribe(o -> {
            runOnView(view -> view.deleteAvatarDressSuccess(bean));
        }, throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        }));
    }
}
