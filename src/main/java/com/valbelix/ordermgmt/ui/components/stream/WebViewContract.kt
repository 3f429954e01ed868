/*
 * Contract whose presenter only triggers the view's initUI. No other calls pass between them.
 */
package com.valbelix.ordermgmt.ui.components.stream

import com.valbelix.ordermgmt.ui.base.BaseContract

interface WebViewContract {

    interface View : BaseContract.View {
        fun initUI()
    }

    interface Presenter : BaseContract.Presenter<View>
}
