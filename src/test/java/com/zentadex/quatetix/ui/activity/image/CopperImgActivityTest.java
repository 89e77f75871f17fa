/*
 * Drives the crop screen in two ways, each after signing out against the stub server. One run
 * opens it on a temporary 64x48 PNG, taps done, and checks that the screen finishes with the done
 * code and that a decodable compress.jpg is in the cache directory. The other sets a bitmap only
 * after layout, then maps the drawable's bounds through the image matrix to compare the fitted
 * picture with the crop square.
 */
package com.zentadex.quatetix.ui.activity.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.zentadex.quatetix.AppLauncher;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.UiWait;
import com.zentadex.quatetix.utils.FileUtils;
import com.zentadex.quatetix.widget.clipping.ClipSquareImageView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intermediate version's cropper: the square cut of the picked picture is saved for the picker to hand on. */
@RunWith(RobolectricTestRunner.class)
public class CopperImgActivityTest {

    @Test
    public void savesTheSquareCutAndReportsDone() throws Exception {
        UiWait.signedOutWithServer();
        File picked = File.createTempFile("head", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picked);
        File saved = new File(FileUtils.getCacheDirPath(), "compress.jpg");
        // Removing any earlier output means the decode below can only succeed on a file written by
        // this run.
        saved.delete();
        Activity cropper = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), CopperImgActivity.class)
                .putExtra("uri", picked.getPath()));
        cropper.findViewById(R.id.tv_doneBtn).performClick();
        UiWait.until(cropper::isFinishing);     // idles the looper, which lets taps through again
        assertEquals(SelectImgActivity.COPPER_DONE, shadowOf(cropper).getResultCode());
        assertTrue(BitmapFactory.decodeFile(saved.getPath()) != null);
    }

    @Test
    public void aPictureShownAfterTheScreenIsLaidOutCoversTheCropSquare() throws Exception {
        UiWait.signedOutWithServer();
        Activity cropper = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), CopperImgActivity.class));
        // Idling once lets the first layout pass finish, so the bitmap set below arrives after the
        // view already has its size.
        UiWait.until(() -> true);
        ClipSquareImageView image = cropper.findViewById(R.id.clipSquareIV);
        image.setImageBitmap(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        UiWait.until(() -> true);
        // Mapping the drawable's bounds through the image matrix gives the picture's on-screen
        // rectangle. For a 64x48 picture in a 400x600 view, the square is 400 - 40 = 360, so the
        // 48 px side is scaled by 7.5 to a shown height of 360.
        RectF shown = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(shown);
        // the square is the view's shorter side inside a 20 px frame; the picture's shorter side spans it
        assertEquals(Math.min(image.getWidth(), image.getHeight()) - 40, shown.height(), 0.5f);
        assertEquals(image.getClippedBitmap().getWidth(), Math.round(shown.height()));
    }
}
