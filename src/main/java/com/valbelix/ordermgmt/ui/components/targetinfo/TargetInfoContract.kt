/*
 * Declares empty presenter and view contracts for the target info dialog.
 */
package com.valbelix.ordermgmt.ui.components.targetinfo

import com.valbelix.ordermgmt.ui.base.BaseContract

interface TargetInfoContract {

    interface Presenter: BaseContract.Presenter<View> {}

    interface View: BaseContract.View {}

}
