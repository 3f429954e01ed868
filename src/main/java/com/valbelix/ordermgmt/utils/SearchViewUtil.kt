package com.valbelix.ordermgmt.utils

import androidx.appcompat.widget.SearchView

/**
 * Query listener that filters as the user types; submit is left to the search view.
 */
abstract class SearchViewUtil : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean = false

    abstract override fun onQueryTextChange(newText: String): Boolean
}
