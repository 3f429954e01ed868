/*
 * A no-argument callback run after size sets change. On the first pass, unless the unit is "Set"
 * under a "READYSTOCK" login, it loads data by size ratio when blockSizeSet is set. Then, if the
 * activity is still running, it enables quantity reporting, updates prices, reapplies the
 * character limit, and saves when auto-add is on and a ratio is selected.
 */
package com.valbelix.ordermgmt.ui.components.add_cart

import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.utils.CacheUtils

internal class SizeSetUpdatedAction(
        private val fragment: AddOrEditCartDialogFragment,
        private val blockSizeSet: Boolean,
        private val sizeSetList: List<CartSizeSet>
) : () -> Unit {

    override fun invoke() {
        with(fragment) {

            if (isFirstTime && !(getSelectedUnitUid() == "Set" && loginType == "READYSTOCK")
            ) {
                if (blockSizeSet) {
                    getDataBasedOnSizeRatio(sizeSetList.isNotEmpty())
                    // isFirstTime stays true only for multi-store.
                    isFirstTime = isMultiStore
                }
            }

            activity?.let { if (it.isFinishing) return }

            cartSizeSetAdapter.isWatchTextChange = true
            updatePrices()
            setCharSetToEditTexts(CacheUtils.charSetLimit)

            if (isAutoAdd && selectedSizeRatio.isNotEmpty()) {
                isFromClose = true
                performSaveAction()
            }
        }
    }
}
