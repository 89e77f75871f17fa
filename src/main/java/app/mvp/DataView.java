package app.mvp;

import androidx.annotation.UiThread;

import com.quatetix.mvp.MvpView;

/**
 * 基本数据展示View，分为：
 * 1、加载中
 * 2、显示数据
 * 3、加载失败
 * <p/>
 */

public interface DataView<M> extends MvpView {

    /**
     * 显示loading
     * @param pullToRefresh 是否为下拉刷新
     */
    @UiThread
    void showLoading(boolean pullToRefresh);

    /**
     * 显示内容
     */
    @UiThread
    void showContent();

    /**
     * 展示错误信息
     */
    @UiThread
    void showError(Throwable error, boolean pullToRefresh);


    /**
     * Starts a load; pullToRefresh has the same meaning as in showLoading and showError.
     */
    @UiThread
    void loadData(boolean pullToRefresh);

    /**
     * 绑定model数据
     * @param data 数据对象
     */
    @UiThread
    void bindData(M data);

}
