package app.contract;

import com.quatetix.mvp.MvpView2;

import java.util.List;

/**
 * Complaint entries arrive as a plain list of strings.
 */
public interface ComplaintView extends MvpView2 {
    void bindComplaint(List<String> list);
}
