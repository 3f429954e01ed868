/*
 * Shows one product and wires its controls to ProductDetailPresenter, which answers through the
 * View methods here. initUI reads the product and category from the host activity's intent, sets
 * up four horizontal lists, subscribes to image clicks on the RxBus and binds the buttons. Then it
 * starts the loads: details, catalog prices, cart lines, earlier orders and feedback options, plus
 * liked, bought and similar products only when online. The presenter's answers fill fields kept
 * here, such as catalog prices, feedback options and the previous/next uuids, which later clicks
 * read. Moving to another product or opening images goes through the host ProductDetailActivity.
 */
package com.valbelix.ordermgmt.ui.components.productdetail

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.events.ProductImageClickEvent
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.DesignFeedbackOption
import com.valbelix.ordermgmt.models.ProductImageDetail
import com.valbelix.ordermgmt.models.Siblings
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartDialogFragment
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.orders.order_qty_view.OrderQtyViewDialogFragment
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * One product: image slider, colour siblings, prices, add to cart, like, feedback, previous and
 * next, what was already ordered, and liked / bought / similar products.
 */
class ProductDetailFragment : BaseFragment<ProductDetailContract.View, ProductDetailContract.Presenter>(),
    ProductDetailContract.View, MyDialogCloseListener {

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Read once in initUI; another product arrives in a new fragment that the activity swaps in,
     * not by changing this field.
     */
    private var product: StyleMaster? = null
    private var category: Category? = null
    private var catalogPriceList: List<CatalogPriceItem> = listOf()
    private var feedbackOptions: List<DesignFeedbackOption> = listOf()
    /**
     * First is the previous uuid, second the next one; an empty or null value means there is no
     * neighbour and that arrow is hidden.
     */
    private var prevAndNext: Pair<String, String>? = null
    /**
     * Disposed in onDestroyView, so image-click events stop reaching this fragment once its view
     * is gone.
     */
    private var imageClicks: Disposable? = null
    private var progress: Progress? = null
    /**
     * Built with the fragment and attached to their lists in initUI; a sibling tap goes to the
     * presenter, and a tap in the other three opens that product through the host activity.
     */
    private val siblingsAdapter = SiblingsAdapter { productDetailPresenter.onSiblingSelect(it) }
    private val likedAdapter = ProductLikedAdapter { navigateToProductDetails(it) }
    private val boughtAdapter = ProductLikedAdapter { navigateToProductDetails(it) }
    private val similarAdapter = ProductLikedAdapter { navigateToProductDetails(it) }

    override fun initPresenter(): ProductDetailContract.Presenter {
        return productDetailPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_product_detail
    }

    override fun initUI() {
        val intent = requireActivity().intent
        // Null when the extra is absent; the presenter's loads then return early on the null
        // product or uuid.
        product = intent.getSerializableExtra(Constants.productKey) as StyleMaster?
        category = intent.getSerializableExtra(Constants.categoryKey) as Category?
        val uuid = product?.uuid
        horizontal(R.id.rcvSiblings, siblingsAdapter)
        horizontal(R.id.rcvLiked, likedAdapter)
        horizontal(R.id.rcvBought, boughtAdapter)
        horizontal(R.id.rcvSimilar, similarAdapter)
        // Events are handled on the main thread because the handler starts an activity.
        imageClicks = rxBus.listen(ProductImageClickEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onProductImageClick(it) }
        rootView.findViewById<Button>(R.id.btnAddToCart).apply {
            // Status 1 is a category closed for booking.
            setVisible(intent.getIntExtra("addToCartStatus", 0) != 1)
            setOnClickListener { showEditCartDialogFragment() }
        }
        // Like and dislike send the uuid captured at the start of initUI.
        rootView.findViewById<View>(R.id.tvLike).setOnClickListener { productDetailPresenter.setLikedStatus(uuid) }
        rootView.findViewById<View>(R.id.tvDislike).setOnClickListener { productDetailPresenter.setDisLikedStatus(uuid) }
        rootView.findViewById<View>(R.id.tvPrevious).setOnClickListener {
            // Does nothing until updatePreviousAndNext has stored a non-empty uuid.
            prevAndNext?.first?.takeIf { it.isNotEmpty() }?.let { productDetailPresenter.getStylecodeDetails(it) }
        }
        rootView.findViewById<View>(R.id.tvNext).setOnClickListener {
            prevAndNext?.second?.takeIf { it.isNotEmpty() }?.let { productDetailPresenter.getStylecodeDetails(it) }
        }
        rootView.findViewById<View>(R.id.btnFeedback).setOnClickListener {
            // Position 0 is the "Select" placeholder.
            val position = rootView.findViewById<Spinner>(R.id.spFeedback).selectedItemPosition
            // feedbackOptions is the same list the spinner shows, so a position indexes it
            // directly; with no options loaded, the position is below 1 and the toast is shown.
            if (position > 0) productDetailPresenter.addFeedback(feedbackOptions[position])
            else showToast(getString(R.string.select_feedback))
        }
        // Listeners and adapters are set up before these loads, so any answer finds its views
        // ready.
        productDetailPresenter.getProductDetails(product)
        productDetailPresenter.getCatalogPriceList(uuid, intent.getBooleanExtra(Constants.isFromQrCodeKey, false))
        productDetailPresenter.getCartItems(uuid)
        productDetailPresenter.getOrderDetailsByCatalogUid(uuid)
        productDetailPresenter.getFeedBackOptions()
        // Offline, these three loads are skipped and showProducts never runs for those sections.
        if (isInternetAvailable()) {
            productDetailPresenter.getLikedProducts(uuid)
            productDetailPresenter.getBoughtProducts(uuid)
            productDetailPresenter.getSimilarProducts(uuid)
        }
    }

    /**
     * Gives one product strip a horizontal, left-to-right layout and its adapter.
     */
    private fun horizontal(id: Int, adapter: RecyclerView.Adapter<*>) {
        rootView.findViewById<RecyclerView>(id).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
    }

    override fun onDestroyView() {
        imageClicks?.dispose()
        super.onDestroyView()
    }

    override fun updateStyleMasterDetails(it: StyleMaster?) {
        // A null product leaves the fields as they were.
        it ?: return
        text(R.id.tvProductCode, it.code)
        text(R.id.tvDescription, it.description)
        // Both prices get the cached currency symbol in front of the AppUtils formatting.
        text(R.id.tvPrice, "${CacheUtils.currencySymbol}${AppUtils.getFormattedPrice(it.price)}")
        text(R.id.tvNetPrice, "${CacheUtils.currencySymbol}${AppUtils.getFormattedPrice(it.netPrice)}")
    }

    private fun text(id: Int, value: String?) {
        rootView.findViewById<TextView>(id).text = value
    }

    override fun updateProducts(productImages: List<ProductImageDetail>, subCatUid: String?) {
        // A new pager adapter replaces the old one each time the image list changes.
        rootView.findViewById<ViewPager>(R.id.vpProductImages).adapter =
            ProductSlidingAdapter(requireContext(), productImages, rxBus, subCatUid ?: "")
    }

    override fun setSiblingsAdapter(siblings: List<Siblings>, selectedPos: Int) {
        siblingsAdapter.mList = siblings
        siblingsAdapter.notifyDataSetChanged()
    }

    // A colour sibling shows its own image in the slider.
    override fun showSiblingProduct(it: Siblings) {
        // A sibling with no image leaves the slider as it is; otherwise the slider holds just that
        // image, with the current product's new and must-buy flags.
        it.img?.let { img -> updateProducts(listOf(ProductImageDetail(img, product?.isNew, product?.mustBuy)), product?.subCatUid) }
    }

    override fun setCatalogPriceList(catalogPriceList: List<CatalogPriceItem>) {
        // Kept only to pass to the add or edit cart dialog.
        this.catalogPriceList = catalogPriceList
    }

    override fun updateAddCartBtnText(opType: Int) {
        // 0 means the product has no cart lines; the presenter sends 1 when it has some.
        rootView.findViewById<Button>(R.id.btnAddToCart).setText(if (opType == 0) R.string.add_to_cart else R.string.edit_cart)
    }

    override fun updatePreviousAndNext(it: Pair<String, String>?) {
        prevAndNext = it
        // Each arrow shows only when its uuid is non-empty; a null pair hides both.
        rootView.findViewById<View>(R.id.tvPrevious).setVisible(!it?.first.isNullOrEmpty())
        rootView.findViewById<View>(R.id.tvNext).setVisible(!it?.second.isNullOrEmpty())
    }

    override fun setFeedbackOptionsSpData(allFeedBackOptions: ArrayList<DesignFeedbackOption>) {
        // Stored so the feedback button can map a spinner position back to an option; an option
        // with null text shows as a blank row.
        feedbackOptions = allFeedBackOptions
        rootView.findViewById<Spinner>(R.id.spFeedback).adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_dropdown_item, allFeedBackOptions.map { it.option ?: "" })
    }

    override fun showAlreadyOrderedDetails(it: List<OrderDetail>) {
        rootView.findViewById<TextView>(R.id.tvAlreadyOrdered).apply {
            setVisible(true)
            // Sums the quantity over all lines, counting a null quantity as 0; for example lines
            // of 5, null and 3 show 8.
            text = getString(R.string.already_ordered, it.sumOf { od -> od.qty ?: 0 })
            // Only the first order line goes to the presenter; the presenter calls this method
            // only with a non-empty list, so first() always has an element.
            setOnClickListener { _ -> productDetailPresenter.getOrderQtyAndSize(product?.uuid, it.first()) }
        }
    }

    override fun showSizeAndQty(orderQtyList: ArrayList<CartSizeSet>, od: OrderDetail) {
        // Shown through the activity's fragment manager under the tag ViewOrders.
        OrderQtyViewDialogFragment.newInstance(orderQtyList, od).show(requireActivity().supportFragmentManager, "ViewOrders")
    }

    override fun updateLikedProducts(it: List<StyleMaster>) = showProducts(R.id.llLiked, likedAdapter, it)

    override fun updateBoughtProducts(it: List<StyleMaster>) = showProducts(R.id.llBought, boughtAdapter, it)

    override fun updateSimilarProducts(products: List<StyleMaster>) = showProducts(R.id.llSimilar, similarAdapter, products)

    /**
     * The section is hidden for an empty list, so a failed load, which the presenter turns into an
     * empty list, also hides it.
     */
    private fun showProducts(section: Int, adapter: ProductLikedAdapter, products: List<StyleMaster>) {
        adapter.productList = products
        adapter.notifyDataSetChanged()
        rootView.findViewById<View>(section).setVisible(products.isNotEmpty())
    }

    override fun showEditCartDialogFragment() {
        // A local val lets the null check smart-cast category; a mutable property cannot be
        // smart-cast.
        val category = category
        if (product == null || category == null) {
            showError()
            return
        }
        // This fragment is the close listener, so closing the dialog calls handleDialogClose.
        AddOrEditCartDialogFragment.newInstance(product, category, catalogPriceList, ArrayList(), this)
            .show(requireActivity().supportFragmentManager, "AddCart")
    }

    override fun handleDialogClose() {
        // Reloads the cart lines after the dialog closes, so the button text can switch between
        // add and edit.
        productDetailPresenter.getCartItems(product?.uuid)
    }

    /**
     * Requires the host to be ProductDetailActivity, which puts the chosen product on its intent
     * and swaps in a new fragment.
     */
    override fun navigateToProductDetails(product: StyleMaster) {
        (activity as ProductDetailActivity).navigateToProductDetailScreen(this, product)
    }

    /**
     * The event's image list is copied into a mutable list for the activity, which opens the image
     * screen.
     */
    override fun onProductImageClick(productImageClickEvent: ProductImageClickEvent) {
        (activity as ProductDetailActivity).navigateToProductImageScreen(this, productImageClickEvent.position,
            productImageClickEvent.productImagesList.toMutableList(), productImageClickEvent.subcatUID)
    }

    override fun showToast(s: String) {
        activity?.toast(s)
    }

    override fun showError() {
        activity?.toast(getString(R.string.something_went_wrong))
    }

    override fun showError(msg: String) {
        activity?.toast(msg)
    }

    override fun showProgress() {
        if (progress == null) progress = Progress(context, R.string.please_wait)
        progress?.show()
    }

    override fun hideProgress() {
        progress?.dismiss()
    }
}
