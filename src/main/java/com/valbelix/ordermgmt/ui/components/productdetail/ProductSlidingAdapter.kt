/*
 * Supplies ViewPager pages for a product's media, one per ProductImageDetail. Each page is
 * inflated in instantiateItem, added to the container, and removed again in destroyItem. 3D
 * (.html) and video (.mp4) entries show placeholder drawables, other URLs load through Glide, and
 * new and must-buy badges follow each entry's flags. Tapping a page publishes a
 * ProductImageClickEvent on the RxBus with the page position, every entry's URL and the
 * sub-category uid. No pager state is saved or restored.
 */
package com.valbelix.ordermgmt.ui.components.productdetail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.events.ProductImageClickEvent
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.ProductImageDetail
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.RxBus

import javax.inject.Inject

class ProductSlidingAdapter @Inject constructor(private val context: Context,
                                                private val imageModelArrayList: List<ProductImageDetail>,
                                                private val rxBus: RxBus,
                                                private val subCatUid: String?)
    : PagerAdapter() {

    private val inflater:LayoutInflater = LayoutInflater.from(context)
    /**
     * Read once at construction, so a base URL cached later is not seen by this adapter.
     */
    val baseImageUrl = CacheUtils.getBaseImageUrl()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return imageModelArrayList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.item_product_detail_slider, view, false)
        val imageView = imageLayout!!.findViewById<View>(R.id.ivProductDetail) as ImageView
        val ivMustBuy = imageLayout.findViewById<View>(com.valbelix.ordermgmt.re.R.id.ivMustBuy) as ImageView
        val ivNew = imageLayout.findViewById<View>(com.valbelix.ordermgmt.re.R.id.ivIsNew) as ImageView
        val productDetail = imageModelArrayList[position]

        var imgUrl = productDetail.url
        // An empty URL matches no branch, so the image view stays as inflated.
        if(imgUrl.isNotEmpty() && imgUrl.endsWith(".html"))
            imageView.setImageResource(R.drawable.three_d_view)
        else if(imgUrl.isNotEmpty() && imgUrl.endsWith(".mp4"))
            imageView.setImageResource(R.drawable.viedeo_play)
        else if(imgUrl.isNotEmpty()){
            if(!imgUrl.startsWith("http")){
                // For example, a relative "p/1.jpg" with base "B/" becomes "B/p/1.jpg". With no
                // base URL it becomes empty, and the page gets a random background colour instead.
                imgUrl = if(baseImageUrl != null) "$baseImageUrl$imgUrl" else ""
            }
            if(imgUrl.isNotEmpty()) {
                Glide.with(context)
                        .load(imgUrl)
                        .error(ColorDrawable(Color.parseColor(AppUtils.getRandomColor())))
                        .fitCenter()
                        .centerInside()
                        .into(imageView)
            }else{
                imageView.setBackgroundColor(Color.parseColor(AppUtils.getRandomColor()))
            }
        }

        // Only a flag value of exactly 1 shows a badge; any other value hides it.
        ivNew.setVisible((productDetail.isNew==1))
        ivMustBuy.setVisible((productDetail.isMustBuy==1))

        imageLayout.setOnClickListener {
            // The event carries the raw URLs from the model, so relative entries are not prefixed
            // with the base URL.
            val imageList = imageModelArrayList.map {
                 it.url
            }.toMutableList()
            rxBus.publish(ProductImageClickEvent(position,imageList,subCatUid!!))
        }
        view.addView(imageLayout, 0)
        return imageLayout
    }

    /**
     * instantiateItem returns the page view itself, so the match test is identity with that view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? = null
}
