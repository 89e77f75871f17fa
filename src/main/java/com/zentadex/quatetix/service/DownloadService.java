/*
 * A background service that queues book-download tasks and fetches their chapters one at a time.
 * Tasks arrive as DownloadTaskEventBean posts on RxBus and are appended to mTasks. downloadNext
 * picks the first task with chapters left. downloadChapter fetches and saves one chapter, counts
 * it, then calls itself for the next chapter or hands back to downloadNext. The bus subscription
 * and each chapter result are observed on the main thread, so queue changes happen there. The
 * binder hands out the same list and sets the listener.
 */
package com.zentadex.quatetix.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.BookDownloadBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.DownloadTaskEventBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.model.local.StoryRepository;
import com.zentadex.quatetix.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads the chapters of the books that BookDownloadActivity posts on RxBus, one task after
 * another, and reports each chapter to the bound listener (IndexMainActivity).
 */
public class DownloadService extends Service {
    private final List<DownloadTaskEventBean> mTasks = new ArrayList<>();
    /**
     * This holds the bus subscription and every chapter request. onDestroy disposes them together,
     * which also stops a download in progress.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final ReadModel mReadModel = new ReadModel();
    private DownloadTaskListener mListener;
    /**
     * True while a chapter request is outstanding; it keeps downloadNext from starting a second
     * task in parallel.
     */
    private boolean mDownloading;

    public interface DownloadTaskListener {
        void onProgress(int index, int progress, String takeTime);

        void onComplete(int index, int cacheIndex);
    }

    public class DownloadBinder extends Binder {
        public void setDownloadTaskListener(DownloadTaskListener listener) {
            mListener = listener;
        }

        public List<DownloadTaskEventBean> getTasks() {
            // This is the live task list, not a copy; its indexes are the index values passed to
            // the listener.
            return mTasks;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDisposable.add(RxBus.getDefault().toTypeObservable(DownloadTaskEventBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task -> {
                    mTasks.add(task);
                    downloadNext();
                }));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }

    private void downloadNext() {
        if (mDownloading) {
            return;
        }
        // The scan starts from the beginning each time, so tasks run in the order posted. Finished
        // tasks stay in the list with current equal to last and are passed over, and a task posted
        // with nothing left is never started.
        for (int index = 0; index < mTasks.size(); index++) {
            DownloadTaskEventBean task = mTasks.get(index);
            if (task.getCurrentChapter() < task.getLastChapter()) {
                mDownloading = true;
                downloadChapter(index, task, System.currentTimeMillis());
                return;
            }
        }
    }

    private void downloadChapter(int index, DownloadTaskEventBean task, long startTime) {
        // The chapter list must hold at least lastChapter entries, since currentChapter runs up to
        // lastChapter - 1 here.
        ChapterListBean chapter = task.getBookChapterList().get(task.getCurrentChapter());
        mDisposable.add(mReadModel.getChapterContent(task.getBookId(), chapter.getChapter())
                .doOnSuccess(bean -> BookRepository.getInstance()
                        .saveChapterContentToFile(task.getBookId(), String.valueOf(chapter.getChapter()), bean))
                // The book joins the Mine tab's downloaded novels, with the last chapter downloaded.
                .doOnSuccess(bean -> StoryRepository.getInstance()
                        .saveBookDownloadAsync(new BookDownloadBean(task.getBookId(), task.getBookName(), chapter.getV_chapter())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    task.setCurrentChapter(task.getCurrentChapter() + 1);
                    if (mListener != null) {
                        String takeTime = (System.currentTimeMillis() - startTime) / 1000 + "s";
                        // Progress is a whole percent by integer division: 3 of 8 chapters gives
                        // 37. lastChapter is at least 1 here, because a chapter below it was just
                        // fetched. takeTime counts from the task's first chapter in this run:
                        // 2,500 ms gives "2s".
                        mListener.onProgress(index, task.getCurrentChapter() * 100 / task.getLastChapter(), takeTime);
                    }
                    if (task.getCurrentChapter() < task.getLastChapter()) {
                        downloadChapter(index, task, startTime);
                        return;
                    }
                    if (mListener != null) {
                        mListener.onComplete(index, task.getCurrentChapter());
                    }
                    mDownloading = false;
                    downloadNext();
                }, e -> {
                    // A failed chapter ends its task; the next task starts.
                    task.setLastChapter(task.getCurrentChapter());
                    mDownloading = false;
                    downloadNext();
                }));
    }
}
