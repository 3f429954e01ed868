/*
 * Screen for recording a cheque-collection visit for one customer, passed in the launching intent,
 * with an optional camera photo. The toolbar's done action gathers the feedback type, remarks and
 * current GPS position into a FieldActivity and hands it to ChequeCollectionPresenter. The
 * presenter reports back through the progress, toast, error and navigateBack callbacks. Image
 * capture runs through a permission check and the camera intent to onActivityResult, which turns
 * the returned image into a compressed file path, registers it under request code 3 and previews
 * it on the add-image button.
 */
package com.valbelix.ordermgmt.ui.components.chequeCollection

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.models.FieldFeedbackType
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.utils.FileUploader
import com.valbelix.ordermgmt.utils.FileUtils
import com.valbelix.ordermgmt.utils.GPSTracker
import com.valbelix.ordermgmt.utils.PermissionUtils

import javax.inject.Inject

class ChequeCollectionActivity :
    BaseActivity<ChequeCollectionContract.View, ChequeCollectionContract.Presenter>(),
    ChequeCollectionContract.View {

    /**
     * Filled by applicationComponent.inject(this) and returned by initPresenter as this screen's
     * presenter.
     */
    @Inject
    lateinit var chequeCollectionPresenter: ChequeCollectionPresenter
    private lateinit var photosAdapter: PhotosAdapter
    private lateinit var progress: Progress
    /**
     * The visited customer, read in initUI; saveFeedback may overwrite its customerUid.
     */
    private lateinit var user: User

    override fun initPresenter(): ChequeCollectionContract.Presenter {
        return chequeCollectionPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_check_collection_feedback
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = "Cheque Collection"

        // The launching intent must carry a User under "visit_user", because the non-null cast
        // fails otherwise.
        user = intent?.getSerializableExtra("visit_user") as User
        findViewById<TextView>(R.id.tvUserSelected).text = "${user.customerUid} ${user.name}"

        findViewById<ImageView>(R.id.tvAddImage).setOnClickListener { captureImage() }
        // Runs before the capture listener can fire, so resetAll comes before any path that
        // onActivityResult registers.
        FileUploader().resetAll()
        photosAdapter = PhotosAdapter { _, _ ->

        }
        // Shows photos in a two-column grid; the adapter's item callback does nothing.
        findViewById<RecyclerView>(R.id.rcvPhotos).setLayoutManager(GridLayoutManager(this@ChequeCollectionActivity, 2))
        findViewById<RecyclerView>(R.id.rcvPhotos).setAdapter(photosAdapter)
    }

    /**
     * Creates a fresh dialog on each call, so hideProgress dismisses the one shown most recently.
     */
    override fun showProgress() {
        progress = Progress(this, R.string.please_wait)
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showError() {
        toast(getString(R.string.something_went_wrong))
    }

    override fun showToast(message: String?) {
        toast(message ?: "")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_done -> {
                saveFeedback()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveFeedback() {
        var fieldActivity = FieldActivity()

        // Falls back to the customer's uuid when customerUid is null or empty, and that value is
        // what goes into the FieldActivity.
        if (user.customerUid.isNullOrEmpty()) {
            user.customerUid = user.uuid
        }

        // Category is set only when the selected spinner item is a FieldFeedbackType; with no
        // selection or another item type, it keeps FieldActivity's default.
        if (findViewById<Spinner>(R.id.spTypeDropDown).selectedItem is FieldFeedbackType) {

            val fieldStatus =
                findViewById<Spinner>(R.id.spTypeDropDown).selectedItem as FieldFeedbackType
            fieldActivity.category = fieldStatus.field

        }
        fieldActivity.customerUid = user.customerUid
        fieldActivity.customerContact = user.mobileNumber
        // Position is read once, at save time, and stored as text via toString.
        val gpsTracker = GPSTracker(this)
        fieldActivity.latitude = gpsTracker.latitude.toString()
        fieldActivity.longitude = gpsTracker.longitude.toString()
        fieldActivity.userType = user.userType
        fieldActivity.remarks = findViewById<EditText>(R.id.etDescription).text.toString()
        chequeCollectionPresenter.sendFeedback(fieldActivity)
    }

    override fun navigateBack() {
        finish()
    }

    private fun captureImage() {
        // From API 23, camera and storage access are runtime permissions, so they are checked
        // first; older versions grant them at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionUtils = PermissionUtils(this)
            if (permissionUtils.checkStorageCameraPermissions()) {
                startCameraIntent()
            } else {
                showToast(getString(R.string.storage_permissions_message))
            }
        } else {
            startCameraIntent()
        }
    }

    private fun startCameraIntent() {
        // Request code 3 identifies a camera result in onActivityResult and is also the slot
        // passed to FileUtils.setToFileUploader.
        val requestCode = 3
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Relaunches the camera only for PermissionUtils.REQUEST_CODE, and only when every
        // permission was granted.
        if (requestCode == PermissionUtils.REQUEST_CODE) {
            if (hasAllPermissionsGranted(grantResults)) {
                startCameraIntent()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returns true for an empty result array, since only an explicit PERMISSION_DENIED fails the
     * check.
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
        // A cancelled or failed capture is ignored.
        if (resultCode != Activity.RESULT_OK) return
        var imageUri: Uri? = data?.data
        var imagePath: String? = null
        var imageBitmap: Bitmap? = null
        // Camera apps without an output URI return only a thumbnail bitmap
        if (imageUri == null) {
            imageBitmap = data?.extras?.get("data") as Bitmap?
            if (imageBitmap != null) {
                imageUri = FileUtils.getImageUri(this, imageBitmap!!)
            }
        }

        // Neither a data URI nor a thumbnail came back, so there is nothing to save.
        if (imageUri == null) return
        // Compression works from the URI string. If it throws, a thumbnail bitmap can still be
        // written out directly; otherwise the generic error is shown and imagePath stays null.
        try {
            imagePath = imageUri?.toString()?.let { FileUtils.compressImage(this, it) }
        } catch (ignored: Exception) {
            if (imageBitmap != null) {
                imagePath = FileUtils.getFilePath(imageBitmap, this)
            } else {
                showError()
            }
        }
        // The path is registered and previewed only for the camera request, and only when a file
        // path was produced.
        if (requestCode == 3 && imagePath != null) {
            FileUtils.setToFileUploader(requestCode, imagePath)
            Glide.with(this)
                .load(imageUri)
                .fitCenter()
                .centerInside()
                .into(findViewById<ImageView>(R.id.tvAddImage))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
