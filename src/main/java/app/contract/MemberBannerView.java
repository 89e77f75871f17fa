/*
 * Extends MvpView with two list callbacks, one of BannerBean and one of MemberBean, plus
 * onGetOrderSuccess, which receives a Gson JsonObject that is read by key.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.BannerBean;
import com.zentadex.quatetix.model.bean.MemberBean;
import com.google.gson.JsonObject;
import com.quatetix.mvp.MvpView;

import java.util.List;

public interface MemberBannerView extends MvpView {
    void bindBannerData(List<BannerBean> list);

    void bindMemberData(List<MemberBean> list);

    void onGetOrderSuccess(JsonObject jsonObject);
}
