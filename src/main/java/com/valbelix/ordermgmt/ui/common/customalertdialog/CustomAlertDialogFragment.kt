package com.valbelix.ordermgmt.ui.common.customalertdialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.enums.CustomAlertOptionEnum
import com.valbelix.ordermgmt.extensions.color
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
     * These fields are set only by newInstance and are not stored in the fragment arguments.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_custom_alert, container, false)

        // The adapter gets the option list as it stands when the view is created.
        val customListAdapter = CustomAlertDialogEventAdapter(this::alertDialogItemClicked).apply {
            customAlertDialogEnums = customAlertOptionEnumList
        }

        view.actionEventsRecyclerView.run {

            // Without a layout manager from newInstance, the options lay out in one horizontal
            // row.
            layoutManager = this@CustomAlertDialogFragment.layoutManager
                ?: LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = customListAdapter

        }

        view.titleTextView.text = titleText
        view.contentTextView.text = contentText
        view.subContentTextView.text = subContentText


        // Empty or null texts hide their views; newInstance defaults them to "", so unset texts
        // stay hidden.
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
            // requestFeature only works before the dialog content is set, so it runs here.
            requestFeature(Window.FEATURE_NO_TITLE)

            dialog.setCanceledOnTouchOutside(true)
        }

        return dialog
    }

    /**
     * The window fills the screen and its translucent black background dims whatever is behind the
     * dialog.
     */
    override fun onStart() {
        super.onStart()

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
     * An item click does not dismiss the dialog. It does nothing once the listener has been
     * cleared.
     */
    private fun alertDialogItemClicked(eventItem: CustomAlertOptionEnum) {
        customAlertDialogListener?.onAlertDialogItemClicked(eventItem)
    }

    interface CustomAlertDialogListener {
        fun onAlertDialogItemClicked(customAlertOptionEnum: CustomAlertOptionEnum)
    }

    /**
     * Drops the caller's listener and layout manager so the destroyed fragment no longer
     * references them.
     */
    override fun onDestroy() {
        customAlertDialogListener = null
        layoutManager = null
        customAlertOptionEnumList = ArrayList()
        imageResId = null

        super.onDestroy()
    }

    companion object {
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
            this.customAlertOptionEnumList = customAlertOptionEnumList
            this.titleText = titleText
            this.contentText = contentText
            this.subContentText = subContentText
            this.imageResId = imageResId
        }
    }
}
