/*
 * Prepares app launch by fetching the global configuration and the splash data. The configuration
 * result is split between InternalPushManager and ConfigureManager. getSplash sends the subsite
 * currently held by ConfigureManager. canLaunch turns true only after splash data has been bound,
 * so callers can poll getCanLaunch to decide whether to move on.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.LaunchModel;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.SplashBean;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.InternalPushManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.ILaunchView;

public class LaunchPresenter extends BasePresenter<ILaunchView<SplashBean>> {

    private static final String GlobleConfigName = "GlobleConfig";

    private LaunchModel launchModel;

    /**
     * Starts false and becomes true only in getSplash's success path; nothing sets it back.
     */
    private Boolean canLaunch = false;

    public Boolean getCanLaunch() {
        return canLaunch;
    }

    public LaunchPresenter(Context context) {
        super(context);
        launchModel = new LaunchModel(context);
    }

    public void getGlobleConfig(){
        launchModel.getGlobleConfig(new OnHttpResultListener<ConfigInfoBean>() {
            @Override
            public void onResult(ConfigInfoBean result) {
                // The home dialog count from the server sets how many uses pass before the
                // internal push prompt appears.
                InternalPushManager.sharedInstance().setUsesUntilPrompt(result.getHome_dialog_count());
                ConfigureManager.getInstance().setConfigInfo(result);
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    public void getSplash(){
       launchModel.getSplash(ConfigureManager.getInstance().getSubsuite(), new OnHttpResultListener<SplashBean>() {
           @Override
           public void onResult(SplashBean result) {
               getView().bindData(result);
               // Set after bindData, so the flag never reads true before the view has the splash
               // data; a failed request leaves it false.
               canLaunch = true;
           }

           @Override
           public void onError(Throwable ex) {

           }
       });
    }
}
