/*
 * Loads filter options for a sub-category and relays name and value taps straight to the view. For
 * each fetched option it builds one ProductFilterValue per valid value and stores the list in the
 * option's selectedValues under its attribute. It then caches all options and hands them to the
 * view. Progress is shown on subscribe and hidden on finish, whether the load succeeds or fails. A
 * failure only calls showError.
 */
package com.valbelix.ordermgmt.ui.components.filter

import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.data.local.models.ProductFilterValue
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils

import javax.inject.Inject

class ProductFilterPresenter @Inject constructor(private val fetchProductsFromServerUseCase: FetchProductsFromServerUseCase)
    : BasePresenter<ProductFilterContract.View>(), ProductFilterContract.Presenter {

    override fun getSubCatUidFilters(subCatUid: String) {
        // With a null disposables, the safe call skips its argument as well, so no fetch starts.
        disposables?.add(
                fetchProductsFromServerUseCase.getSubCatUidFilters(subCatUid).applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.hideProgress() }
                        .subscribe({
                            // Expand each option's valid values into selectable filter values
                            it?.forEachIndexed { i, option ->
                                val selectedArray = ArrayList<ProductFilterValue>()
                                option.validValues?.forEach {
                                    selectedArray.add(ProductFilterValue().apply {
                                        // Every value copies its option's selection flag and
                                        // index. For example, an option at index 2 with valid
                                        // values S and M yields two values, both with pos 2.
                                        isSelected = option.isSelected
                                        attribute = option.attribute
                                        name = it.value
                                        value = it.value
                                        pos = i
                                        multi = option.multi
                                    })
                                }
                                // attribute must be non-null. FilterNamesAdapter reads the list
                                // back with this same key when the name is tapped.
                                option.selectedValues[option.attribute!!] = selectedArray
                            }
                            // Caching happens after selectedValues is filled, so the cached
                            // options carry the built value lists.
                            CacheUtils.setFilters(it)
                            view?.showSubCatUidFilter(it)
                        }, {
                            view?.showError()
                        })
        )
    }

    override fun onFilterNameClicked(filterValues: ArrayList<ProductFilterValue>?, attribute: String) {
        view?.showFilterOptions(filterValues, attribute)
    }

    override fun onFilterValueSelect(filterValue: ProductFilterValue) {
        view?.onFilterValueSelected(filterValue)
    }
}
