package com.valbelix.ordermgmt.ui.components.multicustomer

import com.valbelix.ordermgmt.data.remote.models.SubCustomer

interface MultiCustomerListener {
    /**
     * selectedNames is "All Stores" when that entry was picked, else the picked names joined by
     * commas.
     */
    fun onCustomerSelected(selectedNames: String, selectedCustomers: List<SubCustomer>)
}
