/*
 * Draws a blurred copy of a target view under a translucent overlay color. On each draw it clips
 * to rounded corners if set and creates RenderScript on demand. drawBlurred then has updateBitmaps
 * size a downsampled source bitmap, its canvas and the RenderScript allocations. The target is
 * rendered into that canvas, blurred with ScriptIntrinsicBlur into a second bitmap, and scaled
 * back up before ColorDrawable paints the overlay. Bitmaps and allocations persist between draws
 * and are rebuilt on the first draw or when the view size or downsample factor changes. The
 * enabled flag is static and shared by all instances.
 */
package blur;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class BlurDrawable extends ColorDrawable{


    /**
     * View whose rendering is captured and blurred; fixed at construction.
     */
    private final View blurTarget;

    private RenderScript renderScript; // RS context
    private ScriptIntrinsicBlur blurScript; // RS blur script

    private Allocation inputAllocation; // contains pixel data for RS input
    private Allocation outputAllocation; // contains pixel data for RS output
    private int lastWidth;
    private int lastHeight;
    /**
     * Set when the downsample factor changes, so updateBitmaps rebuilds even if the view size is
     * the same.
     */
    private boolean dirty;
    private Bitmap sourceBitmap;
    private Bitmap blurredBitmap;
    private Canvas scaledCanvas;
    /**
     * Subtracted from the target view's x and y when the blurred bitmap is placed; see setOffset.
     */
    private float offsetX, offsetY;
    /**
     * Default overlay is black at alpha 136 of 255, painted over the blur by ColorDrawable.
     */
    private int overlayColor = Color.argb(136, 0, 0, 0);


    /**
     * Static, so one setBlurEnabled call switches blurring for every instance, including ones
     * constructed later.
     */
    private static boolean blurEnabled = true;
    /**
     * 向下采样因子
     */
    private int downsampleFactor;

    /**
     * 圆角
     */
    private float cornerRadius = 0f;


    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();



    public BlurDrawable(Activity activity) {
        this(activity.getWindow());
    }

    public BlurDrawable(Window window) {
        this(window.getDecorView());
    }


    public BlurDrawable(@NonNull View contentView) {
        this.blurTarget = contentView;
        if (blurEnabled) {
            initRenderScript(contentView.getContext());
        }
        // Pushes the overlay into ColorDrawable so super.draw paints it on top of the blur.
        setOverlayColor(overlayColor);
    }

    /**
     * 对位图进行模糊处理。
     *
     * @param src 源位图
     * @param dest 接收模糊结果的位图
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void blurBitmap(Bitmap src, Bitmap dest) {

        if (!blurEnabled) {
            return;
        }
        // 复制源位图内存去分配以传递计算
        inputAllocation.copyFrom(src);
        // 设置输入来源并运行算法
        blurScript.setInput(inputAllocation);
        // The allocations were sized from sourceBitmap in updateBitmaps, so src and dest must have
        // that bitmap's dimensions.
        blurScript.forEach(outputAllocation);
        // 把内存拷贝到目标位图
        outputAllocation.copyTo(dest);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void drawBlurred(final Canvas canvas) {
        if (updateBitmaps()) {
            // 把目标画到新的Bitmap上
            blurTarget.draw(scaledCanvas);
            // 模糊处理
            blurBitmap(sourceBitmap, blurredBitmap);
            // 把模糊位图的内容在目标画布
            canvas.save();
            // Moves to the target's position less the offset, then scales up by the factor so the
            // small bitmap covers the view: with factor 8, a 136-pixel-wide bitmap spans 1088
            // pixels.
            canvas.translate(blurTarget.getX() - offsetX, blurTarget.getY() - offsetY);
            canvas.scale(downsampleFactor, downsampleFactor);
            canvas.drawBitmap(blurredBitmap, 0, 0, null);
            canvas.restore();
        }

    }

    /**
     * 初始化RenderScript,在构造函数中调用
     *
     * @param ctx 应用程序上下文
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initRenderScript(Context ctx) {
        // Create RS context and scripts
        renderScript = RenderScript.create(ctx);
        // U8_4 is four unsigned bytes per pixel, matching the ARGB_8888 bitmaps made in
        // updateBitmaps.
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // Set default state
        setBlurRadius(10);
        // Changing the factor from its initial 0 to 8 also sets dirty, so the first draw allocates
        // bitmaps.
        setDownsampleFactor(8);
    }

    private boolean updateBitmaps() {
        final int width = blurTarget.getWidth();
        final int height = blurTarget.getHeight();
        // Rebuilds on first use, after a factor change, or when the view's size differs from the
        // last draw.
        if (scaledCanvas == null
                || dirty
                || lastWidth != width
                || lastHeight != height) {
            dirty = false;
            lastWidth = width;
            lastHeight = height;
            final int scaledWidth = width / downsampleFactor;
            final int scaledHeight = height / downsampleFactor;
            // 位图尺寸取4的倍数
            int bitmapWidth = (scaledWidth - (scaledWidth % 4)) + 4;
            int bitmapHeight = (scaledHeight - (scaledHeight % 4)) + 4;
            // 只有尺寸不同时才重新创建位图
            if (blurredBitmap == null
                    || blurredBitmap.getWidth() != bitmapWidth
                    || blurredBitmap.getHeight() != bitmapHeight) {
                // Bitmaps are reallocated only when the rounded size changes, but the canvas and
                // allocations below are rebuilt on every pass through this branch, since the
                // factor may have changed.
                sourceBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                if (sourceBitmap == null) {
                    return false;
                }
                blurredBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                if (blurredBitmap == null) {
                    return false;
                }
            }
            scaledCanvas = new Canvas(sourceBitmap);
            scaledCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
            // Old allocations are destroyed before new ones are made from the current
            // sourceBitmap, so input and output always match its size.
            if (inputAllocation != null) {
                inputAllocation.destroy();
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            inputAllocation = Allocation.createFromBitmap(renderScript, sourceBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        }

        return true;
    }

    /**
     * 设置模糊半径(0 - 25)
     *
     * @param radius 模糊使用的像素半径0 - 25
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setBlurRadius(@IntRange(from = 0, to = 25) int radius) {

        if (!blurEnabled) {
            return;
        }

        blurScript.setRadius(radius);
    }

    /**
     * 返回被模糊的目标视图
     *
     * @return 此blurdrawable绑定到的视图
     */
    public View getBlurTarget() {
        return blurTarget;
    }

    @Override
    public void draw(final Canvas canvas) {

        // Saving first lets restoreToCount undo the clip along with anything drawBlurred leaves on
        // the canvas.
        final int saveCount = canvas.save();
        // 有圆角时按圆角裁剪
        if (cornerRadius != 0) {
            clipPath.reset();
            // The rounded clip spans the whole canvas, not the drawable's bounds.
            clipRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CCW);
            canvas.clipPath(clipPath);

        }

        if (blurEnabled) {
            // Creates RenderScript here when blurring was off at construction and was switched on
            // later.
            if (renderScript == null) {
                initRenderScript(blurTarget.getContext());
            }
            drawBlurred(canvas);
        }
        // Drawn after the blur, so the overlay color tints it.
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }



    /**
     * 释放RenderScript资源
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void releaseRenderScript() {
        // Returns early when RenderScript was never created, as happens when blurring was off at
        // construction.
        if (renderScript == null) {
            return;
        }
        if (inputAllocation != null) {
            inputAllocation.destroy();
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
        }
        if (blurScript != null) {
            blurScript.destroy();
        }
        if (renderScript != null) {
            renderScript.destroy();
        }
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;

    }


    /**
     * 设置下采样因子，值变化时标记需要重建位图
     *
     * @param factor 模糊下采样乘数
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setDownsampleFactor(@IntRange(from = 0) int factor) {

        if (!blurEnabled) {
            return;
        }

        // An equal value leaves dirty untouched, so the bitmaps are not rebuilt needlessly.
        if (downsampleFactor != factor) {
            downsampleFactor = factor;
            dirty = true;
        }
    }
    /**
     * 设置坐标系统之间的偏移量(或容器位置)的视图和这个可绘制
     * @param x X-offset
     * @param y Y-offset
     */

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public void setBlurEnabled(boolean blurEnabled) {
        this.blurEnabled = blurEnabled;
    }

    public void setOverlayColor(@ColorInt int color) {
        overlayColor = color;
        setColor(overlayColor);
    }
}
