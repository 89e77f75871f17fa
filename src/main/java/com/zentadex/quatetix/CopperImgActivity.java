/*
 * Loads the image at the path in the "uri" extra, downsampled to roughly screen size, into a
 * square clipping view. Done clips the image, writes it as a JPEG into the app's image directory
 * and returns RESULT_CROP_OK to the caller. Cancel simply finishes the page. The output name
 * depends on whether the "type" extra equals ProfileActivity.TYPE_HOMEBG.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.zentadex.quatetix.view.ClipSquareImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CopperImgActivity extends BaseActivity {

    private ClipSquareImageView clipImageView;
    private String imagePath;
    private int cropType;
    private String title = "头像裁剪";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copper_activity);
        // Defaults to 100 when the caller gives no type.
        cropType = this.getIntent().getIntExtra("type", 100);
        imagePath = this.getIntent().getStringExtra("uri");
        initViews();
    }

    private void initViews() {
        clipImageView = (ClipSquareImageView) findViewById(R.id.clipSquareIV);
        File file = new File(imagePath);
        // If the file doesn't exist, the view gets no bitmap.
        if (file.exists()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without loading pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
            int sample = 1;
            // The sample size doubles while the next halving still keeps the longest side at least
            // maxSide. For example, on a 1080x1920 screen (maxSide 1920) a 4000x3000 image gives
            // sample 2, since 4000/2 = 2000 >= 1920 but 4000/4 = 1000 is not, and decodes at
            // 2000x1500.
            while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
            opts.inJustDecodeBounds = false;
            Bitmap bm = BitmapFactory.decodeFile(imagePath, opts);
            clipImageView.setImageBitmap(bm);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_doneBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.finish();
                break;
            case R.id.tv_doneBtn:
                saveImage();
                break;
            default:
                break;
        }
    }

    // Saves the clipped image as JPEG and returns to the caller
    private void saveImage() {
        Bitmap bm = clipImageView.clip();
        File rootFile = new File(com.zentadex.quatetix.util.FileUtils
                .getImageDirPath(this));
        if (!rootFile.exists()) {
            // mkdir creates only the last directory level.
            rootFile.mkdir();
        }
        // The names are fixed, so each save overwrites the previous file of the same kind.
        String fileName = "compress.jpg";
        if (cropType == ProfileActivity.TYPE_HOMEBG) {
            fileName = "compressbg.jpg";
        }
        File file = new File(rootFile, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 keeps the most detail JPEG allows.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // The result is set and the page finishes even when writing failed, because the exceptions
        // above are only logged.
        Intent intent = new Intent();
        setResult(SelectImgActivity.RESULT_CROP_OK, intent);
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(title);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(title);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
