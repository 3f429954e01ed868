/*
 * Shows a summary of the customer held in CacheUtils.customerProfileObj, lets the user pick a
 * location code and passes the completed profile to AddCustomerPresenter.createCustomer. The
 * presenter drives the screen back through the AddCustomerContract.View callbacks: it fills the
 * location spinner, shows and hides the progress dialog, shows messages and finishes the host
 * activity. initUI builds the progress dialog, so it must run before the presenter calls
 * showProgress or hideProgress.
 */
package com.valbelix.ordermgmt.ui.components.add_customer

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.utils.CacheUtils

import javax.inject.Inject

/**
 * Second step of a new customer: the tenant location, then the customer (entered in the first
 * step and kept in CacheUtils) is created and its photo uploaded.
 */
class AddMoreCustomerDetailFragment : BaseFragment<AddCustomerContract.View, AddCustomerContract.Presenter>(),
    AddCustomerContract.View {

    @Inject
    lateinit var addCustomerPresenter: AddCustomerPresenter

    /**
     * Set in initUI; showProgress or hideProgress called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress

    override fun getLayoutResId(): Int = R.layout.fragment_add_more_customer_detail

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter() = addCustomerPresenter

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        val cpObj = CacheUtils.customerProfileObj
        // A null uuid, name or mobile number becomes an empty string, so the summary never prints
        // the word null.
        requireView().findViewById<TextView>(R.id.tvCustomerSummary).text =
            getString(R.string.add_more_customer_summary, cpObj.uuid ?: "", cpObj.name ?: "", cpObj.mobileNumber ?: "")
        requireView().findViewById<Button>(R.id.btnCreateCustomer).setOnClickListener { createCustomer() }
        // The presenter answers by calling setLocationCodeSpinner, which fills the spinner read by
        // createCustomer.
        addCustomerPresenter.setLocationCodeSpinnerData()
    }

    private fun createCustomer() {
        val cpObj = CacheUtils.customerProfileObj
        val spinner = requireView().findViewById<Spinner>(R.id.spLocationCode)
        // The location code is replaced only when the spinner has at least one entry; with no
        // adapter or an empty list, the cached value stays as it was.
        if (spinner.adapter != null && spinner.adapter.count > 0) cpObj.locationCode = spinner.selectedItem?.toString()
        CacheUtils.customerProfileObj = cpObj
        addCustomerPresenter.createCustomer(cpObj)
    }

    override fun setLocationCodeSpinner(locationArray: Array<Any>) {
        // An empty array hides the row, but the adapter is still set, so createCustomer then sees
        // a count of 0 and leaves the location code alone.
        requireView().findViewById<View>(R.id.llLocationCode).setVisible(locationArray.isNotEmpty())
        requireView().findViewById<Spinner>(R.id.spLocationCode).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, locationArray)
    }

    override fun finishView() {
        // Closes the host activity and with it the add-customer flow; nothing happens once the
        // fragment is detached.
        activity?.finish()
    }

    override fun showToast(message: String) {
        // With no context, as after detaching, the message is dropped.
        context?.toast(message)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }
}
