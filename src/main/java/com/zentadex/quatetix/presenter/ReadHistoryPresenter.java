/*
 * Loads the reading history for the session's auth code into a DataView, and deletes single
 * entries from a ReadHistroyAdapter. loadHistory calls showLoading(false), then binds the list or
 * shows a converted error. removeHistory asks the model to delete a story. It then removes the
 * matching row from the adapter's data only after the server call succeeds. A failed delete is
 * toasted and leaves the list unchanged.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.session.UserSession;
import app.mvp.DataView;

import com.zentadex.quatetix.model.ReadHistoryModel;
import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.ui.adapter.ReadHistroyAdapter;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.List;

public class ReadHistoryPresenter extends BasePresenter<DataView<List<BookHistroyBean>>> {
    public ReadHistoryPresenter(Context context) {
        super(context);
    }

    private ReadHistoryModel historyModel = new ReadHistoryModel();



    private static void onRemoveHistoryError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * The server result is ignored, and the removal itself is deferred to removeHistoryAt inside
     * runOnView.
     */
    private void onHistoryRemoved(int pos, ReadHistroyAdapter adapter, Object result)  throws Exception{
        runOnView(view -> removeHistoryAt(pos, adapter, view));
    }

    /**
     * The position is looked up from the deleted item when the delete finishes.
     * Positions outside the item count, including negative ones, are skipped.
     */
    private static void removeHistoryAt(int pos, ReadHistroyAdapter adapter, DataView view) {
        if (pos >= 0 && pos < adapter.getItemCount()) {
            adapter.getDatas().remove(pos);
            adapter.notifyDataSetChanged();
        }
    }


    public void removeHistory(String storyId, ReadHistroyAdapter adapter, int pos) {
        // Captures the item object itself, not just its index, so that rows moving during the
        // request do not cause the wrong entry to be removed. For example, if an item at position
        // 2 moves to position 1 before the request returns, indexOf finds it at 1.
        Object item = pos >= 0 && pos < adapter.getItemCount() ? adapter.getDatas().get(pos) : null;
        // indexOf is evaluated when the delete succeeds, and it returns -1 if the item has left
        // the list, which makes removeHistoryAt skip the removal.
        addDisposable(historyModel.deleteBook(storyId)
                .subscribe(result -> onHistoryRemoved(adapter.getDatas().indexOf(item), adapter, result), ReadHistoryPresenter::onRemoveHistoryError));
    }


    /**
     * The session's auth code is sent as the user id for the history request.
     */
    public void loadHistory() {
        runOnView(ReadHistoryPresenter::hideLoading);
        String userId = UserSession.getInstance().getAuthCode();
        addDisposable(historyModel.getReadHistory(userId).subscribe(this::onHistoryLoaded,
                this::onHistoryError));
    }



    private void onHistoryLoaded(List mHistoryList) throws Exception {
        runOnView(view -> showHistory(mHistoryList, view));
    }

    private static void showHistory(List mHistoryList, DataView view) {
        view.bindData(mHistoryList);
        view.showContent();
    }

    private static void hideLoading(DataView view) {
        view.showLoading(false);
    }

    private static void showHistoryError(Throwable tr, DataView view) {
        view.showError(RetrofitException.handleException(tr), false);
    }


    private void onHistoryError(Throwable tr) throws Exception {
        runOnView(view -> showHistoryError(tr,  view));
    }
}
