/*
 * Lets the user pick one of three feedback kinds for a visited customer, fill in a bottom sheet,
 * attach camera photos and pass the result to the presenter as a FieldActivity plus a list of
 * photo URIs. initUI reads the customer from the intent, and each label opens showFeedbackDialog,
 * which resets the photo state and wires up a new sheet. Camera results arrive in
 * onActivityResult, which appends the image file to CacheUtils.fileUploader.feedbackImages and its
 * URI to listPhotoUrl. Removal deletes the same position from both lists. saveFeedback validates
 * the sheet and calls sendFeedback.
 */
package com.valbelix.ordermgmt.ui.components.feedback

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.DateTimeUtils
import com.valbelix.ordermgmt.utils.FileUploader
import com.valbelix.ordermgmt.utils.FileUtils
import com.valbelix.ordermgmt.utils.PermissionUtils

import java.io.File

import javax.inject.Inject

class SelectFeedbackTypeActivity : BaseActivity<FeedbackContract.View, FeedbackContract.Presenter>(),
    FeedbackContract.View {

    /**
     * Supplied by injectDependencies and returned from initPresenter, so it is also the presenter
     * that saveFeedback calls directly.
     */
    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    private lateinit var progress: Progress
    private lateinit var photosAdapter: PhotosAdapter
    private lateinit var bottomSheetView: View
    /**
     * Holds the text of the label that opened the current sheet and decides in saveFeedback
     * whether the cheque fields are validated.
     */
    private lateinit var actionType: String
    private lateinit var user: User
    /**
     * Shared with setPhotosAdapter, which edits this same list in place, so it also holds the
     * "AddImage" placeholder as its last element once a photo exists.
     */
    private var listPhotoUrl: ArrayList<Uri> = arrayListOf()

    override fun initPresenter(): FeedbackPresenter = feedbackPresenter

    override fun getLayoutResId(): Int = R.layout.activity_select_feedback_type

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = getString(R.string.select_feedback_type)
        // The launching intent must carry a User under "visit_user"; if the extra is absent, the
        // cast to a non-null User throws.
        user = intent?.getSerializableExtra("visit_user") as User

        // The label's own display text becomes the action type, so cheque mode depends on the
        // label text equalling the collection_payment string.
        findViewById<TextView>(R.id.tvCompetition).setOnClickListener {
            showFeedbackDialog(findViewById<TextView>(R.id.tvCompetition).text.toString())
        }

        findViewById<TextView>(R.id.tvOwnStore).setOnClickListener {
            showFeedbackDialog(findViewById<TextView>(R.id.tvOwnStore).text.toString())
        }

        findViewById<TextView>(R.id.tvCheque).setOnClickListener {
            showFeedbackDialog(findViewById<TextView>(R.id.tvCheque).text.toString())
        }
    }

    /**
     * Empties the URI list and the cached image files together so positions from an earlier sheet
     * cannot leak into the new one.
     */
    private fun clearPreviousImages() {
        listPhotoUrl = arrayListOf()
        CacheUtils.fileUploader.feedbackImages = arrayListOf()
        FileUploader().resetAll()
    }

    private fun showFeedbackDialog(type: String) {
        clearPreviousImages()
        actionType = type
        val isCheque = type == getString(R.string.collection_payment)
        // A fresh view is inflated on every open and replaces bottomSheetView, so all later
        // lookups and saves read the most recently opened sheet.
        bottomSheetView = layoutInflater.inflate(R.layout.layout_feedback_bottom_sheet, null)

        val mBottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(bottomSheetView)
        mBottomSheetDialog.show()

        bottomSheetView.findViewById<TextView>(R.id.tvUserSelected).text = "${user.customerUid} ${user.name}"
        bottomSheetView.findViewById<LinearLayout>(R.id.llCheque).setVisible(isCheque)

        // Tapping a photo cell opens the camera again, while its remove icon asks before deleting
        // that position.
        photosAdapter = PhotosAdapter { position, view ->
            when (view.id) {
                com.valbelix.ordermgmt.re.R.id.ivPhoto -> captureImage()
                com.valbelix.ordermgmt.re.R.id.ivRemove -> removePicAlert(position)
            }
        }

        bottomSheetView.findViewById<RecyclerView>(R.id.rcvPhotos).adapter = photosAdapter

        bottomSheetView.findViewById<LinearLayout>(R.id.llAddImage).setOnClickListener {
            captureImage()
        }

        bottomSheetView.findViewById<FrameLayout>(R.id.flDate).setOnClickListener {
            AppUtils.getDate(this, bottomSheetView.findViewById<TextView>(R.id.tvDate)!!)
        }

        bottomSheetView.findViewById<Button>(R.id.btnSave).setOnClickListener {
            saveFeedback()
        }

        bottomSheetView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        // The spinner is filled from the same string array for every feedback kind, and
        // saveFeedback treats position 0 as nothing chosen.
        bottomSheetView.findViewById<Spinner>(R.id.spTypeDropDown).adapter =
            ArrayAdapter(this, R.layout.item_spinner, resources.getStringArray(R.array.competition_feedback_array))

        // Only the cheque sheet is stretched to full height, to make room for the extra cheque
        // fields shown above.
        if (isCheque) {
            bottomSheetView.findViewById<LinearLayout>(R.id.llBottomSheet).layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * From API 23 on, camera and storage permissions are checked at run time; when they are
     * missing, the camera is started from onRequestPermissionsResult after they are granted.
     */
    private fun captureImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils(this).checkStorageCameraPermissions())
                startCameraIntent()
            else PermissionUtils(this).requestAllPermissions()
        } else startCameraIntent()
    }

    private fun startCameraIntent() {
        val takePictureInt = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Request code 3 is the only code onActivityResult adds photos for.
        startActivityForResult(takePictureInt, 3)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PermissionUtils.REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            startCameraIntent()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Keeps the "AddImage" placeholder last. With [u1, AddImage], a new photo gives [u1, AddImage,
     * u2], which is reordered to [u1, u2, AddImage]. Removing u1 from [u1, AddImage] leaves
     * [AddImage]; since that has size 1, the placeholder is dropped and the standalone add button
     * is shown again.
     */
    private fun setPhotosAdapter(photoUris: ArrayList<Uri>) {
        if (photoUris.isNotEmpty()) {
            bottomSheetView.findViewById<LinearLayout>(R.id.llAddImage).setVisible(false)

            // The "AddImage" placeholder is kept as the last item of the list
            val adPhoto = photoUris.firstOrNull { it.toString() == "AddImage" }

            if (adPhoto != null) {
                if (photoUris.size == 1) {
                    bottomSheetView.findViewById<LinearLayout>(R.id.llAddImage).setVisible(true)
                    photoUris.remove(adPhoto)
                } else {
                    photoUris.remove(adPhoto)
                    photoUris.add(photoUris.size, adPhoto)
                }
            } else photoUris.add(Uri.parse("AddImage"))
        } else {
            bottomSheetView.findViewById<LinearLayout>(R.id.llAddImage).setVisible(true)
        }

        photosAdapter.mList = photoUris
        photosAdapter.notifyDataSetChanged()
    }

    private fun removePicAlert(pos: Int) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage("Are you sure want to remove?")

        alertDialog.setPositiveButton(R.string.ok) { dialog, which ->
            try {
                // The adapter position indexes both lists, so they must stay aligned; an
                // out-of-range position is caught below and only printed.
                listPhotoUrl.removeAt(pos)
                val fileUploader = CacheUtils.fileUploader

                // A null feedbackImages list is skipped, while the URI has already been removed.
                fileUploader.feedbackImages?.removeAt(pos)
                CacheUtils.fileUploader = fileUploader

                setPhotosAdapter(listPhotoUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        alertDialog.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }

        val alert = alertDialog.create()
        alert.show()
    }

    private fun saveFeedback() {
        val fieldActivity = FieldActivity()
        // A null or empty customerUid is replaced with uuid on the shared User object itself, so
        // later saves also see the replaced value.
        if (user.customerUid == null || user.customerUid!!.isEmpty())
            user.customerUid = user.uuid
        fieldActivity.customerUid = user.customerUid
        fieldActivity.customerContact = user.mobileNumber
        fieldActivity.userType = user.userType
        // There is no else branch, so kinds other than collection_payment only need a spinner
        // choice before the common fields are filled.
        when {
            bottomSheetView.findViewById<Spinner>(R.id.spTypeDropDown).selectedItemPosition == 0 -> {
                toast("Select ${getString(R.string.select_type)}")
                return
            }

            actionType == getString(R.string.collection_payment) -> {
                val etChequeNo = bottomSheetView.findViewById<EditText>(R.id.etChequeNo).text.toString()
                val tvDate = bottomSheetView.findViewById<TextView>(R.id.tvDate).text.toString()
                val etAmount = bottomSheetView.findViewById<EditText>(R.id.etCheckAmount).text.toString()
                val etChequeCollected = bottomSheetView.findViewById<EditText>(R.id.etChequeCollected).text.toString()

                when {
                    etChequeNo.isEmpty() -> {
                        toast("Select ${getString(R.string.cheque_number)}")
                        return
                    }

                    tvDate.isEmpty() -> {
                        toast("Select ${getString(R.string.date)}")
                        return
                    }

                    etAmount.isEmpty() -> {
                        toast("Enter ${getString(R.string.amount)}")
                        return
                    }

                    etAmount.startsWith(".") -> {
                        toast("Enter a valid ${getString(R.string.amount)}")
                        return
                    }

                    etChequeCollected.isEmpty() -> {
                        toast("Enter a valid ${getString(R.string.cheque_collected)}")
                        return
                    }

                    else -> {
                        fieldActivity.chequeNumber = etChequeNo.trim()
                        // The picked date text is converted into a long value by DateTimeUtils.
                        fieldActivity.chequeDated = DateTimeUtils.getLongTimeFromDate(tvDate)
                        fieldActivity.chequeAmount = etAmount.toDouble().toLong()
                        fieldActivity.chequeCollected = etChequeCollected.trim()
                    }
                }
            }
        }

        fieldActivity.actionType = actionType
        fieldActivity.feedbackType =
            bottomSheetView.findViewById<Spinner>(R.id.spTypeDropDown).selectedItem as String
        fieldActivity.comments = bottomSheetView.findViewById<EditText>(R.id.etDescription).text.toString()
        fieldActivity.checkInId = user.checkinCheckoutUid

        // Sends the URI list as it stands, including the trailing "AddImage" entry when at least
        // one photo is attached.
        feedbackPresenter.sendFeedback(fieldActivity, listPhotoUrl)
    }

    /**
     * Returns false as soon as any result is denied. An empty result array, as when a request is
     * interrupted, counts as granted.
     */
    private fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed captures are ignored, and super is then not called.
        if (resultCode != RESULT_OK) return

        var uri = data?.data
        var bitmap: Bitmap? = null
        // Without a content URI, the thumbnail bitmap in the "data" extra is saved through
        // FileUtils to obtain one.
        if (uri == null) {
            bitmap = data?.extras?.get("data") as Bitmap?
            if (bitmap != null)
                uri = FileUtils.getImageUri(this, bitmap)
        }

        if (uri == null) return

        var imagePath: String? = null
        try {
            // If compression throws, the bitmap is written out directly when there is one;
            // otherwise a generic error toast is shown and the result is dropped.
            imagePath = FileUtils.compressImage(this, uri.toString())
        } catch (e: Exception) {
            if (bitmap != null) imagePath = FileUtils.getFilePath(bitmap, this) else showError()
        }

        if (imagePath == null) return

        val file = File(imagePath)

        // Only camera results for request code 3 update the cached files and URI list, in the same
        // order, so their indexes match.
        if (requestCode == 3) {
            val fileUploader = CacheUtils.fileUploader
            val feedbackImages = fileUploader.feedbackImages
            feedbackImages?.add(file)
            fileUploader.feedbackImages = feedbackImages
            CacheUtils.fileUploader = fileUploader
            listPhotoUrl.add(uri)
            setPhotosAdapter(listPhotoUrl)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun navigateBack() = finish()

    override fun showProgress() = progress.show()

    override fun hideProgress() = progress.dismiss()

    override fun showError() {
        toast(getString(R.string.something_went_wrong))
    }

    /**
     * A null message is shown as an empty toast.
     */
    override fun showToast(message: String?) = toast(message ?: "")
}
