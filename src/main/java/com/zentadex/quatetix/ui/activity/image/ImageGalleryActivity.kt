/*
 * Shows a full-screen, swipeable gallery of the image strings passed in the "images" extra. It
 * opens at the page given by the "index" extra and closes when the adapter reports an image click.
 */
package com.zentadex.quatetix.ui.activity.image

import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.adapter.ImageGalleryAdapter
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.utils.SystemUiUtils

class ImageGalleryActivity : BaseActivity() {

    @BindView(R.id.vp_gallery)
    lateinit var mGalleryViewPager: ViewPager

    /**
     * Null when the intent carries no "images" list.
     */
    private var mImages: List<String>? = null
    private var mIndex: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_image_gallery

    override fun getPageName() = "大图"

    override fun initContentView() {
        // Reads mImages and mIndex, so initData must already have run; a null list is passed to
        // the adapter unchanged.
        val imageGalleryAdapter = ImageGalleryAdapter(this@ImageGalleryActivity, mImages)
        imageGalleryAdapter.setCallback(object : ImageGalleryAdapter.OnImageClickListener {
            override fun onImageClick() {
                ActivityNavigator.finishCurrentActivity()
            }
        })
        mGalleryViewPager.adapter = imageGalleryAdapter
        mGalleryViewPager.currentItem = mIndex
    }

    override fun initData() {
        super.initData()
        val intent = getIntent()
        mImages = intent.getStringArrayListExtra("images")
        // Defaults to the first page when no index is given.
        mIndex = intent.getIntExtra("index", 0)
    }

    override fun initNavigation() {
        SystemUiUtils.setImmersiveSticky(this)
    }
}
