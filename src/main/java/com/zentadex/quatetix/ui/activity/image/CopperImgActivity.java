/*
 * Shows an image file in a square clipping view and writes the clipped area as a JPEG into the
 * cache directory. initData reads the file path from the launching intent, and initContentView
 * relies on that path being set when it decodes the file. The decode is downsampled by powers of
 * two toward screen size. Cancel closes the screen. Done saves compress.jpg, returns COPPER_DONE
 * with an empty intent, and the caller rebuilds the file's path itself.
 */
package com.zentadex.quatetix.ui.activity.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.utils.FileUtils;
import com.zentadex.quatetix.utils.IoUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.clipping.ClipSquareImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CopperImgActivity extends BaseActivity {
    @BindView(R.ViewIds.clipSquareIV)
    ClipSquareImageView mClipSquareIv;
    @BindView(R.ViewIds.tv_cancel)
    TextView mCancelTv;
    @BindView(R.ViewIds.tv_doneBtn)
    TextView mDoneBtn;
    private String mUri;
    private int mType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_copper;
    }

    @Override
    protected String getPageName() {
        return "剪裁图片";
    }

    @Override
    public void initContentView() {

        // No path, a missing file or a failed decode all leave the clipping view empty and show no
        // message.
        if (StringUtils.isEmpty(mUri)) {
            return;
        }
        File file = new File(mUri);
        try {
            if (!file.exists()) {
                return;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This first pass reads only the image size and allocates no pixels, so a sample size
            // can be chosen before the real decode.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mUri, opts);
            int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
            int sample = 1;
            // The factor doubles only while the next halving would still keep the longest side at
            // or above the longer screen side. For example, with maxSide 2340, an 8000 px side
            // gives 8000/2=4000 ≥ 2340 so sample becomes 2, then 8000/4=2000 < 2340 stops; the
            // image decodes at about 4000 px. A 4000 px side stays at sample 1.
            while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
            // The flag must be reset, or the second decode would again return only the size and no
            // bitmap.
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = null;
            bitmap = BitmapFactory.decodeFile(mUri, opts);
            if(bitmap == null) {
                return;
            }
            mClipSquareIv.setImageBitmap(bitmap);
        } catch (Exception e) {
        }

    }

    @Override
    public void initData() {
        super.initData();
        mUri = getIntent().getStringExtra("uri");
        mType = getIntent().getIntExtra("type", SelectImgActivity.SELECT_HEAD);

    }

    @Override
    public void initNavigation() {
        StatusBarUtils.enableCutoutMode(this);
    }

    @OnClick({R.ViewIds.tv_cancel, R.ViewIds.tv_doneBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.ViewIds.tv_cancel://取消
                ActivityNavigator.finishCurrentActivity();
                break;
            case R.ViewIds.tv_doneBtn://确定
                saveToFile();
                break;
        }
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void saveToFile() {
        // The same compress.jpg is overwritten on every save, so only the latest crop stays in the
        // cache.
        Bitmap bitmap = mClipSquareIv.getClippedBitmap();
        File file = new File(FileUtils.getCacheDirPath());
        if (!file.exists()) {
            file.mkdir();
        }
        File f = new File(file, "compress.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // Quality 100 asks for the least JPEG loss; compress reports false if it could not
            // write.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // On a failed write the screen stays open and no result is set.
            if (!written) {
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // The finally block also closes the stream on the exception paths, where the close
            // above was never reached.
            IoUtils.close(fos);
        }
        // SelectImgActivity checks for COPPER_DONE and builds the cache file path on its own, so
        // the intent carries no data.
        setResult(SelectImgActivity.COPPER_DONE, new Intent());
        ActivityNavigator.finishCurrentActivity();


    }

}
