/*
 * Runs the main screen's background checks: claiming the login reward, detecting unread or new
 * official messages, fetching version and app-dialog data, and comparing the installed version
 * with the one on a store page. Model calls report through OnHttpResultListener, while the store
 * check uses OkHttp directly and scans the page line by line. Results reach IIndexMainView only on
 * success, and every failure callback is empty. The googleVersion field is state written by the
 * store check.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.IndexMainModel;
import com.zentadex.quatetix.model.bean.VersionBean;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IIndexMainView;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class IndexMainPresenter extends BasePresenter<IIndexMainView> {
    /**
     * Holds the last version string matched by checkGoogleVersion. Nothing resets it, so a value
     * from an earlier check remains if a later page has no match.
     */
    String googleVersion;
    private IndexMainModel mIndexMainModel;

    public IndexMainPresenter(Context context) {
        super(context);
        mIndexMainModel = new IndexMainModel(context);
    }

    /**
     * 领取登陆奖励
     */
    public void getLoginReward() {
        // With no login nothing is sent, and both the reward result and any error are ignored.
        if (!LoginManager.sharedInstance().isLogin())
            return;
        mIndexMainModel.getLoginReward(LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * 获取未读消息
     */
    public void getUnreadMessageCount() {
        if (!LoginManager.sharedInstance().isLogin())
            return;
        mIndexMainModel.getUnreadMessageCount(LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                // The count is unboxed from Long. Any positive count shows the unread marker and
                // zero shows nothing, and an exception from the view call is printed, not thrown.
                Long count = (Long) object;
                if (count > 0) {
                    try {
                        getView().showUnreadMessage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * 获取官方消息
     */
    public void getMessageTime() {
        mIndexMainModel.getMessageTime(new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                Long time = (Long) object;
                // The stored official time is a double and the server time a Long that is widened
                // for comparison. Both must be positive: a stored 1000 with a server 1500 shows
                // the marker, while a server 900 or a stored 0 does not.
                double messageTime = ConfigureManager.getInstance().getOfficialMessageTime();
                if (messageTime > 0 && time > 0) {
                    if (time > messageTime) {
                        try {
                            getView().showUnreadMessage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * 版本检查
     */
    public void getVersion() {
        mIndexMainModel.getVersion(new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                try {
                    // The result is cast to VersionBean, and whether to prompt is left to the
                    // view.
                    getView().showVersionInfo((VersionBean) object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * 获取应用弹窗
     */
    public void getAppDialog() {
        mIndexMainModel.getAppDialog(new OnHttpResultListener() {

            @Override
            public void onResult(Object object) {
                try {
                    // The dialog data goes to the view without a cast.
                    getView().showAppDialog(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * GoogleVersion check
     */

    public void checkGoogleVersion(final String currentVersion, String url) {
        // A plain GET whose no-store directive keeps the page out of the HTTP cache.
        Request request = new Request.Builder()
                .cacheControl(new CacheControl.Builder().noStore().build())
                .url(url)
                .get()
                .build();

        // enqueue runs these callbacks on an OkHttp background thread, so the view is reached
        // through the main thread below. Network failures are ignored.
        QuateTixApplication.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than 200 closes the response and stops, and the body is never
                // read.
                if (response.code() != 200) {
                    response.close();
                    return;
                }
                BufferedReader br = null;
                try {
                    br = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                    String str = null;
                    String content = "";
                    // Matches the quoted key softwareVersion, skips non-word characters such as
                    // quotes, the colon and spaces, and then captures digits and dots. A line
                    // holding "softwareVersion": "2.10.0" yields 2.10.0. Each matching line
                    // overwrites the field, so the last match wins.
                    Pattern p = Pattern.compile("\"softwareVersion\"\\W*([\\d\\.]+)");
                    Matcher m = null;

                    while ((str = br.readLine()) != null) {

                        m = p.matcher(str);
                        if (m.find()) {
                            LogUtils.v("ids", "ver.:" + m.group(1));
                            googleVersion = m.group(1);
                        }

                        content += str;
                    }

                    // With no match from this check or any earlier one there is nothing to
                    // compare, so no prompt is shown.
                    if (googleVersion == null) return;
                    // The prompt shows only when the found version is newer than currentVersion,
                    // e.g. "2.10" after "2.9.1".
                    if (com.zentadex.quatetix.utils.StringUtils.compareVersion(googleVersion, currentVersion) > 0) {
                        // The value is copied so the main-thread task shows the version found now,
                        // even if another check changes the field before the task runs.
                        final String version = googleVersion;
                        AndroidSchedulers.mainThread().scheduleDirect(() -> ifViewAttached(view -> view.showNewGoogleVersion(version)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing the reader also closes the response body stream, both on success and
                    // after a read error.
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void updateApp() {
        try {
            String appPackage = getContext().getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appPackage));
            getContext().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }
}
