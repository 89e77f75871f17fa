/*
 * Sends a content request for a played track's book id and data id through ListenBookModel and
 * discards the outcome. The returned string is not read, the attached view receives no call, and
 * errors are swallowed.
 */
package com.zentadex.quatetix.presenter;

import app.contract.PlaceholderMvpView;

import android.content.Context;

import com.zentadex.quatetix.model.ListenBookModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;

/**
 * 轨道 表达
 */

public class TrackPresenter extends BasePresenter<PlaceholderMvpView> {
    private ListenBookModel trackRepository;

    public TrackPresenter(Context context) {
        super(context);
        trackRepository = new ListenBookModel();
    }

    public void recordTrack(Track track) {
        // A null track throws before any request is made.
        addDisposable(trackRepository.getChapterContent(track.getBookId(), track.getDataId())
                .subscribe(this::onTrackResult, TrackPresenter::ignoreTrackError));
    }

    private void onTrackResult(String pictureBooks) throws Exception {
        ifViewAttached(TrackPresenter::ignoreTrackDone);
    }

    private static void ignoreTrackDone(PlaceholderMvpView view) {
    }

    private static void ignoreTrackError(Throwable e) throws Exception {
    }
}
