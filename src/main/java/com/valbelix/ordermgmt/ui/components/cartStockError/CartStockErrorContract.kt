/*
 * Defines stock error View hooks for progress and errors, each a no-op by default for implementers
 * to override.
 */
package com.valbelix.ordermgmt.ui.components.cartStockError

import com.valbelix.ordermgmt.ui.base.BaseContract

interface CartStockErrorContract {
	interface View : BaseContract.View {
		fun showProgress() {

		}

		fun hideProgress() {

		}

		fun showError() {

		}

		fun showErrorMsg(s: String) {

		}
	}

	interface Presenter : BaseContract.Presenter<View>
}
