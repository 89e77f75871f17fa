/*
 * Loads the full preference catalogue and the user's chosen preferences, and saves changes,
 * reporting to a ReadPreferenceView. A null reply is not forwarded to the view, and load failures
 * are ignored.
 */
package com.zentadex.quatetix.presenter;

import app.contract.ReadPreferenceView;

import android.content.Context;

import com.zentadex.quatetix.model.ReadPreferenceModel;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.Map;

public class ReadPreferencePresenter extends BasePresenter<ReadPreferenceView>{
    private ReadPreferenceModel preferenceModel = new ReadPreferenceModel();

    public ReadPreferencePresenter(Context context) {
        super(context);
    }

    public void loadReadPreference(){
        addDisposable(preferenceModel.getAllReadPreferences()
        .subscribe(readPreferenceBean -> {
            runOnView(view -> {
                if (readPreferenceBean != null){
                    view.showReadPreferenceList(readPreferenceBean);
                }
            });
        }, throwable -> {

        }));
    }

    public void loadUserReadPreference(){
        addDisposable(preferenceModel.getUserReadPreference()
        .subscribe(userReadPreferenceBean -> {
            runOnView(view -> {
                if (userReadPreferenceBean != null) {
                    view.showUserReadPreferenceList(userReadPreferenceBean);
                }
            });
        }, throwable -> {

        }));
    }

    public void saveReadPreference(Map<String, String> params){
        addDisposable(preferenceModel.saveUserReadPreference(params)
        .subscribe(readPreferenceBean -> {
            runOnView(view -> {
                // The success toast and onSaveSuccess happen only when params has no age entry or
                // maps it to null. A save that includes an age completes without notifying the
                // view, and any failure shows the failure toast instead.
                if (params.get("age") == null) {
                    ToastUtils.showToast("保存成功");
                    view.onSaveSuccess();
                }
            });
        }, throwable -> {
            ToastUtils.showToast("保存失败");
        }));
    }
}
