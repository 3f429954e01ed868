/*
 * Adapts an array of mixed item types for a spinner, choosing how to label each row from a type
 * string that matches one of the `Constants` selectors. `ArrayAdapter` creates or reuses a
 * `TextView` from the given layout resource and fills it with the item's `toString()`. The `type`
 * branch then replaces that text with a field of the expected model class. The closed view and the
 * drop-down view repeat the same per-type rules, so both must change together.
 */
package com.valbelix.ordermgmt.utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.models.DesignFeedbackOption
import com.valbelix.ordermgmt.models.FieldFeedbackType
import com.valbelix.ordermgmt.models.ShipPartyDetails

/*
* Spinner adapter that renders each item's text according to the given type.
*/
class CustomSpinner(context: Context, resource: Int, private var values: Array<out Any?>, private var type:String) :
    ArrayAdapter<Any>(context, resource, values) {

    /**
     * Count and items come from the array passed at construction, which is the same one handed to
     * the super constructor.
     */
    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): Any? {
        return values[position]
    }

    /**
     * The position doubles as the id, so ids are stable only while the array order is unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout resource's root must be a `TextView`. Otherwise the cast, or `ArrayAdapter`
        // itself, throws.
        val view = super.getView(position, convertView, parent) as TextView

        // If `type` matches no branch, the row keeps the `toString()` text set by `super.getView`.
        // Each branch casts the element to one class, so an element of another class, or a null,
        // throws.
        when (type) {
            Constants.FEEDBACK_OPTIONS -> {
                view.text = (values[position] as DesignFeedbackOption).option.toString()

            }
            Constants.SHIP_TO_DROP_DOWN -> {
                view.text = (values[position] as ShipPartyDetails).shipPartyName
            }

            Constants.CUST_FEEDBACK -> {
                view.text = (values[position] as FieldFeedbackType).field
            }
            Constants.SUB_CAT_SPINNER -> {
                // Level-3 categories are indented under the others. For example, a level-2
                // "Shirts" shows bold as "Shirts", and a level-3 "Formal" shows as "    Formal" in
                // normal weight.
                if((values[position] as Category).level == 3) {
                    view.text = "    "+(values[position] as Category).name
                    // The typeface is set in both branches because views are recycled. Without
                    // this, a reused bold row would stay bold for a level-3 item.
                    view.setTypeface(null, Typeface.NORMAL)
                }else{
                    view.text = (values[position] as Category).name.toString()
                    view.setTypeface(null, Typeface.BOLD)
                }
            }
            Constants.MULTI_CUST -> {
                // The "All Stores" entry shows just its name. Any other sub-customer shows "uuid -
                // name", for example uuid "C12" and name "Main" give "C12 - Main".
                if((values[position] as SubCustomer).name == "All Stores"){
                    view.text = (values[position] as SubCustomer).name ?: ""
                }else{
                    view.text = (values[position] as SubCustomer).uuid + " - " + (values[position] as SubCustomer).name
                }
            }
            Constants.UNIT_UID_SP -> {
                // Elements must be Strings for this selector.
                view.text = (values[position] as String).toString()

            }
        }
        return view
    }

    /**
     * Mirrors `getView` for the open list, so the closed spinner and its drop-down label items the
     * same way.
     */
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        when (type) {
            Constants.FEEDBACK_OPTIONS -> {
                view.text = (values[position] as DesignFeedbackOption).option.toString()
            }

            Constants.SHIP_TO_DROP_DOWN -> {
                    view.text = (values[position] as ShipPartyDetails).shipPartyName
            }
            Constants.CUST_FEEDBACK -> {
                view.text = (values[position] as FieldFeedbackType).field
            }
            Constants.SUB_CAT_SPINNER -> {
                if((values[position] as Category).level == 3) {
                    // Unlike the closed view, the drop-down adds a trailing space after level-3
                    // names, for example "    Formal ".
                    view.text = "    "+(values[position] as Category).name+" "
                    view.setTypeface(null, Typeface.NORMAL)

                }else{
                    view.text = (values[position] as Category).name.toString()
                    view.setTypeface(null, Typeface.BOLD)

                }
            }
            Constants.MULTI_CUST -> {
                if((values[position] as SubCustomer).name == "All Stores"){
                    view.text = (values[position] as SubCustomer).name ?: ""
                }else{
                    view.text = (values[position] as SubCustomer).uuid + " - " + (values[position] as SubCustomer).name
                }
            }
            Constants.UNIT_UID_SP -> {
                view.text = (values[position] as String).toString()

            }
        }


        // The same recycled `TextView` is returned after its text and typeface have been
        // overwritten for this position.
        return view
    }
}
