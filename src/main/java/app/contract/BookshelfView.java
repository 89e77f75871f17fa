/*
 * Extends DataView typed on a List of BookBean and adds seven callbacks. They carry collected
 * books, read-task status, sign results or an untyped map.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean;

import java.util.List;
import java.util.Map;

public interface BookshelfView extends DataView<List<BookBean>> {
    void bindFollowData(List<CollectBookBean> list);

    void bindReadTaskStatus(ReadTaskStatusBean readTaskStatusBean);

    void deleteBookSuccess(CollectBookBean collectBookBean);

    void deleteBooksSuccess();

    /**
     * The map is keyed by String with Object values, so an implementation has to cast each value
     * it reads.
     */
    void showFloating(Map<String, Object> map);

    void signAllBookSuccess();

    /**
     * Gets both the sign result and the CollectBookBean it belongs to, so the view can update that
     * one entry.
     */
    void signBookSuccess(BookSignBean bookSignBean, CollectBookBean collectBookBean);
}
