/*
 * Shows customer cards in a RecyclerView and sends every action tap to one callback, with the
 * tapped view's id. Each card folds out to show contact, address and check-in controls. Two lists
 * share the work. `users` is what is drawn and counted. `tempUser` is the full list that
 * `ValueFilter` searches. `tempUser` must be filled before filtering, because `publishResults`
 * replaces `users` with the filter output, and a blank query copies `tempUser` back into `users`.
 */
package com.valbelix.ordermgmt.ui.components.customers

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.utils.AppUtils
import kotlinx.android.synthetic.main.item_customers.view.*
import java.util.ArrayList
import java.util.Locale

/**
 * The callback gets the user and the id of the view that was tapped, so the caller tells the
 * actions apart by id.
 */
class CustomerAdapter(val listener: (user: User, id: Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        Filterable {

    var users: List<User> = arrayListOf()
    /**
     * Unfiltered source list for search; it is never changed inside this adapter.
     */
    var tempUser: List<User> = arrayListOf()

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_customers, parent, false)
            )

    /**
     * The cast always holds, because onCreateViewHolder only ever creates this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(users[position])
    }

    override fun getItemCount() = users.size

    override fun getFilter(): Filter = ValueFilter()

    inner class ViewHolder internal constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        fun bind(user: User) = with(itemView) {

            // The shown id tries customerUid first, then uuid if that is null or empty, and
            // finally "".
            var uid = user.customerUid
            if (uid.isNullOrEmpty())
                uid = user.uuid
            if (uid == null)
                uid = ""
            // A zero amount stays the Int 0 so the test on the next line can compare it to 0. For
            // example, actual 0.0 with target 500.0 gives "(0/<formatted 500>)", while two zeros
            // give an empty string.
            var targetAmt: Any = if (user.target == 0.0) 0 else AppUtils.getFormattedPrice(user.target)
            var actualAmt: Any = if (user.actual == 0.0) 0 else AppUtils.getFormattedPrice(user.actual)
            var targetStr = if(targetAmt == 0 && actualAmt == 0) "" else "("+actualAmt+"/"+targetAmt+")"

            tvName.text = "$uid - ${user.name} $targetStr "

            var distributor = user.distributorName
            if (distributor.isNullOrEmpty()) distributor = "N/A"
            tvDistName.text = "Distributor: ${distributor.trim()}"

            val phone = user.mobileNumber

            tvContactNo.text = phone

            // Each non-blank address part is followed by ", " and the city is added last with no
            // separator. So address1 "A" with no city becomes "A, ", and the trim below turns it
            // into "A,".
            var address = ""
            if (!user.address1?.trim().isNullOrEmpty()) address += user.address1 + ", "

            if (!user.address2?.trim().isNullOrEmpty()) address += user.address2 + ", "

            if (!user.address3?.trim().isNullOrEmpty()) address += user.address3 + ", "

            if (!user.cityName?.trim().isNullOrEmpty()) address += user.cityName
            // geoAddress is used only when the address built above is blank after trimming.
            var gAddress = ""
            if (user.geoAddress != null)
                gAddress = user.geoAddress!!
            if (address.trim().isNotEmpty())
                gAddress = address.trim()

            val email = user.mailId
            tvGeoAddress.text = gAddress
            tvEmail.text = email
            // Each action view sends its own id, so these ids must match the ones the caller
            // checks.
            llGeoAddress.setOnClickListener { listener(user, it.id) }
            ivWhatsapp.setOnClickListener { listener(user, it.id) }
            tvContactNo.setOnClickListener { listener(user, it.id) }
            tvEmail.setOnClickListener { listener(user, it.id) }
            ivEmail.setOnClickListener { listener(user, it.id) }
            ivCopyEmail.setOnClickListener { listener(user, it.id) }
            ivPlaceOrder.setOnClickListener { listener(user, it.id) }
            ivVisitPlan.setOnClickListener { listener(user, it.id) }
            llOrders.setOnClickListener { listener(user, it.id) }
            ivChangePass.setOnClickListener { listener(user, it.id) }
            ivFeedbackType.setOnClickListener { listener(user, it.id) }
            ivTarget.setOnClickListener { listener(user, it.id) }

            // Tapping the card shows or hides the details and flips the arrow icon to match.
            setOnClickListener {
                if (llDetails.visibility == View.VISIBLE) {
                    llDetails.setVisible(false)
                    ivArrowUpDown.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    llDetails.setVisible(true)
                    ivArrowUpDown.setImageResource(R.drawable.ic_arrow_up)
                }
            }

            //Check checkinCheckoutUid and if it's not null or empty then show checkout button
            var checkinCheckoutUid = user.checkinCheckoutUid
            // A stored check-in id means the customer is checked in. The card then shows checkout
            // instead of check-in and tints the feedback icon with the primary colour rather than
            // the neutral one.
            if (!checkinCheckoutUid.isNullOrEmpty()) {
                ivCheckout.setVisible(true)
                ivCheckIn.setVisible(false)
                ivFeedbackType.setColorFilter(itemView.context.color(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                ivCheckout.setOnClickListener {
                    listener(user, it.id)
                }
            } else {
                ivCheckIn.setVisible(true)
                ivCheckout.setVisible(false)
                ivFeedbackType.setColorFilter(itemView.context.color(R.color.colorNeutral3), PorterDuff.Mode.SRC_IN)
                ivCheckIn.setOnClickListener { listener(user, it.id) }
            }
            // Address, email and phone rows are hidden when they have nothing to show.
            llGeoAddress.setVisible(gAddress.isNotEmpty())
            llEmail.setVisible(!email.isNullOrEmpty())
            llPhoneNumber.setVisible(!phone.isNullOrEmpty())

            // On a load error Glide shows a solid random colour in place of the image.
            if (!user.profileImageUrl.isNullOrEmpty()) {
                Glide.with(context)
                        .load(user.profileImageUrl)
                        .error(ColorDrawable(Color.parseColor(AppUtils.getRandomColor()))) // any Drawable
                        .fitCenter()
                        .centerInside()
                        .into(ivProfile)
            }
        }
    }

    inner class ValueFilter : Filter() {
        /**
         * A user matches when any listed field contains the query, ignoring case; both sides are
         * lowercased with the English locale.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val source = tempUser
            val results = FilterResults()
            if (constraint.isNotEmpty()) {
                val tempList = ArrayList<User>()
                val toLowerCase = constraint.toString().lowercase(Locale.ENGLISH)
                // uuid is converted with toString(), so a null uuid becomes the text "null".
                val filterable = arrayOf(
                        User::name,
                        { user: User -> user.uuid.toString() },
                        User::mailId,
                        User::mobileNumber,
                        User::distributorName,
                        User::address1,
                        User::address2,
                        User::cityName,
                        User::geoAddress,
                        User::customerUid
                )
                source.forEach {
                    // The safe calls and `== true` skip null fields, and any() adds each user at
                    // most once.
                    if (filterable.any { prop -> prop(it)?.lowercase(Locale.ENGLISH)?.contains(toLowerCase) == true })
                        tempList.add(it)
                }
                results.count = tempList.size
                results.values = tempList
            } else {
                // An empty query returns the whole source list.
                results.count = source.size
                results.values = source
            }
            return results
        }

        /**
         * Replaces the shown list and redraws every row. The results are skipped only when their
         * values are null.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values != null) {
                users = results.values as List<User>
                notifyDataSetChanged()
            }
        }
    }
}
