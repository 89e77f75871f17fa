/*
 * Drives an editable image grid that shows picked images as local-file thumbnails next to an add
 * tile. Type 1 items render the add tile, which forwards taps to an optional listener, and type 0
 * items render a local image with a delete button. Deleting removes the item from the adapter's
 * data, appends a fresh add item when the check finds none left, and redraws the whole grid.
 * SpaceItemDecoration spaces the tiles for a three-column layout.
 */
package com.zentadex.quatetix.ui.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.List;

public class ImageEidtableAdapter extends BaseMultiItemQuickAdapter<ImageItem, BaseViewHolder> {

    private OnAddImageClickListener onAddImgClickListener;
    /**
     * Held weakly so the adapter does not keep the activity from being garbage collected.
     */
    private WeakReference<Activity> mActivityWeakReference;

    public ImageEidtableAdapter(Activity activity, List<ImageItem> datas) {
        super(datas);
        mActivityWeakReference = new WeakReference<>(activity);
        addItemType(1, R.layout.item_image_add);
        addItemType(0, R.layout.item_image_edit);
    }

    public void setOnAddImgClickListener(OnAddImageClickListener onAddImgClickListener) {
        this.onAddImgClickListener = onAddImgClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageItem item) {
        switch (item.getItemType()){
            case 1:
                ImageView imageAddView = helper.getView(R.id.iv_img);
                // Tile height is the screen width minus 44 px, split in three, e.g. a 1080 px
                // screen gives 345 px. Both tile types use the same height, so rows line up.
                imageAddView.getLayoutParams().height = (ScreenUtils.getScreenWidth() - 44) / 3;
                imageAddView.setOnClickListener(v -> {
                    if (onAddImgClickListener != null) {
                        onAddImgClickListener.onAddImageClick();
                    }
                });
                break;
            case 0:
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_img);
                simpleDraweeView.getLayoutParams().height = (ScreenUtils.getScreenWidth() - 44) / 3;
                // item.path is a local file path, so it gets a file scheme prefix to form a URI
                // for the drawee.
                Uri uri = Uri.parse("file://" + item.path);
                simpleDraweeView.setImageURI(uri);
                helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                    // The item is removed, the add tile restored if needed and the grid redrawn,
                    // all at once on the main thread.
                    getData().remove(item);
                    // all emits true when every remaining item has type 0, and also when the list
                    // is empty. Only then is a new ImageItem with image type 1 appended, and the
                    // grid is redrawn in either case.
                    Observable.fromIterable(getData()).all(item1 -> item1.getItemType() == 0)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    ImageItem image = new ImageItem();
                                    image.setImgType(1);
                                    getData().add(image);
                                }
                                notifyDataSetChanged();
                            });
                });
                break;
        }
    }

    public interface OnAddImageClickListener {
        /**
         * 添加按钮点击回调
         */
        void onAddImageClick();
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            // The constructor argument is in dp and is converted to pixels once, here.
            this.space = ScreenUtils.dpToPx(space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;

            // Positions 0, 3, 6 and so on start a row in a three-column grid, so they get no left
            // gap and only the inner columns are spaced.
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }
}
