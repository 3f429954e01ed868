package com.valbelix.ordermgmt.ui.components.targetinfo

import com.valbelix.ordermgmt.ui.base.BasePresenter

/**
 * The target sheet shows the items it is given, so its presenter has no work of its own.
 */
class TargetInfoPresenter : BasePresenter<TargetInfoContract.View>(), TargetInfoContract.Presenter
