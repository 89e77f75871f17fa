/*
 * Shows emoticons in square cells of faceSize pixels, turning each item string into a drawable
 * through EmoticonUtils.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.EmoticonUtils;

import java.util.List;

public class EmoticonAdapter extends CommonAdapter<String> {
    /**
     * Side length of each cell in pixels, fixed at construction.
     */
    private int faceSize;

    public EmoticonAdapter(Context context, List<String> datas, int faceSize) {
        super(context, R.layout.item_emoticon_post, datas);
        this.faceSize = faceSize;
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {

        ImageView imageView = (ImageView) viewHolder.getView(R.id.item_iv_face);
        // Pads each side by an eighth, using integer division: a faceSize of 96 gives 12 pixels
        // per side and leaves a 72-pixel image.
        imageView.setPadding(faceSize / 8, faceSize / 8, faceSize / 8, faceSize / 8);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Both dimensions are forced to faceSize, overriding the size set in the item layout.
        params.width = params.height = faceSize;
        imageView.setLayoutParams(params);

        imageView.setImageResource(EmoticonUtils.getResourceId(item));
    }
}
