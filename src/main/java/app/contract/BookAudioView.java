/*
 * Extends MvpView with seven callbacks. bindBookDetail and bindBookUser each take one bean, and
 * showTracks takes a List of the audio SDK's Track objects. The other four callbacks take no
 * argument.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.quatetix.mvp.MvpView;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public interface BookAudioView extends MvpView {
    void bindBookAudioAd();

    void bindBookDetail(BookDetailBean bookDetailBean);

    void bindBookUser(BookUserBean bookUserBean);

    void collectBookSuccess();

    void errorChapter();

    void showTracks(List<Track> list);

    void subscribeSuccess();
}
