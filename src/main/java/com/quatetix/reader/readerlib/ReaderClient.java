/*
 * Bundles the reader's collaborating components and wires them to one another. ReaderClientBuilder
 * collects them; build rejects a missing catalog, book data or layout component and fills five
 * others with defaults, then the constructor copies every field and offers eleven components to
 * initModules. Each one that implements ReaderComponent is attached to this client, so it can
 * reach the others through the getters. destroy hands twelve components to ViewUtils.destroyAll;
 * the context and plugin list are not included.
 */
package com.quatetix.reader.readerlib;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ui.util.ViewUtils;

import com.quatetix.reader.readerlib.pager.PageController;
import com.quatetix.reader.readerlib.pager.TouchListener;
import com.quatetix.reader.readerlib.support.EmptyPagerListener;
import com.quatetix.reader.readerlib.support.RectCache;
import com.quatetix.reader.readerlib.support.ReaderPageManager;
import com.quatetix.reader.readerlib.support.TextLineParser;

import event.EventBus;
import event.EventBusImpl;

import reader.paging.PagingStep;

import reader.api.BoundsProvider;
import reader.api.CatalogProvider;
import reader.api.DataSource2;
import reader.api.ModelUpdateListener;
import reader.api.PageBuilder;
import reader.api.PageDataConsumer;
import reader.api.PageDrawer;
import reader.api.PageLayouter;
import reader.api.ReaderComponent;
import reader.api.ReaderSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReaderClient {
    @NonNull
    private final Context context;
    @NonNull
    private final DataSource2 bookDataProvider;
    @NonNull
    private final CatalogProvider indexProvider;
    @NonNull
    private final PageLayouter dataProvider;
    @NonNull
    private final EventBus renderCache;
    @NonNull
    private final PageBuilder bookLoader;
    @NonNull
    private final ReaderSettings frameProvider;
    @NonNull
    private final TouchListener pagerGestureListener;
    @NonNull
    private final PageDataConsumer eventHandler;
    @NonNull
    private final PageDrawer pageRenderer;
    @NonNull
    private final PageController pageController;
    @NonNull
    private ModelUpdateListener readerListener;
    @NonNull
    private final BoundsProvider chapterDataSource;
    /**
     * Filled once from the builder's list; getExtraPlugins returns this same list, so changes made
     * through it are seen by every caller.
     */
    @NonNull
    private final List<PagingStep> extraPlugins = new ArrayList<>();

    /**
     * Calling this directly with a builder skips the null checks and defaults that build applies,
     * so fields may be null here.
     */
    public ReaderClient(ReaderClientBuilder builder) {
        context = builder.context;
        frameProvider = builder.frameProvider;
        bookLoader = builder.bookLoader;
        indexProvider = builder.indexProvider;
        bookDataProvider = builder.bookDataProvider;
        dataProvider = builder.dataProvider;
        chapterDataSource = builder.chapterDataSource;
        renderCache = builder.renderCache;
        pageRenderer = builder.pageRenderer;
        pageController = builder.pageController;
        readerListener = builder.readerListener;
        eventHandler = builder.eventHandler;
        extraPlugins.addAll(builder.extraPlugins);
        pagerGestureListener = builder.pagerGestureListener;
        // Runs after every field is assigned, so an attach call can already read any other
        // component through the getters. The gesture listener and the plugins are not passed, so
        // they are never attached.
        initModules(frameProvider, bookLoader, indexProvider, bookDataProvider, dataProvider, pageController, pageRenderer, chapterDataSource, renderCache, readerListener, eventHandler);
    }

    private void initModules(Object... objects) {
        if (null == objects || objects.length == 0) return;
        for (Object object : objects) {
            // Each attach is guarded on its own: a throwing component is logged and skipped, and
            // the rest are still attached.
            try {
                // null arguments and objects that are not ReaderComponent fail instanceof and are
                // skipped silently.
                if (object instanceof ReaderComponent) {
                    ((ReaderComponent) object).attach(this);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void destroy() {
        // Tears down the components in this order; the context and the plugin list are left alone.
        ViewUtils.destroyAll(
                frameProvider,
                indexProvider,
                bookDataProvider,
                dataProvider,
                bookLoader,
                chapterDataSource,
                readerListener,
                eventHandler,
                pageRenderer,
                pageController,
                pagerGestureListener,
                renderCache
        );
    }

    @NonNull
    public DataSource2 getBookDataProvider() {
        return bookDataProvider;
    }

    @NonNull
    public ReaderSettings getFrameProvider() {
        return frameProvider;
    }

    @NonNull
    public PageController getPageController() {
        return pageController;
    }

    @NonNull
    public PageDataConsumer getEventHandler() {
        return eventHandler;
    }

    @NonNull
    public PageLayouter getDataProvider() {
        return dataProvider;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public PageDrawer getPageRenderer() {
        return pageRenderer;
    }

    @NonNull
    public CatalogProvider getIndexProvider() {
        return indexProvider;
    }

    @NonNull
    public TouchListener getPagerGestureListener() {
        return pagerGestureListener;
    }

    @NonNull
    public PageBuilder getBookLoader() {
        return bookLoader;
    }

    @NonNull
    public List<PagingStep> getExtraPlugins() {
        return extraPlugins;
    }

    @NonNull
    public EventBus getRenderCache() {
        return renderCache;
    }

    @NonNull
    public BoundsProvider getChapterDataSource() {
        return chapterDataSource;
    }

    @NonNull
    public ModelUpdateListener getReaderListener() {
        return readerListener;
    }

    public static class ReaderClientBuilder {
        private Context context;
        private PageLayouter dataProvider;
        private EventBus renderCache;
        private PageBuilder bookLoader;
        private ReaderSettings frameProvider;
        private TouchListener pagerGestureListener;
        private CatalogProvider indexProvider;
        private DataSource2 bookDataProvider;
        private PageDataConsumer eventHandler;
        private PageDrawer pageRenderer;
        private PageController pageController;
        private ModelUpdateListener readerListener;
        private BoundsProvider chapterDataSource;
        private List<PagingStep> extraPlugins = new ArrayList<>();

        public ReaderClientBuilder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Appends in argument order and keeps duplicates; repeated calls accumulate rather than
         * replace.
         */
        public ReaderClientBuilder addPlugins(PagingStep... plugins) {
            Collections.addAll(extraPlugins, plugins);
            return this;
        }

        public ReaderClientBuilder bookDataProvider(DataSource2 dataProvider) {
            bookDataProvider = dataProvider;
            return this;
        }

        /**
         * The three required components are checked in this order, so only the first missing one
         * is named in the exception.
         */
        public ReaderClient build() {
            if (null == this.indexProvider) {
                throw new RuntimeException("indexProvider cannot be null");
            }
            if (null == this.bookDataProvider) {
                throw new RuntimeException("bookDataProvider cannot be null");
            }
            if (null == this.dataProvider) {
                throw new RuntimeException("dataProvider cannot be null");
            }
            // Only these five get defaults; frameProvider, eventHandler, pageRenderer and
            // readerListener stay null if never set.
            if (null == pageController) {
                pageController = new ReaderPageManager();
            }
            if (null == renderCache) {
                renderCache = new EventBusImpl();
            }
            if (null == bookLoader) {
                bookLoader = new TextLineParser();
            }
            if (null == chapterDataSource) {
                chapterDataSource = new RectCache();
            }
            if (null == pagerGestureListener) {
                pagerGestureListener = new EmptyPagerListener();
            }
            // The defaults are stored in the builder's own fields, so calling build a second time
            // yields a client that shares the same default ReaderPageManager, EventBusImpl and
            // other instances with the first.
            return new ReaderClient(this);
        }

        public ReaderClientBuilder frameProvider(ReaderSettings frameProvider) {
            this.frameProvider = frameProvider;
            return this;
        }

        public ReaderClientBuilder eventHandler(PageDataConsumer eventHandler) {
            this.eventHandler = eventHandler;
            return this;
        }

        public ReaderClientBuilder dataProvider(PageLayouter provider) {
            this.dataProvider = provider;
            return this;
        }

        public ReaderClientBuilder pageRenderer(PageDrawer pageRenderer) {
            this.pageRenderer = pageRenderer;
            return this;
        }

        public ReaderClientBuilder indexProvider(CatalogProvider indexProvider) {
            this.indexProvider = indexProvider;
            return this;
        }

        public ReaderClientBuilder pagerGestureListener(TouchListener listener) {
            this.pagerGestureListener = listener;
            return this;
        }

        public ReaderClientBuilder bookLoader(PageBuilder loader) {
            this.bookLoader = loader;
            return this;
        }

        public ReaderClientBuilder chapterDataSource(BoundsProvider chapterDataSource) {
            this.chapterDataSource = chapterDataSource;
            return this;
        }

        public ReaderClientBuilder readerListener(ModelUpdateListener readerListener) {
            this.readerListener = readerListener;
            return this;
        }
    }
}
