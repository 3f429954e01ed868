/*
 * Shows a two-column grid of categories and leaves loading and navigation to CategoryPresenter.
 * initUI reads the category extra, sets the toolbar, binds the target-info and download links,
 * then asks the presenter for a category collection when "catCollectionUid" is set, or else for
 * the children of the category's code. The presenter calls back updateCategories with the list,
 * navigateToProductsScreen on a tap, and showTargetInfoDialog, progress and error methods. The
 * category field is read once in initUI and is used by the click listeners set there.
 */
package com.valbelix.ordermgmt.ui.components.categories

import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.BuildConfig
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.TargetItem
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.products.ProductsActivity
import com.valbelix.ordermgmt.ui.components.products.tab.ProductsActivityTab
import com.valbelix.ordermgmt.ui.components.targetinfo.TargetInfoDialogFragment
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants

import java.io.Serializable

import javax.inject.Inject

/**
 * The sub-categories of the category passed in ("category"), or of a category collection
 * ("catCollectionUid"); a tap opens the category's products.
 */
class CategoryActivity : BaseActivity<CategoryContract.View, CategoryContract.Presenter>(),
    CategoryContract.View {

    @Inject
    lateinit var categoryPresenter: CategoryPresenter

    private lateinit var progress: Progress
    private lateinit var categoryAdapter: CategoryAdapter
    private var category: Category? = null

    override fun getLayoutResId(): Int = R.layout.activity_category

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter() = categoryPresenter

    override fun initUI() {
        // A missing extra, or no intent at all, leaves category null; code then becomes empty and
        // the title falls back to category_title.
        category = intent?.getSerializableExtra(Constants.categoryKey) as Category?
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = category?.name?.trim() ?: getString(R.string.category_title)
        progress = Progress(this, R.string.please_wait)

        // Each tapped category goes to the presenter, which decides whether to open products,
        // through navigateToProductsScreen.
        categoryAdapter = CategoryAdapter { categoryPresenter.onCategorySelected(it) }
        findViewById<RecyclerView>(R.id.rcvCategories).apply {
            layoutManager = GridLayoutManager(this@CategoryActivity, 2)
            adapter = categoryAdapter
        }
        // An empty code stands for "no parent category": the target link is hidden and the
        // presenter is asked for categories under the empty code.
        val code = category?.code ?: ""
        findViewById<View>(R.id.tvTargetInfo).apply {
            // Both conditions are needed: the cached target setting and a non-empty code, since
            // the click passes that code to onTargetInfoClicked.
            setVisible(CacheUtils.targetVisibility() && code.isNotEmpty())
            setOnClickListener { categoryPresenter.onTargetInfoClicked(code) }
        }
        findViewById<View>(R.id.tvDownload).apply {
            // Shown only when the category has a uuid; the click passes that uuid, with "" only as
            // a null guard, to getStyleMasterByCatCode.
            setVisible(!category?.uuid.isNullOrEmpty())
            setOnClickListener { categoryPresenter.getStyleMasterByCatCode(category?.uuid ?: "") }
        }

        val catCollectionUid = intent?.getStringExtra(Constants.CAT_COLLECTION_UID)
        // A collection uid takes precedence over the category, so with both extras only the
        // collection is loaded.
        if (!catCollectionUid.isNullOrEmpty()) {
            categoryPresenter.getCategoryFromCatCollection(catCollectionUid)
        } else {
            // getBooleanExtra defaults to true, so callers that do not set CALL_CATEGORY_API get
            // the server call; the value is nullable only because intent may be null.
            categoryPresenter.getCategoriesFromServer(code, intent?.getBooleanExtra(CALL_CATEGORY_API, true))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun updateCategories(categories: List<Category>) {
        // The whole list is replaced and redrawn, and the empty-state text shows exactly when the
        // new list is empty.
        categoryAdapter.categoryList = categories
        categoryAdapter.notifyDataSetChanged()
        findViewById<View>(R.id.tvNoData).setVisible(categories.isEmpty())
    }

    override fun navigateToProductsScreen(category: Category, cartStatus: Int) {
        // Tablet builds go to ProductsActivityTab and do not pass cartStatus; only the phone
        // screen receives ADD_STATUS.
        if (BuildConfig.isTablet) return navigateToProductListingForTab(category)
        val intent = Intent(this, ProductsActivity::class.java)
        intent.putExtra(Constants.categoryKey, category as Serializable)
        intent.putExtra(Constants.ADD_STATUS, cartStatus)
        startActivity(intent)
    }

    override fun navigateToProductListingForTab(category: Category) {
        startActivity(Intent(this, ProductsActivityTab::class.java).putExtra(Constants.categoryKey, category as Serializable))
    }

    override fun showTargetInfoDialog(list: List<TargetItem>) {
        // "TargetInfo" is the fragment tag under which the dialog is added to the activity's
        // fragment manager.
        TargetInfoDialogFragment.newInstance(list).show(supportFragmentManager, "TargetInfo")
    }

    override fun showToast(string: String) {
        toast(string)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showError() {
        toast(R.string.something_went_wrong)
    }

    companion object {
        // false when the opener has just saved the categories: they are then read locally only
        const val CALL_CATEGORY_API = "callCategoryApi"
    }
}
