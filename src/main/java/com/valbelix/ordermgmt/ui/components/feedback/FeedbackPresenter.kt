/*
 * Checks and uploads a feedback entry with its photos, then reports the result back to the view.
 * sendFeedback first rejects an empty description, then checks connectivity, then starts one
 * upload whose progress, success and failure all call back into the view. The presenter calls
 * initUI once, when it is created.
 */
package com.valbelix.ordermgmt.ui.components.feedback

import android.net.Uri

import com.valbelix.ordermgmt.domain.customers.CustomerUseCase
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.FormatUtils
import com.valbelix.ordermgmt.utils.ImageSendUtil

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

class FeedbackPresenter @Inject constructor(
    private val customerUseCase: CustomerUseCase,
    private val formatUtils: FormatUtils
) : BasePresenter<FeedbackContract.View>(), FeedbackContract.Presenter {


    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun sendFeedback(fieldActivity: FieldActivity, listPhotoUrl: ArrayList<Uri>) {

        // The description is checked before connectivity, so an empty description shows its toast
        // even when offline.
        if (fieldActivity.comments.isNullOrEmpty()) {
            view?.showToast("Enter description")
            return
        }

        // A detached view makes this false, so the code takes the offline branch.
        if (view?.isInternetAvailable() == true) {
            // The images sent come from the shared CacheUtils.fileUploader.feedbackImages list.
            val path = ImageSendUtil.setMultipartArray(CacheUtils.fileUploader.feedbackImages)

            // With a safe call, a null disposables skips the whole argument, so the upload is
            // never even built or subscribed. The progress indicator is shown on subscribe and
            // hidden in doFinally after success, error or disposal.
            disposables?.add(
                customerUseCase.uploadCompetitionFeedback(
                    path,
                    fieldActivity
                ).applySchedulers()
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({
                        view?.showToast("Feedback uploaded successfully")
                        view?.navigateBack()

                    }, {
                        // The order of the branches matters because ConnectException and
                        // SocketTimeoutException are both subclasses of IOException. If
                        // IOException were checked first, a timeout would be reported as "File
                        // Upload issue." instead.
                        val message = when (it) {
                            is ConnectException ->
                                "Unable to connect/process,please try again."

                            is SocketTimeoutException ->
                                "Unable to process,please try again."

                            is IOException ->
                                "File Upload issue."
                            else ->
                                "Something went wrong"
                        }

                        view?.showToast(message)
                    })

            )
        } else
            view?.showToast(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId) + " ")

    }

}
