package com.valbelix.ordermgmt.ui.common.customalertdialog

import com.valbelix.ordermgmt.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The alert reports its options straight to its listener, so the presenter adds nothing.
 */
class CustomAlertDialogPresenter @Inject constructor() : BasePresenter<CustomAlertDialogContract.View>(),
    CustomAlertDialogContract.Presenter
