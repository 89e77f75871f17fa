/*
 * Extends MvpView with four callbacks, taking a String, a String-to-Integer map, nothing, or a
 * boolean.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

import java.util.Map;

public interface FancoilSealView extends MvpView {
    void bindData(String data);

    void bindSealSetData(Map<String, Integer> map);

    void donateSuccess();

    void setFancoilSealOpen(boolean open);
}
