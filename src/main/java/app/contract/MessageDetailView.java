/*
 * Extends DataView typed on a List of MyMessageDetailBean and adds one no-argument callback.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.MyMessageDetailBean;

import java.util.List;

public interface MessageDetailView extends DataView<List<MyMessageDetailBean>> {
    void guildOperationSuccess();
}
