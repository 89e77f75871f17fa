/*
 * Extends DataView typed on FanCoilAuthorSayBean and declares no methods of its own.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.FanCoilAuthorSayBean;

public interface FanCoilAuthorSayView extends DataView<FanCoilAuthorSayBean> {
}
