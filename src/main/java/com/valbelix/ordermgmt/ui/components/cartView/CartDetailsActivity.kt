/*
 * Shows the cart's order items in a list with total quantity, total price and total net price, and
 * lets the user filter, select, delete, scan a barcode or edit items. Work is routed through
 * cartPresenter, which calls back into the view methods here. Every onResume, item removal and
 * edit-dialog close reloads the cart through getCartItems, and the result comes back through
 * setToAdapter. Editing is a chain of calls that must run in order: editCart stores product,
 * setCategory stores category, setCatalogPrice stores catalogPriceList, and
 * updateStyleMasterDetails stores styleMaster and then opens the edit dialog.
 */
package com.valbelix.ordermgmt.ui.components.cartView

import android.app.Activity
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView

import com.google.android.gms.vision.barcode.Barcode
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.barcodeScanner.BarcodeReaderActivity
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.events.ScanCompleted
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.CartItem
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartDialogFragment
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageViewDialogFragment
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils

import kotlinx.android.synthetic.main.activity_cart_view.*

import java.io.Serializable

import javax.inject.Inject

class CartDetailsActivity : BaseActivity<CartDetailsContract.View, CartDetailsContract.Presenter>(),
    CartDetailsContract.View, MyDialogCloseListener, ScanCompleted {

    @Inject
    lateinit var cartPresenter: CartDetailsPresenter

    /**
     * Read from the launch intent and passed back to the presenter on every reload; both stay null
     * if the extras are absent.
     */
    private var cartItemObj: CartItemObj? = null
    private var selectedType: String? = null

    private lateinit var progress: Progress
    private lateinit var cartDetailsAdapter: CartDetailsAdapter
    /**
     * These four lateinit fields are filled only by the edit chain; reading one before its step
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var catalogPriceList: List<CatalogPriceItem>
    private lateinit var category: Category
    private lateinit var product: CartOrderItem
    private lateinit var styleMaster: StyleMaster
    private var isFirstTimeScan: Boolean = true
    /**
     * Request code that onActivityResult matches to recognise a result from the barcode scanner.
     */
    private val barcodeCaptureCode = 1208

    override fun getLayoutResId(): Int = R.layout.activity_cart_view

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter() = cartPresenter

    override fun initUI() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.cart_details)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        progress = Progress(this, R.string.please_wait)
        // The refresh flag is cleared when the screen opens and set to true again in
        // handleDialogClose after an edit.
        CacheUtils.setRefreshRequired(false)
        // A missing extra gives null, but an extra of another type throws ClassCastException on
        // this cast.
        cartItemObj = intent?.getSerializableExtra("CartItemObj") as CartItemObj?
        selectedType = intent?.getStringExtra("selectedType")
        // A row tap goes to the presenter, which answers through onProductSelected with the
        // updated item for that position.
        cartDetailsAdapter = CartDetailsAdapter { product: CartOrderItem, position: Int ->
            cartPresenter.onProductSelected(product, position)

        }
        rcvCartView.adapter = cartDetailsAdapter
        cartDetailsAdapter.removeClick = { product: CartOrderItem, position: Int ->
            cartPresenter.removeFromCart(product, position)
        }
        cartDetailsAdapter.editClick = { product: CartOrderItem, position: Int ->
            cartPresenter.editCart(product, position)
        }

        cartDetailsAdapter.showProductImage = { product: CartOrderItem, position: Int ->
            showCartProductImage(product)
        }

        ivDelete.setOnClickListener {
            cartPresenter.onDeletedClicked()
        }
        ivSelectAll.setOnClickListener {
            cartPresenter.onSelectAll()
        }
        initSearchView()

        ivScan.setVisible(true)
        searchView.setVisible(true)
        ivSelectAll.setVisible(true)
        ivScan.setOnClickListener {
            openBarcodeScanner()
        }
    }

    override fun openBarcodeScanner() {
        val intent = BarcodeReaderActivity.getLaunchIntent(this, true, false)
        startActivityForResult(intent, barcodeCaptureCode)
        isFirstTimeScan = false
        ivDelete.setVisible(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any non-OK result, such as a cancelled scan, returns before super is called.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == barcodeCaptureCode) {
            if (data != null) {
                val barcode: Barcode? =
                    data.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE)
                // A missing or empty raw value shows the invalid-barcode toast, while a null data
                // intent is ignored without any message.
                if (barcode?.rawValue != null && barcode.rawValue.isNotEmpty()) {
                    cartPresenter.getProduct(barcode.rawValue)
                } else
                    showToast(getString(R.string.invalid_barcode))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Barcodes delivered through the ScanCompleted callback take the same product lookup path as a
     * result from the scanner activity.
     */
    override fun onScanCompleted(code: String) {
        cartPresenter.getProduct(code)
    }


    private fun initSearchView() {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Filters on every keystroke; returning false leaves the SearchView's default
                // handling in place.
                cartDetailsAdapter.filter.filter(newText)
                return false
            }
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
        // While the search field is expanded, the scan, select-all and delete icons are hidden so
        // they do not crowd the toolbar.
        searchView.setOnSearchClickListener {
            toggleScanIcon(false)
        }

        searchView.setOnCloseListener {
            toggleScanIcon(true)
            // Returning false lets the SearchView collapse as it normally would.
            false
        }
    }

    private fun toggleScanIcon(isShow: Boolean) {
        ivScan.setVisible(isShow)
        ivSelectAll.setVisible(isShow)
        if (isShow) {
            // On restore, delete comes back only if at least one item is still selected.
            ivDelete.setVisible(cartDetailsAdapter.cartList.any { it.isSelected })
        } else {
            ivDelete.setVisible(false)
        }
    }
    private fun showCartProductImage(product: CartOrderItem) {
        // A null, empty or whitespace-only imageUid skips the dialog, which is why the !! on the
        // next line cannot fail.
        if (!product.imageUid?.trim().isNullOrEmpty()) {
            val dialogFragment = ProductImageViewDialogFragment.newInstance(product.imageUid!!, product.code,product.subCatUid)
            dialogFragment.show(supportFragmentManager, "ImageView")
        }
    }

    override fun showDeleteCartAlert() {
        var dialog: AlertDialog
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Remove from cart")
        builder.setMessage(getString(R.string.do_you_want_to_remove))
        // Hands the adapter's whole list to the presenter; the isSelected flags on its items mark
        // which ones were chosen.
        builder.setPositiveButton(R.string.remove) { dialog, which ->
            cartPresenter.removeSelectedFromCart(cartDetailsAdapter.cartList)
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Works as a toggle. If fewer than all items are selected, every item becomes selected; if all
     * are already selected, each flag is flipped, which clears them all. For example, 3 items with
     * 1 selected gives 3 selected, and a second press gives 0.
     */
    override fun selectAllForDeletion() {
        val cartList = cartDetailsAdapter.cartList
        val updatedList = ArrayList<CartOrderItem>()
        val selectedCount = cartList.filter { it.isSelected }

        if (!cartList.isNullOrEmpty()) {
            if (selectedCount.size < cartDetailsAdapter.cartList.size) {
                cartList.forEach {
                    it.isSelected = true
                    updatedList.add(it)
                }
            } else {
                cartList.forEach {
                    it.isSelected = !it.isSelected
                    updatedList.add(it)
                }
            }
        }
        // The same objects go back into the same list instance that the adapter holds, so the
        // adapter's reference stays valid.
        cartList.clear()
        cartList.addAll(updatedList)
        cartDetailsAdapter.notifyDataSetChanged()
        ivDelete.setVisible(cartList.find { it.isSelected } != null)
    }

    override fun updateSizeSet(list: List<CartSizeSet>) {
        super.updateSizeSet(list)
    }

    override fun updateCartProducts(
        cartProducts: List<StyleMaster>,
        orderItems: List<OrderItem>
    ) {
        var itemMrp = 0.0
        // The !! throws if any product has a null RetailPrice1.
        cartProducts.map { it.RetailPrice1 }.forEach { itemMrp += it!! }
        tvTotalMrp.text =
            CacheUtils.getCurrencySymbol() + AppUtils.getFormattedPrice(
                itemMrp
            )

        // Adds up qty for each distinct uuid in the order of first appearance. Items A(2), B(1),
        // A(3) give uuids [A, B] and sums [5, 1]. The loop below matches these sums to
        // cartProducts by index, so both lists must be in the same order and the same length.
        val styleMasterUuids =
            orderItems.map { it.uuid!! }.distinct()
        val itemsGroupedByStyleMasterUuid = orderItems.groupBy { it.uuid }
        val itemsTotalQtyAggregated = ArrayList<Int>()
        styleMasterUuids.forEachIndexed { index, s ->
            var sum = 0
            itemsGroupedByStyleMasterUuid[s].orEmpty().forEach {
                sum += it.qty!!
            }
            itemsTotalQtyAggregated.add(sum)
        }
        val cartItemList = ArrayList<CartItem>()
        cartProducts.forEachIndexed { index, styleMaster ->
            cartItemList.add(
                CartItem(
                    0,
                    styleMaster.StyleCode,
                    styleMaster.description,
                    styleMaster.RetailPrice1,
                    itemsTotalQtyAggregated[index],
                    styleMaster.imageUid,
                )
            )
        }

        ivDelete.setVisible(cartItemList.isNotEmpty() && cartDetailsAdapter.cartList.any { it.isSelected })
    }

    override fun setToAdapter(it: ArrayList<CartOrderItem>) {

        // cartList and tempCartList are set to the same list instance.
        cartDetailsAdapter.cartList = it
        cartDetailsAdapter.tempCartList = it
        cartDetailsAdapter.notifyDataSetChanged()

        // A null quantity, price or net price counts as 0. For example, items with qtyMultiplied 2
        // and null give a total of 2.
        val totalQty = it.sumOf { item -> item.qtyMultiplied ?: 0 }
        tvTotalQty.text = totalQty.toString()
        val totalMrp = it.sumOf { item -> item.price ?: 0.0 }
        tvTotalMrp.text =
            CacheUtils.getCurrencySymbol() + AppUtils.getFormattedPrice(
                totalMrp
            )

        val totalNetPrice = it.sumOf { item -> item.totalNetPrice ?: 0.0 }
        tvTotalNetPrice.text =
            CacheUtils.getCurrencySymbol() + AppUtils.getFormattedPrice(
                totalNetPrice
            )

        // An empty cart hides the delete icon and the totals row.
        if (it.isEmpty())
            ivDelete.setVisible(false)
        llTotal.setVisible(it.isNotEmpty())
    }

    override fun showNoData() {
        tvNoData.setVisible(true)
        llTotal.setVisible(false)
        rcvCartView.setVisible(false)
        ivDelete.setVisible(false)
        ivSelectAll.setVisible(false)
    }

    override fun showToast(msg: String) {
        toast(msg)
    }

    override fun setCategory(it: Category?) {
        // Throws if the category is null; product must already be set by editCart, because its
        // catalogUid drives the next step.
        category = it!!
        cartPresenter.getCatalogPrice(product.catalogUid)
    }

    override fun setCatalogPrice(catalogPrice: List<CatalogPriceItem>) {
        catalogPriceList = catalogPrice
        // The next step of the edit chain; its result arrives through updateStyleMasterDetails.
        cartPresenter.getLocalOrRemoteStyleMasterDetails(product.catalogUid)


    }

    /**
     * Entry point of the edit chain; the product is stored because the later steps read it.
     */
    override fun editCart(product: CartOrderItem, position: Int) {
        this.product = product
        cartPresenter.getCategory(product.subCatUid)
    }

    override fun onProductSelected(
        product: CartOrderItem,
        position: Int
    ) {
        val list = cartDetailsAdapter.cartList
        val item = list[position]
        list.remove(item)
        // Puts the presenter's item in place of the old one at the same position and redraws only
        // that row.
        list.add(position, product)
        cartDetailsAdapter.notifyItemChanged(position)
        ivDelete.setVisible(list.find { it.isSelected } != null)
    }

    override fun itemRemoved() {
        cartPresenter.getCartItems(cartItemObj, selectedType)
        // From Android O onward, a service started while the app may be in the background has to
        // be started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, DataPostIntentService::class.java))
        } else {
            startService(Intent(this, DataPostIntentService::class.java))
        }
    }

    override fun showError() {
        toast(R.string.error)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun updateStyleMasterDetails(it: StyleMaster?) {
        // Throws if the presenter passes null; after this, all four values the dialog needs are
        // set.
        styleMaster = it!!
        showEditCartDialogFragment()
    }

    private fun showEditCartDialogFragment() {
        // Skips showing the fragment while the activity is finishing, so no dialog is shown on a
        // closing screen.
        if (!isFinishing) {
            val dialogFragment =
                AddOrEditCartDialogFragment.newInstance(styleMaster, category, catalogPriceList, ArrayList(), this)
            dialogFragment.show(supportFragmentManager, "AddCart")
        }
    }

    override fun handleDialogClose() {
        // Marks cached data as needing a refresh and reloads the cart so the edits show up.
        CacheUtils.setRefreshRequired(true)
        cartPresenter.getCartItems(cartItemObj, selectedType)
    }

    override fun showProductDetailsPage(
        styleMaster: StyleMaster,
        it: Category,
        isFromQrCode: Boolean,
        input: String
    ) {
        val intent = Intent(this, ProductDetailActivity::class.java)
        intent.putExtra("product", styleMaster as Serializable)
        intent.putExtra("category", it as Serializable)
        intent.putExtra("searchInput",input)
        intent.putExtra("isFromQrCode", isFromQrCode)
        // A negative request code makes this behave like startActivity, so onActivityResult
        // receives nothing back.
        startActivityForResult(intent, -1, null)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cart each time the screen returns to the foreground, such as after the
        // scanner or product detail closes.
        cartPresenter.getCartItems(cartItemObj, selectedType)
    }

    override fun onStop() {
        super.onStop()
        // The delete icon is hidden when the screen stops; reloads show it again only if an action
        // that checks selection runs.
        ivDelete.setVisible(false)
    }
}
