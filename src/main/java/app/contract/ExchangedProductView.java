/*
 * Extends DataView typed on a List of MyExchangedJoyProductBean and adds one no-argument callback.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.MyExchangedJoyProductBean;

import java.util.List;

public interface ExchangedProductView extends DataView<List<MyExchangedJoyProductBean>> {
    void commitUserInfoSuccess();
}
