/*
 * Maps layouts to their binding classes. LAYOUTS turns a root view's tag into a layout id, and
 * getLayoutId answers that lookup. getDataBinder builds the matching *BindingImpl for a layout id
 * after checking that the root carries a known tag. Only single-root views are supported; the
 * array form, and every binding id except 0, return null.
 */
package com.zentadex.quatetix;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.databinding.*;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's data binding mapper, as the data binding compiler generates it: it maps each data binding layout's root tag
 * ("layout/NAME_0", set in the layout) to the layout, and the layout to its *BindingImpl in databinding/.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block and only read afterwards; it holds eleven entries, one for
     * each layout that getDataBinder handles.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        // Keys follow the pattern layout/<name>_0; a new binding layout needs both an entry here
        // and a branch in getDataBinder.
        LAYOUTS.put("layout/activity_login_0", R.layout.activity_login);
        LAYOUTS.put("layout/common_dialog_permission_use_show_layout_0", R.layout.common_dialog_permission_use_show_layout);
        LAYOUTS.put("layout/dialog_read_comment_chapter_end_0", R.layout.dialog_read_comment_chapter_end);
        LAYOUTS.put("layout/dialog_read_comment_paragraph_0", R.layout.dialog_read_comment_paragraph);
        LAYOUTS.put("layout/dialog_story_comment_paragraph_header_view_0", R.layout.dialog_story_comment_paragraph_header_view);
        LAYOUTS.put("layout/fragment_read_preference_classify_dialog_list_dialog_0", R.layout.fragment_read_preference_classify_dialog_list_dialog);
        LAYOUTS.put("layout/home_item_class_view_layout_0", R.layout.home_item_class_view_layout);
        LAYOUTS.put("layout/layout_one_key_login_custom_port_dialog_close_0", R.layout.layout_one_key_login_custom_port_dialog_close);
        LAYOUTS.put("layout/read_chapter_end_comment_layout_view_0", R.layout.read_chapter_end_comment_layout_view);
        LAYOUTS.put("layout/read_layout_comment_view_paragraph_0", R.layout.read_layout_comment_view_paragraph);
        LAYOUTS.put("layout/read_layout_extend_listen_time_dialog_0", R.layout.read_layout_extend_listen_time_dialog);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root whose tag is missing, isn't a String or isn't among the keys throws at once,
        // before any binding is built.
        if (!(view.getTag() instanceof String) || !LAYOUTS.containsKey(view.getTag())) {
            throw new IllegalArgumentException("The layout's root has no binding tag: " + view.getTag());
        }
        // Only the tag's membership is checked; the binding chosen follows layoutId alone, tested
        // in the same order as the map.
        if (layoutId == R.layout.activity_login) return new ActivityLoginBindingImpl(component, view);
        if (layoutId == R.layout.common_dialog_permission_use_show_layout) return new CommonDialogPermissionUseShowLayoutBindingImpl(component, view);
        if (layoutId == R.layout.dialog_read_comment_chapter_end) return new DialogReadCommentChapterEndBindingImpl(component, view);
        if (layoutId == R.layout.dialog_read_comment_paragraph) return new DialogReadCommentParagraphBindingImpl(component, view);
        if (layoutId == R.layout.dialog_story_comment_paragraph_header_view) return new DialogStoryCommentParagraphHeaderViewBindingImpl(component, view);
        if (layoutId == R.layout.fragment_read_preference_classify_dialog_list_dialog) return new FragmentReadPreferenceClassifyDialogListDialogBindingImpl(component, view);
        if (layoutId == R.layout.home_item_class_view_layout) return new HomeItemClassViewLayoutBindingImpl(component, view);
        if (layoutId == R.layout.layout_one_key_login_custom_port_dialog_close) return new LayoutOneKeyLoginCustomPortDialogCloseBindingImpl(component, view);
        if (layoutId == R.layout.read_chapter_end_comment_layout_view) return new ReadChapterEndCommentLayoutViewBindingImpl(component, view);
        if (layoutId == R.layout.read_layout_comment_view_paragraph) return new ReadLayoutCommentViewParagraphBindingImpl(component, view);
        if (layoutId == R.layout.read_layout_extend_listen_time_dialog) return new ReadLayoutExtendListenTimeDialogBindingImpl(component, view);
        // An id with no branch returns null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Views with several roots are never bound by this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Example: "layout/activity_login_0" gives R.layout.activity_login, while a null or
        // unknown tag gives 0.
        Integer layoutId = tag == null ? null : LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; every other id maps to null.
        return id == 0 ? "_all" : null;
    }
}
