/*
 * Shows a full-screen dialog with an optional title, content and sub-content, plus a list of
 * option buttons, and forwards a tapped option to a listener. newInstance puts everything except
 * the listener and layout manager into the arguments. onCreate reads them back into fields, and
 * onCreateView then builds the adapter and the texts from those fields. onCreateDialog removes the
 * title bar and lets a touch outside cancel the dialog, and onStart stretches the window and gives
 * it a translucent black background. The injected presenter reaches the base class through
 * initPresenter.
 */
package com.valbelix.ordermgmt.ui.common.customalertdialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.enums.CustomAlertOptionEnum
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.fragmentByTagOrActivity
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.ui.base.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_custom_alert.view.*

import javax.inject.Inject

class CustomAlertDialogFragment :
    BaseDialogFragment<CustomAlertDialogContract.View, CustomAlertDialogContract.Presenter>(),
    CustomAlertDialogContract.View {

    @Inject
    lateinit var customAlertDialogPresenter: CustomAlertDialogPresenter
    /**
     * newInstance sets the listener and layout manager, and keeps the rest in the arguments, from
     * which onCreate reads it. A dialog the system recreates shows the same texts and options; its
     * listener is then the fragment, or else the activity, that showed it, and its options lie in
     * one row.
     */
    private var customAlertDialogListener: CustomAlertDialogListener? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var customAlertOptionEnumList: List<CustomAlertOptionEnum> = ArrayList()
    private var titleText: String? = null
    private var contentText: String? = null
    private var subContentText: String? = null
    private var imageResId: Int? = null

    override fun initPresenter(): CustomAlertDialogPresenter = customAlertDialogPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            // The cast holds because newInstance always stores an ArrayList of the enum under
            // OPTIONS.
            customAlertOptionEnumList = getSerializable(OPTIONS) as List<CustomAlertOptionEnum>
            titleText = getString(TITLE)
            contentText = getString(CONTENT)
            subContentText = getString(SUB_CONTENT)
            // The key is absent when newInstance got a null image, and then get returns null,
            // which the nullable cast keeps.
            imageResId = get(IMAGE_RES_ID) as Int?
        }
        // The listener is null here only when the fragment was recreated without newInstance. If
        // the lookup by the saved tag finds nothing that implements the listener, it stays null
        // and taps do nothing.
        if (customAlertDialogListener == null) {
            customAlertDialogListener = fragmentByTagOrActivity(requireArguments().getString(LISTENER_TAG)) as? CustomAlertDialogListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_custom_alert, container, false)

        val customListAdapter = CustomAlertDialogEventAdapter(this::alertDialogItemClicked).apply {
            customAlertDialogEnums = customAlertOptionEnumList
        }

        view.actionEventsRecyclerView.run {

            // Inside run, a bare layoutManager names the RecyclerView's own property, so the
            // fragment's field needs the qualified reference.
            layoutManager = this@CustomAlertDialogFragment.layoutManager
                ?: LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = customListAdapter

        }

        view.titleTextView.text = titleText
        view.contentTextView.text = contentText
        view.subContentTextView.text = subContentText


        // A text that is null or empty hides its view. Because newInstance defaults each text to
        // "", a dialog built without a title shows no title view.
        view.titleTextView.setVisible(!titleText.isNullOrEmpty())
        view.contentTextView.setVisible(!contentText.isNullOrEmpty())
        view.subContentTextView.setVisible(!subContentText.isNullOrEmpty())
        view.ivClose.setOnClickListener {
           dismiss()
        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.run {
            // requestFeature has to run before the dialog's content is set, so it happens here,
            // while the dialog is being created.
            requestFeature(Window.FEATURE_NO_TITLE)

            dialog.setCanceledOnTouchOutside(true)
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Each time the fragment starts, these calls size the window to fill the screen, which
        // lets the translucent background cover the whole screen behind the content.
        dialog?.window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }

        context?.run {
            val backgroundColor = color(R.color.black_translucent_50)
            val cd = ColorDrawable(backgroundColor)
            dialog?.window?.setBackgroundDrawable(cd)
        }
    }

    /**
     * Tapping an option does not dismiss the dialog; only the close icon does that here.
     */
    private fun alertDialogItemClicked(eventItem: CustomAlertOptionEnum) {
        customAlertDialogListener?.onAlertDialogItemClicked(eventItem)
    }

    interface CustomAlertDialogListener {
        fun onAlertDialogItemClicked(customAlertOptionEnum: CustomAlertOptionEnum)
    }

    /**
     * Clearing the listener stops the dialog from holding on to the fragment or activity that
     * showed it once it is destroyed.
     */
    override fun onDestroy() {
        customAlertDialogListener = null
        layoutManager = null
        customAlertOptionEnumList = ArrayList()
        imageResId = null

        super.onDestroy()
    }

    companion object {
        private const val OPTIONS = "options"
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val SUB_CONTENT = "subContent"
        private const val IMAGE_RES_ID = "imageResId"
        private const val LISTENER_TAG = "listenerTag"

        /**
         * The caller has to attach the returned fragment with a tag of its own, if it has one,
         * because that tag is what onCreate uses to find the listener again.
         */
        fun newInstance(
            customAlertDialogListener: CustomAlertDialogListener,
            layoutManager: RecyclerView.LayoutManager? = null,
            customAlertOptionEnumList: List<CustomAlertOptionEnum> = ArrayList(),
            titleText: String? = "",
            contentText: String? = "",
            subContentText: String? = "",
            imageResId: Int? = null
        ): CustomAlertDialogFragment = CustomAlertDialogFragment().apply {
            this.customAlertDialogListener = customAlertDialogListener
            this.layoutManager = layoutManager
            arguments = Bundle().apply {
                // The options are copied into an ArrayList because the List interface itself is
                // not Serializable.
                putSerializable(OPTIONS, ArrayList(customAlertOptionEnumList))
                putString(TITLE, titleText)
                putString(CONTENT, contentText)
                putString(SUB_CONTENT, subContentText)
                // putInt cannot store null, so a null image id is stored as an absent key.
                imageResId?.let { putInt(IMAGE_RES_ID, it) }
                // The tag is null when the listener is not a Fragment, for example when it is an
                // activity.
                putString(LISTENER_TAG, (customAlertDialogListener as? Fragment)?.tag)
            }
        }
    }
}
