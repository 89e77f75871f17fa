package com.quatetix.downloader;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatetix.downloader.downloadutil.DownloadCallback;
import com.quatetix.downloader.downloadutil.DownloadListener2;
import com.quatetix.downloader.downloadutil.DownloadState;
import com.quatetix.downloader.downloadutil.DownloadTrackListener;
import com.quatetix.downloader.exception.BaseRuntimeException;
import com.quatetix.downloader.task.Callback;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.bean.DownloadAlbumBean;
import com.zentadex.quatetix.model.local.BookRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config2.AppConfig;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads audiobook tracks (Track.getDownloadUrl) into the app's storage, DOWNLOAD_DIR/audio/
 * book/file, one at a time in the order they were queued, with each track's state (DownloadState)
 * and sizes on the Track itself. The list is kept in DOWNLOAD_DIR/audio/tracks.json, so the
 * downloaded tracks stay listed, and play without the server, after the app starts again. A
 * finished track's book is recorded as a download album (BookRepository), which the Mine tab's
 * downloads list shows. The boolean of the lookups says which tracks: finished ones (true) or those
 * still to download (false). Listeners and callbacks are told on the main thread.
 */
public class DownloadManager {

    private static DownloadManager sInstance;

    private final File dir = new File(AppConfig.DOWNLOAD_DIR, "audio");
    private final File listFile = new File(dir, "tracks.json");
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<Track> tracks = new ArrayList<>();
    private final List<DownloadTrackListener> listeners = new CopyOnWriteArrayList<>();
    /** The track being fetched, and its request (cancelled to pause or remove it). */
    private Track running;
    private Call runningCall;

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    private DownloadManager() {
        if (listFile.exists()) {
            try {
                List<Track> saved = gson.fromJson(new String(Files.readAllBytes(listFile.toPath()), StandardCharsets.UTF_8),
                        new TypeToken<List<Track>>() { }.getType());
                if (saved != null) {
                    tracks.addAll(saved);
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        // A download cut off when the app last ended goes on only when the user starts it again.
        for (Track track : tracks) {
            if (state(track) == DownloadState.STARTED || state(track) == DownloadState.WAITING) {
                track.setDownloadStatus(DownloadState.STOPPED.value());
            }
        }
    }

    // ---- listeners

    public void addDownloadListener(DownloadTrackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadListener(DownloadTrackListener listener) {
        listeners.remove(listener);
    }

    // ---- lookups

    private static DownloadState state(Track track) {
        return DownloadState.valueOf(track.getDownloadStatus());
    }

    private static boolean finished(Track track) {
        return state(track) == DownloadState.FINISHED;
    }

    /** The track of that chapter id, among the finished tracks (true) or the others (false); null if none. */
    public Track findTrack(long dataId, boolean downloaded) {
        for (Track track : tracks) {
            if (track.getDataId() == dataId && finished(track) == downloaded) {
                return track;
            }
        }
        return null;
    }

    private Track findTrack(long dataId) {
        Track track = findTrack(dataId, true);
        return track != null ? track : findTrack(dataId, false);
    }

    /** The finished tracks (true) or those still to download (false), in the order queued. */
    public List<Track> getTrackList(boolean downloaded) {
        List<Track> list = new ArrayList<>();
        for (Track track : tracks) {
            if (finished(track) == downloaded) {
                list.add(track);
            }
        }
        return list;
    }

    /** A book's finished tracks (true) or those still to download (false). */
    public List<Track> getDownloadedTracks(long bookId, boolean downloaded) {
        List<Track> list = new ArrayList<>();
        for (Track track : getTrackList(downloaded)) {
            if (String.valueOf(bookId).equals(track.getBookId())) {
                list.add(track);
            }
        }
        return list;
    }

    /** The bytes a book's finished tracks (true), or its other tracks so far (false), take. */
    public long getBookSize(long bookId, boolean downloaded) {
        long size = 0;
        for (Track track : getDownloadedTracks(bookId, downloaded)) {
            size += track.getDownloadedSize();
        }
        return size;
    }

    /** The state of the track of that chapter id; null if it isn't held. */
    public DownloadState getDownloadState(long dataId) {
        Track track = findTrack(dataId);
        return track == null ? null : state(track);
    }

    /** Whether a track is downloading or waiting to. */
    public boolean isDownloading() {
        for (Track track : tracks) {
            if (state(track) == DownloadState.STARTED || state(track) == DownloadState.WAITING) {
                return true;
            }
        }
        return false;
    }

    /** The downloaded file of a finished track; null if the track isn't downloaded. */
    public String getDownloadedPath(Track track) {
        Track held = findTrack(track.getDataId(), true);
        return held == null ? null : file(held).getAbsolutePath();
    }

    private File file(Track track) {
        String url = track.getDownloadUrl() == null ? "" : track.getDownloadUrl().replaceAll("[?#].*$", "");
        String name = url.substring(url.lastIndexOf('/') + 1);
        return new File(new File(dir, String.valueOf(track.getBookId())), name.isEmpty() ? String.valueOf(track.getDataId()) : name);
    }

    // ---- queueing and running

    /**
     * Adds tracks not held yet, waiting to be downloaded (start true: startDownloads runs them) or
     * stopped; the callback, if any, is told they were added.
     */
    public void addTasks(List<Track> list, boolean start, DownloadCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        for (Track track : list) {
            if (findTrack(track.getDataId()) != null) {
                continue;
            }
            track.setDownloadedSize(0);
            track.setDownloadStatus((start ? DownloadState.WAITING : DownloadState.STOPPED).value());
            tracks.add(track);
            if (start) {
                for (DownloadTrackListener l : listeners) {
                    l.onWaiting(track);
                }
            }
        }
        save();
        if (callback != null) {
            callback.success();
        }
    }

    /** Runs the waiting tracks, one after another. */
    public void startDownloads(DownloadCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        next();
        if (callback != null) {
            callback.success();
        }
    }

    /** Puts a paused or failed track back in the queue. */
    public void startDownload(long dataId) {
        Track track = findTrack(dataId, false);
        if (track != null && state(track) != DownloadState.STARTED) {
            track.setDownloadStatus(DownloadState.WAITING.value());
            save();
            for (DownloadTrackListener l : listeners) {
                l.onWaiting(track);
            }
            next();
        }
    }

    /** Stops a waiting or running track; what it fetched so far is dropped. */
    public void pauseDownload(long dataId) {
        Track track = findTrack(dataId, false);
        if (track == null || (state(track) != DownloadState.STARTED && state(track) != DownloadState.WAITING)) {
            return;
        }
        track.setDownloadStatus(DownloadState.STOPPED.value());
        if (track == running) {
            stopRunning();
        }
        save();
        Callback.CancelledException paused = new Callback.CancelledException("paused");
        for (DownloadTrackListener l : listeners) {
            l.onCancelled(track, paused);
        }
        next();
    }

    public void startAllDownloads(DownloadListener2 listener) {
        listener.begin();
        for (Track track : getTrackList(false)) {
            if (state(track) != DownloadState.STARTED) {
                track.setDownloadStatus(DownloadState.WAITING.value());
            }
        }
        save();
        next();
        listener.success();
        listener.onFinish();
    }

    public void pauseAllDownloads(DownloadListener2 listener) {
        listener.begin();
        Callback.CancelledException paused = new Callback.CancelledException("paused");
        for (Track track : getTrackList(false)) {
            if (state(track) == DownloadState.STARTED || state(track) == DownloadState.WAITING) {
                track.setDownloadStatus(DownloadState.STOPPED.value());
                if (track == running) {
                    stopRunning();
                }
                for (DownloadTrackListener l : listeners) {
                    l.onCancelled(track, paused);
                }
            }
        }
        save();
        listener.success();
        listener.onFinish();
    }

    /** The next waiting track starts when none runs. */
    private void next() {
        if (running != null) {
            return;
        }
        for (Track track : tracks) {
            if (state(track) == DownloadState.WAITING) {
                run(track);
                return;
            }
        }
    }

    private void run(Track track) {
        running = track;
        track.setDownloadStatus(DownloadState.STARTED.value());
        track.setDownloadedSize(0);
        save();
        for (DownloadTrackListener l : listeners) {
            l.onStarted(track);
        }
        File target = file(track);
        Call call = QuateTixApplication.getHttpClient().newCall(new Request.Builder().url(track.getDownloadUrl()).build());
        runningCall = call;
        worker.execute(() -> {
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                File part = new File(target.getPath() + ".part");
                part.getParentFile().mkdirs();
                long done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        long soFar = done;
                        main.post(() -> progress(track, call, total < 0 ? soFar : total, soFar));
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot keep " + target);
                }
                long size = done;
                main.post(() -> finish(track, call, size));
            } catch (IOException e) {
                main.post(() -> fail(track, call, e));
            }
        });
    }

    private void progress(Track track, Call call, long total, long done) {
        if (call != runningCall) {
            return;
        }
        track.setDownloadSize(total);
        track.setDownloadedSize(done);
        for (DownloadTrackListener l : listeners) {
            l.onProgress(track, total, done);
        }
    }

    private void finish(Track track, Call call, long size) {
        if (call != runningCall) {
            file(track).delete();
            return;
        }
        running = null;
        runningCall = null;
        track.setDownloadSize(size);
        track.setDownloadedSize(size);
        track.setDownloadStatus(DownloadState.FINISHED.value());
        save();
        recordAlbum(track.getBookId());
        for (DownloadTrackListener l : listeners) {
            l.onSuccess(track);
        }
        next();
    }

    private void fail(Track track, Call call, IOException e) {
        new File(file(track).getPath() + ".part").delete();
        if (call != runningCall) {
            return;
        }
        running = null;
        runningCall = null;
        track.setDownloadedSize(0);
        track.setDownloadStatus(DownloadState.ERROR.value());
        save();
        for (DownloadTrackListener l : listeners) {
            l.onError(track, e);
        }
        next();
    }

    private void stopRunning() {
        runningCall.cancel();
        running = null;
        runningCall = null;
    }

    // ---- removing

    /** Takes a track off the list, whatever its state, with its file. */
    private boolean remove(long dataId) {
        Track track = findTrack(dataId);
        if (track == null) {
            return false;
        }
        if (track == running) {
            stopRunning();
        }
        tracks.remove(track);
        file(track).delete();
        new File(file(track).getPath() + ".part").delete();
        return true;
    }

    private void removed(String bookId) {
        save();
        recordAlbum(bookId);
        for (DownloadTrackListener l : listeners) {
            l.onRemoved();
        }
        next();
    }

    /** Drops a track that is still to download. */
    public void cancelDownload(long dataId) {
        Track track = findTrack(dataId, false);
        if (track != null && remove(dataId)) {
            removed(track.getBookId());
        }
    }

    /** Deletes a downloaded track and its file. */
    public void deleteDownloaded(long dataId) {
        Track track = findTrack(dataId, true);
        if (track != null && remove(dataId)) {
            removed(track.getBookId());
        }
    }

    public void deleteDownload(long dataId) {
        deleteDownloaded(dataId);
    }

    public void deleteTracks(List<Long> dataIds, DownloadListener2 listener) {
        listener.begin();
        List<String> books = new ArrayList<>();
        for (Long dataId : dataIds) {
            Track track = findTrack(dataId);
            if (track != null && remove(dataId) && !books.contains(track.getBookId())) {
                books.add(track.getBookId());
            }
        }
        for (String book : books) {
            removed(book);
        }
        listener.success();
        listener.onFinish();
    }

    /** Deletes all of a book's tracks and their files. */
    public void deleteDownloadBook(long bookId, DownloadListener2 listener) {
        listener.begin();
        for (Track track : new ArrayList<>(tracks)) {
            if (String.valueOf(bookId).equals(track.getBookId())) {
                remove(track.getDataId());
            }
        }
        removed(String.valueOf(bookId));
        listener.success();
        listener.onFinish();
    }

    /** Drops every track still to download. */
    public void clearAllDownloading(DownloadListener2 listener) {
        listener.begin();
        for (Track track : getTrackList(false)) {
            remove(track.getDataId());
        }
        save();
        for (DownloadTrackListener l : listeners) {
            l.onRemoved();
        }
        listener.success();
        listener.onFinish();
    }

    // ---- keeping

    /**
     * Keeps the book's download album (the Mine tab's list) in step with its finished tracks: it
     * holds their count, and goes when none is left.
     */
    private void recordAlbum(String bookId) {
        List<Track> done = new ArrayList<>();
        for (Track track : getTrackList(true)) {
            if (track.getBookId() != null && track.getBookId().equals(bookId)) {
                done.add(track);
            }
        }
        DownloadAlbumBean album = BookRepository.getInstance().getDownloadAlbumByBookId(bookId);
        if (done.isEmpty()) {
            if (album != null) {
                BookRepository.getInstance().deleteDownloadAlbum(album);
            }
            return;
        }
        Track first = done.get(0);
        if (album == null) {
            album = new DownloadAlbumBean(bookId, first.getBookName(), first.getAuthorName(), first.getBookCover(), done.size());
        }
        album.setCount(done.size());
        BookRepository.getInstance().saveOrUpdateDownloadAlbum(album);
    }

    private void save() {
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(listFile)) {
            out.write(gson.toJson(tracks).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
