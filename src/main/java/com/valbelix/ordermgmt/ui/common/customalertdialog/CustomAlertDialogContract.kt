/*
 * Ties the alert dialog's view and presenter to the base contracts and adds no members of their
 * own.
 */
package com.valbelix.ordermgmt.ui.common.customalertdialog

import com.valbelix.ordermgmt.ui.base.BaseContract

interface CustomAlertDialogContract {
    interface Presenter : BaseContract.Presenter<View>

    interface View : BaseContract.View
}
