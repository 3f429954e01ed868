/*
 * Lets a user record feedback for the customer passed in the "visit_user" extra. It fills a type
 * spinner from the presenter, captures a photo with the camera, and on the done action gathers the
 * form and location into a FieldActivity for the presenter to send. initUI must run before the
 * other view callbacks, because it sets the lateinit progress and user fields. A captured image
 * reaches the upload only indirectly: onActivityResult compresses it and hands the path to
 * FileUtils.setToFileUploader under the customer image request code.
 */
package com.valbelix.ordermgmt.ui.components.customer_feedback

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.models.FieldFeedbackType
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.utils.CustomSpinner
import com.valbelix.ordermgmt.utils.FileUploader
import com.valbelix.ordermgmt.utils.FileUtils
import com.valbelix.ordermgmt.utils.GPSTracker
import com.valbelix.ordermgmt.utils.PermissionUtils
import javax.inject.Inject
import com.valbelix.ordermgmt.utils.Constants

class CustomerFeedbackActivity : BaseActivity<CustomerFeedbackContract.View, CustomerFeedbackContract.Presenter>(), CustomerFeedbackContract.View {
    @Inject
    lateinit var customerFeedbackPresenter: CustomerFeedbackPresenter

    private lateinit var progress : Progress
    private lateinit var user :User
    override fun getLayoutResId(): Int {
        return  R.layout.activity_customer_feedback
    }
    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter(): CustomerFeedbackPresenter {
        return customerFeedbackPresenter
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.setTitle("Customer Feedback")
        // The cast throws if the extra is missing or is not a User, since null cannot be cast to
        // the non-null User type.
        user = (intent?.getSerializableExtra("visit_user")) as User
        findViewById<TextView>(R.id.tvUserSelected).text = "${user.customerUid} ${user.name}"

        findViewById<ImageView>(R.id.tvAddImage).setOnClickListener {
            captureImage()
        }
        customerFeedbackPresenter.getFeedbackTypes()
        FileUploader().resetAll()
    }

    override fun showFeedbackTypes(it: List<FieldFeedbackType>) {
        findViewById<Spinner>(R.id.spTypeDropDown).adapter = CustomSpinner(this, R.layout.support_simple_spinner_dropdown_item, it.toTypedArray(), "CUST_FEEDBACK")
    }


    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()

    }

    override fun showError() {
        toast(getString(R.string.something_went_wrong))
    }

    override fun showToast(message: String?) {
        // A null message shows an empty toast rather than failing.
        toast(message ?: "")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_done) {
            saveFeedback()
        }
        // The superclass result is returned even after home or done has been handled.
        return super.onOptionsItemSelected(item)

    }

    private fun saveFeedback() {
        val fieldActivity = FieldActivity()
        // When the customer uid is null or empty, the user's uuid is copied into it, which changes
        // the user object kept by the activity.
        if (user.customerUid.isNullOrEmpty()) user.customerUid = user.uuid

        val selectedItem = findViewById<Spinner>(R.id.spTypeDropDown).selectedItem
        // Category stays unset when nothing is selected, for example before the spinner adapter
        // has been set.
        if (selectedItem is FieldFeedbackType){
            fieldActivity.category = selectedItem.field
        }
        fieldActivity.customerUid = user.customerUid
        fieldActivity.customerContact = user.mobileNumber
        // A fresh tracker is created on each save, and its latitude and longitude are sent as
        // strings.
        val gpsTracker = GPSTracker(this)
        fieldActivity.latitude =gpsTracker.latitude.toString()
        fieldActivity.longitude =gpsTracker.longitude.toString()
        fieldActivity.userType = user.userType
        fieldActivity.remarks= findViewById<EditText>(R.id.etDescription).text.toString()
        customerFeedbackPresenter.sendFeedback(fieldActivity)
    }

    override fun navigateBack() {
        finish()

    }

    private fun captureImage() {
        // Below Android M, permissions are granted at install, so the camera starts without a
        // check. From M on, it only starts when PermissionUtils reports the storage and camera
        // permissions as held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils(this).checkStorageCameraPermissions()) {
               startCameraIntent()
            } else {
                showToast(getString(R.string.storage_permissions_message))
            }
        } else {
            startCameraIntent()
        }
    }



    private fun startCameraIntent() {
        // The request code must match the check in onActivityResult, or the captured image is
        // never stored.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), Constants.customerImgReq)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for other request codes go straight to the superclass.
        if (requestCode == PermissionUtils.REQUEST_CODE) {
            if (hasAllPermissionsGranted(grantResults)) {
                startCameraIntent()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returns true unless any result is denied, so an empty array, as when the request is
     * interrupted, also yields true.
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
        // Cancelled or failed results return early without calling the superclass.
        if (resultCode != RESULT_OK) return
        var path: String? = null
        var uri = data?.data
        var bitmap: Bitmap? = null
        // With no output URI requested, the camera may return only a thumbnail bitmap in the
        // "data" extra, which is saved to obtain a URI to work from.
        if (uri == null) {
            bitmap = data?.extras?.get("data") as Bitmap?
            if (bitmap != null) uri = FileUtils.getImageUri(this, bitmap)
        }
        if (uri == null) return
        try {
            path = FileUtils.compressImage(this, uri.toString())
        } catch (exe: Exception) {
            // Fall back to the thumbnail bitmap when compression fails
            if (bitmap != null) {
                // This fallback only exists on the thumbnail path. A URI returned directly has no
                // bitmap, so a compression failure there shows the generic error and nothing is
                // stored.
                path = FileUtils.getFilePath(bitmap, this)
            } else {
                showError()
            }
        }
        // The image is processed before the request code is checked, but only a customer image
        // request with a path is stored and previewed in the add-image view.
        if (requestCode == Constants.customerImgReq && path != null) {
            FileUtils.setToFileUploader(requestCode, path)
            Glide.with(this)
                    .load(uri)
                    .centerCrop()
                    .centerInside()
                    .into(findViewById<ImageView>(R.id.tvAddImage))

        }
        super.onActivityResult(requestCode, resultCode, data)

    }


}
