/*
 * Activity that hosts the add-customer flow and implements the same view contract as the form
 * fragment. initUI creates the progress dialog, sets up the toolbar with a back arrow and title,
 * and places an AddCustomerFragment in R.id.content. When the fragment's data is accepted, it
 * calls navigateToMoreCustomerDetails, which adds an AddMoreCustomerDetailFragment to the same
 * container.
 */
package com.valbelix.ordermgmt.ui.components.add_customer

import androidx.appcompat.widget.Toolbar

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.addFragment
import com.valbelix.ordermgmt.extensions.replaceFragment
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress

import javax.inject.Inject

class AddNewCustomerActivity : BaseActivity<AddCustomerContract.View, AddCustomerContract.Presenter>(),
    AddCustomerContract.View {

    @Inject
    lateinit var customerPresenter: AddCustomerPresenter

    /**
     * Created in initUI; the progress callbacks fail if they are called before it.
     */
    private lateinit var progress: Progress

    override fun initPresenter(): AddCustomerPresenter {
        return customerPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun showToast(message: String) {
        this.toast(message)
    }

    override fun showProgress() = progress.show()

    override fun hideProgress() = progress.dismiss()

    override fun finishView() = finish()


    override fun initUI() {
        progress = Progress(this@AddNewCustomerActivity, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = getString(R.string.new_customer)
        val fragment = AddCustomerFragment()
        // "HomeFragment" is the tag this form fragment gets, so any lookup by tag must use that
        // exact string.
        replaceFragment(fragment, R.id.content, "HomeFragment")
    }

    override fun getLayoutResId(): Int = R.layout.activity_add_customer

    /**
     * Called from AddCustomerFragment.navigateToNextScreen, which passes itself as the current
     * fragment.
     */
    fun navigateToMoreCustomerDetails(addCustomerFragment: AddCustomerFragment) {
        val fragment = AddMoreCustomerDetailFragment()
        this.addFragment(fragment, R.id.content, addCustomerFragment, 1)
    }
}
