/*
 * Extends MvpView with one callback, which receives a List of String values.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

import java.util.List;

public interface ComplaintView extends MvpView {
    void bindComplaint(List<String> list);
}
