/*
 * Loads the list of feedback types and uploads customer feedback with a captured image, passing
 * results and errors to the view. Both flows build an Rx chain from CustomerUseCase, show progress
 * when it is subscribed, hide it in doFinally and add the subscription to the presenter's
 * disposables. sendFeedback reads the image from the shared CacheUtils.fileUploader holder, so the
 * image must be stored there before it is called. Checks fail in a fixed order: missing remarks
 * first, then the missing image, each with a toast and no network call.
 */
package com.valbelix.ordermgmt.ui.components.customer_feedback

import com.valbelix.ordermgmt.domain.customers.CustomerUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.ImageSendUtil

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

class CustomerFeedbackPresenter @Inject constructor(
        val customerUseCase: CustomerUseCase
) :
        BasePresenter<CustomerFeedbackContract.View>(), CustomerFeedbackContract.Presenter {
    override fun getFeedbackTypes() {
        // When disposables is null, the safe call skips its argument, so the chain is neither
        // built nor subscribed and no request is made.
        disposables?.add(
                customerUseCase.getFeedbackTypes()!!
                        .applySchedulers()
                        .doOnSubscribe {
                            view?.showProgress()
                        }
                        .doFinally { view?.hideProgress() }
                        .subscribe({
                            // A null result calls neither showFeedbackTypes nor showError; the
                            // view only sees progress hidden.
                            it?.let{
                                view?.showFeedbackTypes(it)
                            }
                        }, {
                            view?.showError()
                        })
        )
    }

    override fun sendFeedback(fieldActivity: FieldActivity) {
                // Remarks are checked before the image, so a user with neither sees only the
                // description prompt.
                if (fieldActivity.remarks.isNullOrEmpty()) {
                    view?.showToast("Enter description")
                    return
                }
            // The image comes from a process-wide cache rather than a parameter, so whichever
            // screen last set custFeedbackImg decides what is uploaded.
            val file = CacheUtils.fileUploader.custFeedbackImg
            if (null == file) {
                view?.showToast("Please capture image.")
                return
            }

            // The upload part is built only after both checks pass, so invalid input never reaches
            // ImageSendUtil.
            val upload = ImageSendUtil.setUploader(file)

            disposables?.add(
                    customerUseCase.uploadCustFeedback(upload, fieldActivity)
                            .applySchedulers()
                            .doOnSubscribe {
                                view?.showProgress()
                            }
                            .doFinally { view?.hideProgress() }
                            .subscribe(
                                    {
                                        view?.showToast("Feedback uploaded successfully")
                                        // The screen closes only on success; on failure the user
                                        // stays and can retry with the same cached image.
                                        view?.navigateBack()
                                    },
                                    { e ->
                                        val msg = if (e is ConnectException) {
                                            "Unable to connect/process,please try again."
                                        } else if (e is SocketTimeoutException) {
                                            "Unable to process,please try again."
                                        } else if (e is IOException) {
                                            "File Upload issue."
                                        } else {
                                            "Something went wrong"
                                        }
                                        // ConnectException and SocketTimeoutException are tested
                                        // before IOException because both are subclasses of it;
                                        // moving the IOException branch first would report every
                                        // network failure as a file upload issue.
                                        view?.showToast(msg)
                                    }
                            )
            )

    }

    override fun onCreated() {
        super.onCreated()
        // super.onCreated runs first, so the view's initUI sees whatever the base presenter sets
        // up.
        view?.initUI()

    }

}
