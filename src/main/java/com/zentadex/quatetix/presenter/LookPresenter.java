package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.LookModel;
import com.zentadex.quatetix.model.bean.LookBean;
import com.quatetix.mvp.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

public class LookPresenter extends BasePresenter<MvpLceView<LookBean>> {

    private LookModel lookModel;
    public LookPresenter(Context context) {
        super(context);
        lookModel = new LookModel();
    }

    /**
     * The model takes the page (task_id) before the subsite (type), the reverse of this method's
     * order. Success binds the data and then shows content, and failure shows the error state.
     */
    public void getIndexData(String type,int task_id){
        request(lookModel.getIndexList(task_id,type), new OnHttpResultListener<LookBean>() {
            @Override
            public void onResult(LookBean result) {
                getView().bindData(result);
                getView().showContent();
            }

            @Override
            public void onError(Throwable ex) {
                getView().showError(ex, false);
            }
        });
    }
}
