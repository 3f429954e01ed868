/*
 * Fragment that collects a new customer's form fields and an optional camera photo, then passes a
 * CustomerProfile to the injected presenter. initUI clears the FileUploader and the cached
 * profile, then reads the login preference to choose a mode. Logged-in users use Next: the fields
 * are written into the shared CacheUtils profile and sent to verifyData. Other users use Sign Up:
 * a fresh profile is sent to registerUser. A camera result is compressed to a file path,
 * registered through FileUtils.setToFileUploader and previewed with Glide. navigateToNextScreen
 * asks the hosting AddNewCustomerActivity to add the detail fragment.
 */
package com.valbelix.ordermgmt.ui.components.add_customer

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.CustomerProfile
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.FileUploader
import com.valbelix.ordermgmt.utils.FileUtils
import com.valbelix.ordermgmt.utils.PermissionUtils
import com.valbelix.ordermgmt.utils.PreferenceHelper

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject
import com.valbelix.ordermgmt.utils.Constants

class AddCustomerFragment : BaseFragment<AddCustomerContract.View, AddCustomerContract.Presenter>(),
    AddCustomerContract.View, View.OnClickListener {

    /**
     * Filled by field injection in injectDependencies and returned by initPresenter, so it can
     * only be read after injectDependencies has run.
     */
    @Inject
    lateinit var addCustomerPresenter: AddCustomerPresenter

    /**
     * Created in initUI; showProgress or hideProgress before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress


    override fun initPresenter(): AddCustomerPresenter {
        return addCustomerPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun showToast(message: String) {
        requireActivity().toast(message)
    }

    override fun showProgress() = progress.show()

    override fun hideProgress() = progress.dismiss()

    override fun finishView() = requireActivity().finish()

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(this)
        requireView().findViewById<CircleImageView>(R.id.editUserPic).setOnClickListener(this)
        // Resetting here means a photo path or profile values left from an earlier run are not
        // reused for this customer.
        FileUploader().resetAll()
        CacheUtils.resetCustProfileObj()

        // A missing preference reads as false, so a user with no stored login gets sign-up mode.
        val isLogin = PreferenceHelper.customPrefs(requireContext(), Constants.USER_PREF).getBoolean(Constants.IS_LOGIN, false)
        if (isLogin) {
            requireView().findViewById<Button>(R.id.btnNext).setVisible(true)
        } else {
            requireView().findViewById<Button>(R.id.btnNext).setVisible(false)
            requireView().findViewById<Button>(R.id.btnSignUp).setVisible(true)
            requireView().findViewById<TextView>(R.id.tvDistUid).setVisible(false)
            requireView().findViewById<EditText>(R.id.tvDistributorUid).setVisible(false)
            requireView().findViewById<RelativeLayout>(R.id.rlProfilePic).setVisible(false)
            requireView().findViewById<Button>(R.id.btnSignUp).setOnClickListener(this)
        }
    }

    /**
     * On API 23 and above the camera opens only if PermissionUtils reports the permissions as
     * held, otherwise a toast is shown. Older versions grant permissions at install, so the camera
     * opens directly.
     */
    private fun captureImage() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                if (PermissionUtils(requireActivity()).checkStorageCameraPermissions()) {
                    startCameraIntent()
                } else {
                    showToast(getString(R.string.storage_permissions_message))
                }

            }
            else -> startCameraIntent()
        }
    }

    // Request code 3 identifies the profile picture capture
    private fun startCameraIntent() = startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 3)

    /**
     * The camera opens from this callback only when the request code matches and no entry in
     * grantResults is denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 124 is the storage/camera permission request code
        if (requestCode == PermissionUtils.REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            startCameraIntent()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Any single denial returns false; an empty array returns true because the loop never runs.
     */
    private fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    /**
     * The image is looked up in order: first the data URI, then the "data" extra bitmap, which
     * ACTION_IMAGE_CAPTURE returns as a thumbnail and FileUtils.getImageUri saves to get a URI. A
     * non-OK result, or no URI and no bitmap, returns early and skips the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        var fileUri: Uri? = null
        var filePath: String? = null
        var thumbnail: Bitmap? = null
        if (data != null) {
            fileUri = data.data
        }
        if (fileUri == null) {
            thumbnail = data?.extras?.get("data") as Bitmap?
            if (thumbnail != null) {
                fileUri = FileUtils.getImageUri(requireContext(), thumbnail)
            }
        }
        if (fileUri == null) return
        // If compression throws, the bitmap is written out instead. With no bitmap, filePath stays
        // null, nothing is stored or shown, and an error is shown.
        try {
            filePath = FileUtils.compressImage(requireContext(), fileUri.toString())
        } catch (exception: Exception) {
            if (thumbnail != null) {
                filePath = FileUtils.getFilePath(thumbnail, requireContext())
            } else {
                showToast(getString(R.string.something_went_wrong))
            }
        }
        // Only request code 3 stores and previews the image; any other code computes a path and
        // then drops it.
        if (requestCode == 3 && filePath != null) {
            FileUtils.setToFileUploader(requestCode, filePath)
            // Glide loads the URI, not the compressed file, so the preview shows the image as it
            // was before compression.
            Glide.with(requireActivity()).load(fileUri).fitCenter()
                .into(requireView().findViewById<CircleImageView>(R.id.ivProfilePic))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Mutates the cached profile in place, so anything else reading CacheUtils.customerProfileObj
     * sees these values. Moving to the next screen happens only if the presenter later calls
     * navigateToNextScreen.
     */
    private fun navigateToNext() {
        val cpObj = CacheUtils.customerProfileObj
        // uuid and name are trimmed and the password is kept exactly as typed; here type is not
        // trimmed, unlike in registerUser.
        cpObj.uuid = requireView().findViewById<EditText>(R.id.etLginId).text.toString().trim()
        cpObj.name = requireView().findViewById<EditText>(R.id.tvName).text.toString().trim()
        cpObj.password = requireView().findViewById<EditText>(R.id.tvPassword).text.toString()
        cpObj.type = requireView().findViewById<EditText>(R.id.etType).text.toString()
        cpObj.address1 = requireView().findViewById<EditText>(R.id.tvAddress1).text.toString()
        cpObj.address2 = requireView().findViewById<EditText>(R.id.tvAddress2).text.toString()
        cpObj.address3 = requireView().findViewById<EditText>(R.id.tvAddress3).text.toString()
        cpObj.cityName = requireView().findViewById<EditText>(R.id.tvCityName).text.toString()
        cpObj.pinCode = requireView().findViewById<EditText>(R.id.tvPinCode).text.toString()
        cpObj.stateCode = requireView().findViewById<EditText>(R.id.tvStateCode).text.toString()
        cpObj.mailId = requireView().findViewById<EditText>(R.id.tvMailId).text.toString()
        cpObj.mobileNumber = requireView().findViewById<EditText>(R.id.etMobile).text.toString()
        cpObj.distributorUid = requireView().findViewById<EditText>(R.id.tvDistributorUid).text.toString()
        CacheUtils.customerProfileObj = cpObj
        addCustomerPresenter.verifyData(cpObj)
    }


    /**
     * The unchecked cast throws ClassCastException if this fragment is hosted by any activity
     * other than AddNewCustomerActivity.
     */
    override fun navigateToNextScreen() {
        (activity as AddNewCustomerActivity).navigateToMoreCustomerDetails(this)
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            com.valbelix.ordermgmt.re.R.id.btnNext -> {
                navigateToNext()
            }
            com.valbelix.ordermgmt.re.R.id.editUserPic -> {
                captureImage()
            }
            com.valbelix.ordermgmt.re.R.id.btnSignUp -> {
                registerUser()
            }
        }
    }

    /**
     * Builds a new CustomerProfile instead of using the cached one, so sign-up leaves
     * CacheUtils.customerProfileObj untouched. The distributor uid field is still read even though
     * it is hidden in sign-up mode.
     */
    private fun registerUser() {
        val cpObj = CustomerProfile()
        cpObj.uuid = requireView().findViewById<EditText>(R.id.etLginId).text.toString().trim()
        cpObj.name = requireView().findViewById<EditText>(R.id.tvName).text.toString().trim()
        cpObj.password = requireView().findViewById<EditText>(R.id.tvPassword).text.toString()
        cpObj.type = requireView().findViewById<EditText>(R.id.etType).text.toString().trim()
        cpObj.address1 = requireView().findViewById<EditText>(R.id.tvAddress1).text.toString()
        cpObj.address2 = requireView().findViewById<EditText>(R.id.tvAddress2).text.toString()
        cpObj.address3 = requireView().findViewById<EditText>(R.id.tvAddress3).text.toString()
        cpObj.cityName = requireView().findViewById<EditText>(R.id.tvCityName).text.toString()
        cpObj.pinCode = requireView().findViewById<EditText>(R.id.tvPinCode).text.toString()
        cpObj.stateCode = requireView().findViewById<EditText>(R.id.tvStateCode).text.toString()
        cpObj.mailId = requireView().findViewById<EditText>(R.id.tvMailId).text.toString()
        cpObj.mobileNumber = requireView().findViewById<EditText>(R.id.etMobile).text.toString()
        cpObj.distributorUid = requireView().findViewById<EditText>(R.id.tvDistributorUid).text.toString()
        addCustomerPresenter.registerUser(cpObj)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_add_customer
    }
}
