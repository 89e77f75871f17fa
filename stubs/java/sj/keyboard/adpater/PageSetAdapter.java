package sj.keyboard.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import sj.keyboard.data.PageSetEntity;

/** Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by the registry): the pages of all its page sets, one after another, for an EmoticonsFuncView. */
public class PageSetAdapter extends PagerAdapter {

    private final ArrayList<PageSetEntity> pageSetEntityList = new ArrayList<>();

    public void add(PageSetEntity pageSetEntity) {
        pageSetEntityList.add(pageSetEntity);
        notifyDataSetChanged();
    }

    public ArrayList<PageSetEntity> getPageSetEntityList() {
        return pageSetEntityList;
    }

    /** The pager position of the set's first page. */
    public int getPageSetStartPosition(PageSetEntity pageSetEntity) {
        // This stub matches the set by identity and gives -1 for a set it doesn't hold; the
        // library matches by uuid and gives 0.
        int start = 0;
        for (PageSetEntity set : pageSetEntityList) {
            if (set == pageSetEntity) {
                return start;
            }
            start += set.getPages().size();
        }
        return -1;
    }

    /** The set showing at a pager position. */
    public PageSetEntity getPageSet(int position) {
        for (PageSetEntity set : pageSetEntityList) {
            if (position < set.getPages().size()) {
                return set;
            }
            position -= set.getPages().size();
        }
        return null;
    }

    private View getPage(int position) {
        PageSetEntity set = getPageSet(position);
        return set.getPages().get(position - getPageSetStartPosition(set));
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : pageSetEntityList) {
            count += set.getPages().size();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = getPage(position);
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
