/*
 * Keeps tabs in insertion order and hands out an iterator over the live list, so removals through
 * it change the registry.
 */
package ui.tab.registry;

import ui.tab.TabItem;

import util.iterable.ItemIterable;
import util.iterable.ItemIterator;

import java.util.ArrayList;
import java.util.List;

public class TabRegistry implements ItemIterable<TabItem> {

    private List<TabItem> tabs = new ArrayList<>();

    /**
     * Removing first keeps one entry per equal tab and moves a re-added tab to the end: [A, B]
     * plus A gives [B, A].
     */
    public void addTab(TabItem item){
        tabs.remove(item);
        tabs.add(item);
    }

    public void removeTab(TabItem item){
        tabs.remove(item);
    }

    public ItemIterator<TabItem> iterator(){
        return new TabIterator(tabs);
    }

    public static class TabIterator implements ItemIterator<TabItem> {

        private List<TabItem> tabs;
        private int index = 0;

        public TabIterator(List<TabItem> tabs){
            this.tabs = tabs;
        }

        @Override
        public TabItem next() {
            return tabs.get(index++);
        }

        @Override
        public boolean hasNext() {
            return tabs == null?false:index < tabs.size();
        }

        @Override
        public void remove() {
            // Deletes the item last returned and steps the index back: after two next() calls,
            // index 2 drops element 1 and becomes 1.
            if(index > 0 && index <= tabs.size()){
                tabs.remove(--index);
            }
        }
    }
}
