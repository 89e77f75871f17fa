/*
 * Extends DataView typed on a plain String. Its two lists, of JoyProductBean and of
 * JoyDailyProductBean, come through separate bind callbacks, and two more callbacks take no
 * argument.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.JoyDailyProductBean;
import com.zentadex.quatetix.model.bean.JoyProductBean;

import java.util.List;

public interface JoyProductView extends DataView<String> {
    void bindAllProducts(List<JoyProductBean> list);

    void bindDailyProducts(List<JoyDailyProductBean> list);

    void commitUserInfoSuccess();

    void exchangeProductSuccess();
}
