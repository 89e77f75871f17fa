/*
 * Drives the fancoil seal screen through five independent requests: reading the user's kubi,
 * opening and closing the seal, donating, and reading the seal settings. Each public method
 * subscribes once and hands the subscription to addDisposable. Successes reach the FancoilSealView
 * through runOnView, while every failure only shows a toast with the exception message and leaves
 * the view unchanged. Opening and closing both end in setFancoilSealOpen, with true and false, so
 * the view's seal state follows whichever success callback arrives last.
 */
package com.zentadex.quatetix.presenter;

import app.contract.FancoilSealView;

import android.content.Context;

import com.zentadex.quatetix.model.FanCoilModel;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.UserSession;

import java.util.Map;

/**
 * Fancoil 封印 Presenter。
 */
public class FancoilSealPresenter extends BasePresenter<FancoilSealView> {

    /**
     * Serves the open, close, donate and settings requests.
     */
    private FanCoilModel sealModel = new FanCoilModel();

    /**
     * mineModel is used only for getMyKubi.
     */
    private MineModel mineModel = new MineModel();

    public FancoilSealPresenter(Context context) {
        super(context);
    }

    /**
     * 更新封印状态为关闭。
     */
    private static void hideFancoilSeal(FancoilSealView view) {
        view.setFancoilSealOpen(false);
    }

    /**
     * 处理 cancelFancoilSealOpen 成功回调：通知 View 关闭封印。
     */
    private void handleCloseSeal(Object result) throws Exception {
        // The result object is ignored; only the fact of success is passed on.
        runOnView(FancoilSealPresenter::hideFancoilSeal);
    }

    /**
     * 处理 cancelFancoilSealOpen 失败回调：输出错误信息。
     */
    private static void showCloseSealError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    /**
     * 通知捐赠成功。
     */
    private static void notifyDonateSuccess(FancoilSealView view) {
        view.donateSuccess();
    }

    /**
     * 处理 donateToFancoil 成功回调：通知捐赠成功。
     */
    private void handleDonateResult(Object result) throws Exception {
        runOnView(FancoilSealPresenter::notifyDonateSuccess);
    }

    /**
     * 处理 donateToFancoil 失败回调：输出错误信息。
     */
    private static void showDonateError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    /**
     * 绑定封印设置数据。
     */
    private static void bindSealSetView(Map<String, Integer> data, FancoilSealView view) {
        // The map is handed to the view as received, without filtering.
        view.bindSealSetData(data);
    }

    /**
     * 处理 getFancoilSealSet 成功回调：绑定设置数据。
     */
    private void handleSealData(Map<String, Integer> data) throws Exception {
        runOnView(view -> bindSealSetView(data, view));
    }

    /**
     * 处理 getFancoilSealSet 失败回调：输出错误信息。
     */
    private static void showSealDataError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    /**
     * 更新 kubi 数据到 View。
     */
    private static void bindKubiView(String kubi, FancoilSealView view) {
        view.bindData(kubi);
    }

    /**
     * 处理 getMyKubi 数据：绑定到 View。
     */
    private void handleMyKubi(String kubi) throws Exception {
        runOnView(view -> bindKubiView(kubi, view));
    }

    /**
     * 处理 getMyKubi 失败回调：输出错误信息。
     */
    private static void showMyKubiError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    public void loadMyKubi() {
        // Fetches the user's kubi through getMyKubi and binds that string. A failure only shows a toast.
        String authCode = UserSession.getInstance().getAuthCode();
        // The auth code is passed without the empty check that the chapter-list loaders apply.
        addDisposable(
                mineModel.getMyKubi(authCode)
                        .subscribe( kubi -> handleMyKubi(kubi),e -> showMyKubiError(e))
        );
    }

    /**
     * A success flips the view to open; on failure the view keeps its previous state.
     */
    public void openFancoilSeal(String fancoilId) {
        addDisposable(sealModel.setFancoilSealOpen(fancoilId)
                .subscribe(o -> handleOpenSeal(o), e -> showOpenSealError(e))
        );
    }

    /**
     * 更新封印状态为开启。
     */
    private static void showFancoilSealView(FancoilSealView view) {
        view.setFancoilSealOpen(true);
    }

    /**
     * 处理 setFancoilSealOpen 成功回调：通知 View 开启封印。
     */
    private void handleOpenSeal(Object result) throws Exception {
        runOnView(FancoilSealPresenter::showFancoilSealView);
    }

    /**
     * 处理 setFancoilSealOpen 失败回调：输出错误信息。
     */
    private static void showOpenSealError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    /**
     * Works like openFancoilSeal, except that a success flips the view to closed.
     */
    public void closeFancoilSeal(String fancoilId) {
        addDisposable(sealModel.cancelFancoilSealOpen(fancoilId)
                .subscribe( o -> handleCloseSeal(o), e -> showCloseSealError(e))
        );
    }

    /**
     * jinbi is forwarded unchanged as a string; donateSuccess carries no data from the response.
     */
    public void donate(String fancoilId, String jinbi) {
        addDisposable(sealModel.donateToFancoil(fancoilId,jinbi)
                .subscribe(o -> handleDonateResult(o), e -> showDonateError(e))
        );
    }

    /**
     * The settings arrive as a string-to-integer map and are bound unchanged.
     */
    public void loadSealData(String fancoilId) {
        addDisposable(sealModel.getFancoilSealSet(fancoilId)
                .subscribe( map -> handleSealData(map),e -> showSealDataError(e))
        );
    }
}
