/*
 * Does the start-up work behind a splash screen: visitor login, the splash ad, screen video ads,
 * and the global and ad configurations. A successful visitor login writes its auth code and user
 * to UserSession and marks the session as a visitor before telling the view. A failed one tells
 * the view and runs the application's login-failure handling. Splash and video ad failures fall
 * back to the view's default ad. Configuration results go straight into AppConfigManager and
 * AppUsageCounter without involving the view.
 */
package com.zentadex.quatetix.presenter;

import app.contract.SplashView;

import android.content.Context;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.AdModel;
import com.zentadex.quatetix.model.IndexMainModel;
import com.zentadex.quatetix.model.LaunchModel;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.bean.AdConfigBean;
import com.zentadex.quatetix.model.bean.BaseVisitorLoginBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.SplashBean;
import com.zentadex.quatetix.utils.LogUtils;

import io.reactivex.functions.Consumer;

import app.session.AppConfigManager;
import app.session.AppUsageCounter;
import app.session.UserSession;

import java.util.List;

public class SplashPresenter extends BasePresenter<SplashView<SplashBean>> {
    private final LaunchModel adModel = new LaunchModel();
    private final IndexMainModel visitorModel = new IndexMainModel();
    private final MineModel configModel = new MineModel();

    public SplashPresenter(Context context) {
        super(context);
        new AdModel();
    }

    public void loadVisitorLogin() {
        addDisposable(visitorModel.createVisitor()
                .subscribe(
                        this::onVisitorLoginSuccess,
                        this::onVisitorLoginError
                )
        );
    }

    /**
     * Runs inside the withView callback, so the session is written only when withView invokes it.
     * The writes come before onVisitorNewLoginSuccess, so the view already sees the new auth code
     * when told of success.
     */
    private static void saveVisitorLogin(BaseVisitorLoginBean response, SplashView view) {
        UserSession.getInstance().setAuthCode(response.getAuthCode());
        UserSession.getInstance().setUser(response.getUserBean());
        UserSession.getInstance().setVisitorLogin(true);
        view.onVisitorNewLoginSuccess(true);
    }

    private void onVisitorLoginSuccess(BaseVisitorLoginBean response) throws Exception {
        withView(view -> saveVisitorLogin(response, view));
    }

    private static void showVisitorLoginFailure(SplashView view) {
        view.onVisitorNewLoginSuccess(false);
    }

    /**
     * The view is told of the failure first, then the application-level handling runs whether or
     * not the view callback happened.
     */
    private void onVisitorLoginError(Throwable throwable) throws Exception {
        withView(SplashPresenter::showVisitorLoginFailure);
        //游客登录失败的
        QuateTixApplication.getInstance().handleLoginFailure();
        throwable.printStackTrace();
    }

    /**
     * A failed splash request does not leave the screen empty: onSplashError asks the view for its
     * default ad instead.
     */
    public void loadSplash() {
        addDisposable(adModel.getSplash()
                .subscribe(
                        this::onSplashLoaded,
                        this::onSplashError
                ));
    }

    private static void showSplash(SplashBean data, SplashView view) {
        view.bindData(data);
    }

    private void onSplashLoaded(SplashBean splashBean) throws Exception {
        withView(view -> showSplash(splashBean, view));
    }

    private void onSplashError(Throwable throwable) throws Exception {
        withView(SplashView::showDefaultAd);
    }

    public void loadAdConfig() {
        addDisposable(adModel.getAdConfig()
                .subscribe(new Consumer<AdConfigBean>() {
                    @Override
                    public void accept(AdConfigBean adConfigBean) throws Exception {
                        // Stored as received. Failures are swallowed and leave the previous ad
                        // config in place.
                        AppConfigManager.getInstance().setAdConfig(adConfigBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public void loadGlobalConfig() {
        LogUtils.debug("getGlobalConfig", "getGlobalConfig  start");
        addDisposable(adModel.getGlobalConfig()
                .subscribe(
                        SplashPresenter::saveGlobalConfig,
                        SplashPresenter::ignoreConfigError
                )
        );

        // The ad config request starts right after the global config request is sent, not after it
        // completes, so neither waits for the other.
        loadAdConfig();
    }

    private static void saveGlobalConfig(ConfigInfoBean configInfoBean) throws Exception {
        LogUtils.debug("getGlobalConfig", "getGlobalConfig  end " + configInfoBean);
        // The server's dns_cache value works as a version stamp. Only a strictly newer value is
        // saved and marks the domain-to-IP mapping expired: a stored 5 and a received 6 trigger
        // it, while 6 and 6 do not.
        int dnsTs = AppConfigManager.getInstance().getDnsCacheTimestamp();
        int newTs = configInfoBean.getDns_cache();
        if (dnsTs < newTs) {
            //更新dns_cache 和 map
            AppConfigManager.getInstance().setDnsCacheTimestamp(newTs);
            AppConfigManager.getInstance().setDomainIpExpired(true);
        }
        // home_dialog_count becomes the usage limit, and the full config is stored after the DNS
        // check.
        AppUsageCounter.getInstance().setUsesLimit(configInfoBean.getHome_dialog_count());
        AppConfigManager.getInstance().setGlobalConfig(configInfoBean);
    }

    private static void ignoreConfigError(Throwable throwable) throws Exception {

    }

    /**
     * Shares its fallback with loadSplash: on failure the view shows its default ad.
     */
    public void loadScreenVideo() {
        addDisposable(adModel.getScreenVideoAds()
                .subscribe(
                        this::onVideoAdLoaded,
                        this::onVideoAdError
                )
        );
    }

    private static void showScreenVideo(List data, SplashView view) {
        view.bindScreenVideoAd(data);
    }

    private void onVideoAdLoaded(List list) throws Exception {
        withView(view -> showScreenVideo(list, view));
    }

    private void onVideoAdError(Throwable throwable) throws Exception {
        withView(SplashView::showDefaultAd);
    }

}
