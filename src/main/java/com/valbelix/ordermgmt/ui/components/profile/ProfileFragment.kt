/*
 * Shows the cached signed-in user's details and photo. The edit icon checks permissions and starts
 * the camera; onActivityResult turns the result into a file path, stores it in the file uploader
 * and asks the presenter to upload. The presenter then calls setProfileUrl to show the stored
 * file, syncOrder to start the posting service and navigateToLogin on sign out, using the progress
 * and toast callbacks on the way.
 */
package com.valbelix.ordermgmt.ui.components.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.FileUtils
import com.valbelix.ordermgmt.utils.PermissionUtils
import com.valbelix.ordermgmt.utils.PreferenceHelper
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

/**
 * The signed-in user's details and photo, with a new photo taken by the camera and uploaded, and
 * sign out.
 */
class ProfileFragment : BaseFragment<ProfileContract.View, ProfileContract.Presenter>(), ProfileContract.View {

    @Inject
    lateinit var profilePresenter: ProfilePresenter

    private lateinit var progress: Progress

    override fun initPresenter(): ProfileContract.Presenter = profilePresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_profile

    override fun initUI() {
        // Created here, so showProgress and hideProgress must not be called before initUI.
        progress = Progress(context, R.string.please_wait)
        val user = CacheUtils.getAuthUser()
        // First and last name joined: "Ann" with a null last name gives "Ann"; with both null the
        // name is empty, and user.name is used instead.
        val name = listOfNotNull(user.firstName, user.lastName).joinToString(" ").trim()
        rootView.findViewById<TextView>(R.id.tvName).text = name.ifEmpty { user.name ?: "" }
        rootView.findViewById<TextView>(R.id.tvUserName).text = user.userName ?: ""
        // Falls back to mailId when email is null, and to empty text when both are.
        rootView.findViewById<TextView>(R.id.tvEmail).text = user.email ?: user.mailId ?: ""
        rootView.findViewById<TextView>(R.id.tvMobile).text = user.mobileNumber ?: ""
        rootView.findViewById<TextView>(R.id.tvUserType).text = user.userType ?: ""
        // With no URL, the photo keeps the image from the layout.
        if (!user.profileImageUrl.isNullOrEmpty()) {
            Glide.with(this).load(user.profileImageUrl).error(R.drawable.ic_profile).fitCenter()
                .into(rootView.findViewById<CircleImageView>(R.id.ivProfilePic))
        }
        rootView.findViewById<ImageView>(R.id.ivEditPic).setOnClickListener { captureImage() }
        rootView.findViewById<Button>(R.id.btnSignOut).setOnClickListener { profilePresenter.onSignoutClicked() }
    }

    private fun captureImage() {
        // Below API 23 permissions are granted at install, so no check is made. When the check
        // returns false, only a message is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils(requireActivity()).checkStorageCameraPermissions()) {
            startCameraIntent()
        } else {
            showToast(getString(R.string.storage_permissions_message))
        }
    }

    /**
     * No output URI is given, so the camera returns its picture in the result intent, often only
     * as the "data" thumbnail.
     */
    private fun startCameraIntent() =
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), Constants.profileImgReq)

    /**
     * The picture comes as a URI in data or as the "data" thumbnail; it is compressed into a file
     * that FileUploader keeps for the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != Constants.profileImgReq || resultCode != Activity.RESULT_OK) return
        // The thumbnail Bitmap, or null when the camera returned only a URI.
        val thumbnail = data?.extras?.get("data") as Bitmap?
        val uri = data?.data ?: thumbnail?.let { FileUtils.getImageUri(requireContext(), it) } ?: return
        // The URI in the result comes first, and a thumbnail is turned into a URI; with neither
        // the result is ignored without a message.
        val path = (try {
            FileUtils.compressImage(requireContext(), uri.toString())
        } catch (e: Exception) {
            // If compression throws, the thumbnail is saved as it is; with no thumbnail, the error
            // message is shown and nothing is uploaded.
            thumbnail?.let { FileUtils.getFilePath(it, requireContext()) }
        }) ?: return showError(getString(R.string.something_went_wrong))
        // The path is stored under the request code, and the upload started next reads it from the
        // file uploader.
        FileUtils.setToFileUploader(requestCode, path)
        profilePresenter.uploadUserProfileImg()
    }

    override fun setProfileUrl() {
        // With no stored file the shown photo stays as it is.
        val file = CacheUtils.getFileUploader().getUserProfileImgFile() ?: return
        Glide.with(this).load(file).fitCenter().into(rootView.findViewById<CircleImageView>(R.id.ivProfilePic))
    }

    override fun syncOrder() {
        val intent = Intent(activity, DataPostIntentService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.startForegroundService(intent)
        } else {
            activity?.startService(intent)
        }
    }

    override fun navigateToLogin() {
        // Clears the login flag in the user preferences before leaving the screen.
        PreferenceHelper.set(PreferenceHelper.customPrefs(requireContext(), Constants.USER_PREF), Constants.IS_LOGIN, false)
        val intent = Intent(activity, LoginActivity::class.java)
        // The new task replaces the back stack, so Back from login cannot return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showToast(message: String) {
        activity?.toast(message)
    }

    override fun showError(message: String) {
        activity?.toast(message)
    }
}
