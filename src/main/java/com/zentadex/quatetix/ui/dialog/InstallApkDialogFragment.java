/*
 * Downloads an update APK from the link in a VersionBean on a background thread and hands it to
 * the system package installer. onCreate reads the bean from the arguments, and initContentView
 * sets the save directory and starts the thread. The runnable streams the response to a file,
 * posting DOWN_UPDATE with a percentage after each read and DOWN_OVER at the end. InstallHandler
 * turns those messages into progress bar updates and the installApk call. The cancel button sets
 * interceptFlag, which the download loop checks after each chunk.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.config2.AppConfig;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.VersionBean;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 安装apk
 */
public class InstallApkDialogFragment extends BaseDialogFragment {

    @BindView(R.id.progressbar_updown)
    ProgressBar mProgressbar;

    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private VersionBean mVersionBean;
    /**
     * Percentage from 0 to 100, written by the download thread and read by InstallHandler when a
     * DOWN_UPDATE message arrives.
     */
    private int mProgress;
    private Thread downLoadThread; // 下载线程

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * handleMessage runs there and not on the download thread.
     */
    private Handler mHandler = new InstallHandler(this);

    /**
     * Static and holding only a weak reference, so queued messages do not keep a dismissed
     * fragment alive; once the fragment is collected, its pending messages are dropped.
     */
    private static class InstallHandler extends Handler {
        private WeakReference fragmentRef;

        public InstallHandler(InstallApkDialogFragment fragment) {
            fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            InstallApkDialogFragment fragment = (InstallApkDialogFragment) fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case DOWN_UPDATE:
                    // The binding's unbind sets this field to null, so progress messages that
                    // arrive after that are ignored.
                    if(fragment.mProgressbar != null) {
                        fragment.mProgressbar.setProgress(fragment.mProgress);
                    }
                    break;
                case DOWN_OVER:
                    fragment.installApk();
                    break;
            }
        }
    }

    private String savePath;
    private String saveFileName = "";
    private volatile boolean interceptFlag = false;
    private Runnable mdownApkRunnable = new Runnable() {

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(mVersionBean.getDownload_link());
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int length = conn.getContentLength();
                is = conn.getInputStream();

                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdir();
                }

                String apkName = "quatetix" + mVersionBean.getVersion() + ".apk";
                // getName keeps only the last path element, so a version containing a path
                // separator fails this comparison, and the IOException ends the download before
                // any file is opened.
                if (!new File(apkName).getName().equals(apkName)) {
                    throw new IOException("Invalid apk file name: " + apkName);
                }
                saveFileName = savePath + apkName;
                File ApkFile = new File(saveFileName);
                fos = new FileOutputStream(ApkFile);

                int count = 0;
                byte buf[] = new byte[1024];

                // The do-while writes at least one read. On cancel the loop exits after the chunk
                // in progress without sending DOWN_OVER, so installApk is not called.
                do {
                    int numread = is.read(buf);
                    count += numread;
                    if (length > 0) {
                        // Float division avoids integer truncation: 512 of 2048 bytes gives 0.25
                        // times 100, so 25. When the server sends no length, getContentLength
                        // returns -1 and the last value is kept.
                        mProgress = (int) (((float) count / length) * 100);
                    }
                    // 更新进度
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // read returns -1 at the end of the stream, which is when DOWN_OVER is posted;
                    // the progress message above has already gone out for this pass.
                    if (numread <= 0) {
                        // 下载完成通知安装
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!interceptFlag);// 中断标志置位时停止下载

                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void downloadApk() {
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    private void installApk() {
        File apkfile = new File(saveFileName);
        if (!apkfile.exists()) {
            return;
        }

        try {
            // 通过Intent安装APK文件
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = new File(apkfile.toString());
            // getUriForFile needs a FileProvider registered under the package name plus
            // .fileprovider whose paths cover this file; otherwise it throws, and the catch below
            // logs it.
            intent.setDataAndType(FileProvider.getUriForFile(getContext(), getActivity().getApplicationContext().getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The intent is started only when some activity can handle the APK MIME type, which
            // avoids ActivityNotFoundException.
            if (getContext() != null && intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final InstallApkDialogFragment newInstance(VersionBean bean) {
        InstallApkDialogFragment fragment = new InstallApkDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("versionBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_install_apk;
    }

    @Override
    protected void initContentView(View view) {
        // savePath must be set before downloadApk, because the runnable reads it at the start of
        // its run.
        savePath = AppConfig.APP_DATA_DIR;
        downloadApk();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        mVersionBean = (VersionBean) getArguments().getSerializable("versionBean");
    }

    @OnClick(R.id.tv_cancel_down)
    public void onViewClicked() {
        // The flag is raised before dismiss so the running download stops after its current chunk;
        // the partly written file is left on disk.
        interceptFlag = true;
        dismiss();
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
