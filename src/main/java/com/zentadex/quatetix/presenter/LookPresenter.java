package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.LookModel;
import com.zentadex.quatetix.model.bean.LookBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

public class LookPresenter extends BasePresenter<MvpLceView<LookBean>> {

    private LookModel lookModel;
    public LookPresenter(Context context) {
        super(context);
        lookModel = new LookModel(context);
    }

    /**
     * The model takes task_id before type, which is the reverse of this method's order. Success
     * binds the data and then shows content, and failure shows the error state.
     */
    public void getIndexData(String type,int task_id){
        lookModel.getIndexList(task_id,type, new OnHttpResultListener<LookBean>() {
            @Override
            public void onResult(LookBean result) {
                getView().bindData(result);
                getView().showContent();
            }

            @Override
            public void onError(Throwable ex) {
                getView().showError();
            }
        });
    }
}
