/*
 * Wires a virtual-view context to a RecyclerView. The constructor creates the layout manager, the
 * VafContext with the given image loader, and its initialized ViewManager. bindView must then
 * attach a RecyclerView before content can show. Binary templates load through the ViewManager,
 * and click and exposure listeners are registered on the context's event manager. Below API 21, an
 * inner callback orders child drawing by zIndex.
 */
package com.tmall.wireless.tangram3;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.extend.InnerRecycledViewPool;
import com.tmall.wireless.tangram.util.Preconditions;
import com.tmall.wireless.tangram3.core.protocol.OnClickListener;
import com.tmall.wireless.tangram3.core.protocol.OnExposureListener;
import com.tmall.wireless.tangram3.dataparser.ElementAdapter;
import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.framework.ViewManager;
import com.tmall.wireless.vaf.virtualview.Helper.ImageLoader;

import java.util.Arrays;

public class Tangram3Engine implements ITangramEngine {

    private Context mContext;
    private VafContext mVafContext;
    private ViewManager mViewManager;
    private RecyclerView mContentView;
    /**
     * Shared by the bound RecyclerView and the adapter, and kept across rebinds.
     */
    private final VirtualLayoutManager mLayoutManager;
    /**
     * Created on the first bind and reused for any later RecyclerView.
     */
    private ElementAdapter mElementAdapter;


    public Tangram3Engine(@NonNull Context context, @NonNull ImageLoader.IImageLoaderAdapter imageLoaderAdapter) {
        mContext = context;
        mLayoutManager = new VirtualLayoutManager(mContext);
        init(imageLoaderAdapter);
    }

    private void init(ImageLoader.IImageLoaderAdapter imageLoaderAdapter) {
        mVafContext = new VafContext(mContext.getApplicationContext());
        mVafContext.setImageLoaderAdapter(imageLoaderAdapter);
        mViewManager = mVafContext.getViewManager();
        mViewManager.init(mContext.getApplicationContext());
    }

    @Override
    public void bindView(@NonNull RecyclerView view) {
        Preconditions.checkArgument(view != null, "view must not be null");
        // Detaches a previously bound view so that it stops using the shared layout manager and
        // adapter.
        if (mContentView != null) {
            mContentView.setAdapter(null);
            mContentView.setLayoutManager(null);
        }
        mContentView = view;
        mContentView.setLayoutManager(mLayoutManager);
        if (mElementAdapter == null) {
            mElementAdapter = new ElementAdapter(mContext, mLayoutManager);
        }
        if (mContentView.getRecycledViewPool() != null) {
            mContentView.setRecycledViewPool(new InnerRecycledViewPool(mContentView.getRecycledViewPool()));
        }
        mContentView.setAdapter(mElementAdapter);
        // Below API 21 children are drawn in the order chosen by DrawingOrderCallback, which sorts
        // them by zIndex.
        if (Build.VERSION.SDK_INT < 21) {
            mContentView.setChildDrawingOrderCallback(new DrawingOrderCallback());
        }
    }

    @Override
    public void unbindView() {
        if (mContentView != null) {
            mContentView.setAdapter(null);
            mContentView.setLayoutManager(null);
            mContentView = null;
        }
    }

    @Override
    public void setPageXml(byte[] xmlData) {
        // Loads a binary template buffer synchronously with true as the extra flag, whereas
        // register uses the single-argument form.
        mViewManager.loadBinBufferSync(xmlData, true);
    }

    @Override
    public void register(byte[] xmlData) {
        mViewManager.loadBinBufferSync(xmlData);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Event id 0 holds the click listener and id 1 the exposure listener in the event manager.
        mVafContext.getEventManager().register(0, onClickListener);
    }

    @Override
    public void setOnExposureListener(OnExposureListener onExposureListener) {
        mVafContext.getEventManager().register(1, onExposureListener);
    }


    /**
     * Keeps scratch arrays of z-index values and child positions that grow on demand and are
     * zeroed after each lookup.
     */
    private class DrawingOrderCallback implements RecyclerView.ChildDrawingOrderCallback {

        int[] drawOrder = new int[32];
        int[] zIndexValues = new int[32];

        /**
         * Returns a copy twice as long with the old values at the front, or null for null input.
         */
        private int[] doubleIndex(int[] arr) {
            if (arr == null) {
                return null;
            }

            int[] newArr = new int[arr.length * 2];
            System.arraycopy(arr, 0, newArr, 0, arr.length);
            return newArr;
        }

        private void clearIndex(int[] arr) {
            if (arr == null) {
                return;
            }

            Arrays.fill(arr, 0);
        }

        int partition(int[] A, int[] B, int p, int r) {

            int x = A[p];
            int y = B[p];

            while (p < r) {
                while (p < r && A[r] > x) {
                    r--;
                }
                A[p] = A[r];
                B[p] = B[r];

                while (p < r && A[p] <= x) {
                    p++;
                }
                A[r] = A[p];
                B[r] = B[r];
            }
            A[p] = x;
            B[p] = y;
            return p;
        }

        /**
         * Sorts A ascending between the inclusive bounds p and r by recursing on each side of the
         * pivot slot that partition returns.
         */
        void quickSort(int[] A, int[] B, int p, int r) {
            if (p < r) {
                int q = partition(A, B, p, r);
                quickSort(A, B, p, q - 1);
                quickSort(A, B, q + 1, r);
            }
        }

        /**
         * Sorts the first length entries of arr ascending and applies every swap to order as well;
         * it swaps only on strict less-than, so equal values keep their relative order.
         */
        void bubbleSort(int[] arr, int[] order, int length) {
            for (int i = 0; i < length - 1; i++) {
                for (int j = length - 1; j > i; j--) {
                    if (arr[j] < arr[j - 1]) {
                        int temp = arr[j];
                        arr[j] = arr[j - 1];
                        arr[j - 1] = temp;

                        int order_temp = order[j];
                        order[j] = order[j - 1];
                        order[j - 1] = order_temp;
                    }
                }
            }
        }

        @Override
        public int onGetChildDrawingOrder(int childCount, int i) {

            // Doubles both arrays together until every child fits; for example, 40 children grow
            // them from 32 to 64 entries.
            while (zIndexValues.length < childCount) {
                zIndexValues = doubleIndex(zIndexValues);
                drawOrder = doubleIndex(drawOrder);
            }

            for (int j = 0; j < childCount; j++) {

                View child = mContentView.getChildAt(j);
                if (child != null) {
                    VirtualLayoutManager.LayoutParams layoutParams = (VirtualLayoutManager.LayoutParams) child.getLayoutParams();
                    // The cast requires VirtualLayoutManager layout params on every child, and a
                    // missing child counts as zIndex 0.
                    zIndexValues[j] = layoutParams.zIndex;
                } else {
                    zIndexValues[j] = 0;
                }

                drawOrder[j] = j;
            }

            // sort children by zIndex, carrying their original positions along
            bubbleSort(zIndexValues, drawOrder, childCount);

            // After sorting, drawOrder[i] is the original index of the child drawn i-th; for
            // example, zIndex values 2, 0, 1 sort to order 1, 2, 0, so i = 0 returns child 1.
            int childIndex = drawOrder[i];

            // The arrays keep their grown size, and each call recomputes the whole order from
            // scratch.
            clearIndex(zIndexValues);
            clearIndex(drawOrder);

            return childIndex;
        }
    }
}
