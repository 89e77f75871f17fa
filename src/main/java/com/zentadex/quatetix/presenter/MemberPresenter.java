/*
 * Loads membership data for a member and banner view. Product lists, banners and created orders go
 * to the view, while purchase and order errors appear as toasts. After a purchase, the user is
 * reloaded and stored in UserSession; when that user is a member, RxBus events 3 and 11 are
 * posted. An order number is requested as soon as the presenter is built and is held for
 * getOrderNo.
 */
package com.zentadex.quatetix.presenter;

import app.contract.MemberBannerView;

import android.content.Context;

import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.ChargeMemberModel;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import app.session.UserSession;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * 会员相关数据
 */
public class MemberPresenter extends BasePresenter<MemberBannerView> {

    private ChargeMemberModel memberRepository = new ChargeMemberModel();
    private MineModel orderRepository = new MineModel();
    private String orderNo;

    public MemberPresenter(Context context) {
        super(context);
        // Runs during construction, so getOrderNo returns null until the getMyKubi response
        // arrives.
        fetchOrderNo();
    }

    public void loadMemberProducts(String productId) {
        // productId is parsed as query parameters into the request map.
        Map<String, String> parse = StringUtils.parseQueryParams(productId);
        // Wrapped with RxUtils.retryTransformer(true); any error that still reaches the subscriber
        // is ignored.
        addDisposable(memberRepository.getMemberList(parse)
                .compose(RxUtils.retryTransformer(true))
                .subscribe(this::dispatchMembers, MemberPresenter::ignoreMembersError));
    }

    /**
     * 创建会员订单
     */
    public void createOrder(String circleId, String goodsId, String money) {
        // A failure shows the error message as a toast; success passes the JSON order to the view.
        addDisposable(memberRepository.getMemberOrder(circleId, goodsId, money)
                .subscribe(this::dispatchOrder, MemberPresenter::showOrderError));
    }

    /**
     * 获取订单号
     */
    public void fetchOrderNo() {
        String authCode = UserSession.getInstance().getAuthCode();
        // orderNo is taken from the getMyKubi response for the current auth code.
        addDisposable(orderRepository.getMyKubi(authCode)
                .subscribe(this::setOrderNo, MemberPresenter::ignoreOrderNoError));
    }

    public void refreshMemberState() {
        // Does nothing while logged out; a non-null response replaces the session user.
        if (UserSession.getInstance().isLoggedIn()) {
            String authCode = UserSession.getInstance().getAuthCode();
            addDisposable(orderRepository.getUserInfo(authCode)
                    .subscribe(MemberPresenter::applyMemberState, MemberPresenter::ignoreMemberStateError));
        }
    }

    public void purchase(String password, String id) {
        addDisposable(memberRepository.buyMember(password, id)
                .subscribe(this::onPurchaseSuccess, MemberPresenter::showErrorToast));
    }

    private void dispatchMembers(List products) throws Exception {
        withView(view -> showMembers(products, view));
    }

    private static void showMembers(List products, MemberBannerView view) {
        view.bindMemberData(products);
    }

    private static void ignoreMembersError(Throwable __) throws Exception {
    }

    private void dispatchOrder(JsonObject data) throws Exception {
        withView(view -> showOrder(data, view));
    }

    private static void showOrder(JsonObject data, MemberBannerView view) {
        view.onGetOrderSuccess(data);
    }

    private static void showOrderError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    private void setOrderNo(String data) throws Exception {
        orderNo = data;
    }

    private static void ignoreOrderNoError(Throwable __) throws Exception {
    }

    private static void applyMemberState(UserBean shuDou) throws Exception {
        if (shuDou != null) {
            UserSession.getInstance().setUser(shuDou);
        }
        // Events 3 and 11 are posted only when the returned user has is_member 1.
        if (shuDou != null && shuDou.getIs_member() == 1) {
            RxBus.getInstance().post(new RxEvent(3, ""));
            RxBus.getInstance().post(new RxEvent(11, ""));
        }
    }

    private static void ignoreMemberStateError(Throwable throwable) throws Exception {
    }

    private void onPurchaseSuccess(Object __) throws Exception {
        ToastUtils.show("购买成功！");
        // Reloads the user after a purchase so that the session and the member events reflect the
        // new state.
        refreshMemberState();
    }

    private static void showErrorToast(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * 返回获取到的订单号
     *
     * @return 订单号
     */
    public String getOrderNo() {
        // Null until fetchOrderNo's request succeeds; a failed request leaves the previous value.
        return orderNo;
    }

    public void loadBanners() {
        addDisposable(memberRepository.getMemberBanner()
                .subscribe(this::dispatchBanners, MemberPresenter::ignoreBannerError));
    }

    private void dispatchBanners(List banners) throws Exception {
        withView(view -> showBanners(banners, view));
    }

    private static void showBanners(List banners, MemberBannerView view) {
        view.bindBannerData(banners);
    }

    private static void ignoreBannerError(Throwable __) throws Exception {
    }
}
