/*
 * Extends DataView typed on a List of ChapterListBean and adds no methods of its own.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.ChapterListBean;

import java.util.List;

public interface ChapterListView extends DataView<List<ChapterListBean>> {
}
