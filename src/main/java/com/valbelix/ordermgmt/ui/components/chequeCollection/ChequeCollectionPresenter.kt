/*
 * Validates a feedback entry, uploads it with the cached customer-feedback image through the
 * customer use case, and reports progress and the outcome to the view. sendFeedback checks the
 * remarks first and the cached image second, and stops with a toast at the first one that is
 * missing. Only then does it build the uploader and subscribe, showing progress on subscribe and
 * hiding it when the stream ends, whether it succeeds or fails.
 */
package com.valbelix.ordermgmt.ui.components.chequeCollection

import com.valbelix.ordermgmt.domain.customers.CustomerUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.ImageSendUtil
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject

class ChequeCollectionPresenter @Inject constructor(
        val customerUseCase: CustomerUseCase
) : BasePresenter<ChequeCollectionContract.View>(), ChequeCollectionContract.Presenter {
    override fun sendFeedback(fieldActivity: FieldActivity) {
        if (fieldActivity.remarks.isNullOrEmpty()) {
            view?.showToast("Enter description")
            return
        }
        val custFeedbackImg = CacheUtils.fileUploader.custFeedbackImg
        if (custFeedbackImg == null) {
            view?.showToast("Please capture image.")
            return
        }
        val uploader = ImageSendUtil.setUploader(custFeedbackImg)
        // With ?. the argument is only evaluated when disposables is non-null, so otherwise the
        // upload is neither built nor subscribed.
        disposables?.add(applySchedulers(
                customerUseCase.uploadCustFeedback(uploader, fieldActivity)).doOnSubscribe {
            view?.showProgress()
        }.doFinally {
            view?.hideProgress()
        }.subscribe({ status: Status ->
            view?.showToast("Feedback uploaded successfully")
            view?.navigateBack()
        }) { throwable: Throwable ->
            var message = "Something went wrong"
            // Order matters here. Both socket exceptions are IOException subclasses, so testing
            // IOException first would label a timeout as a file upload issue. Any other error
            // keeps the generic message.
            if (throwable is ConnectException) message = "Unable to connect/process,please try again." else if (throwable is SocketTimeoutException) message = "Unable to process,please try again." else if (throwable is IOException) message = "File Upload issue."
            view?.showToast(message)
        })
    }

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

}
