/*
 * Pairs a View and a Presenter for the must-buy sheet, adding nothing to BaseContract.
 */
package com.valbelix.ordermgmt.ui.components.cartMustBuy

import com.valbelix.ordermgmt.ui.base.BaseContract

interface CartMustBuyContract {
	interface View : BaseContract.View
	{

	}

	interface Presenter : BaseContract.Presenter<View>{

	}

}
