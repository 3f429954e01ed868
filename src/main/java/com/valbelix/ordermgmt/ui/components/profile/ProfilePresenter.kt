/*
 * Backs the profile screen's sign-out and profile image upload. Sign-out first asks the order use
 * case for the login's items with status 0. If any exist, it asks the view to sync when online or
 * shows an internet error; otherwise deleteAllData wipes local data and then opens login. Upload
 * passes the cached profile file to the customer use case. Each subscription goes into the base
 * presenter's disposables, and every view call is null-safe, so results that arrive after detach
 * are dropped.
 */
package com.valbelix.ordermgmt.ui.components.profile

import android.content.Context
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.customers.CustomerUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.ImageSendUtil
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    private val context: Context,
    private val orderItemUseCase: OrderItemUseCase,
    private val customerUseCase: CustomerUseCase
) : BasePresenter<ProfileContract.View>(), ProfileContract.Presenter {
    /**
     * Read once when the presenter is built. A field login with no customer chosen has no customerUid
     * and so no pending items of one.
     */
    private val loginUser = CacheUtils.getLoginUser()

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun onSignoutClicked() {
        disposables?.add(
            applySchedulers(orderItemUseCase.getOrderItemsByStatus(loginUser.customerUid ?: "",0))
                .subscribe({
                    // Order items with status 0 must be synced before local data is cleared
                    if (it != null && it.isNotEmpty()) {
                        // The network is checked only when items are pending, so with none the
                        // data is deleted even when offline.
                        if (AppUtils.isNetworkAvailable(context)) {
                            view?.showError("Sync data and logout")
                            view?.syncOrder()
                        } else {
                            view?.showError(
                                context.getString(R.string.please_check_internet)
                            )
                        }
                    } else {
                        deleteAllData()
                    }
                }, {
                    // A failed lookup skips the wipe and goes straight to login.
                    view?.navigateToLogin()
                })
        )
    }

    /**
     * Navigation to login waits until the delete has completed.
     */
    private fun deleteAllData() {
        disposables?.add(
            applySchedulers(orderItemUseCase.deleteAllData())
                .subscribe(
                    {
                        view?.navigateToLogin()
                    }, {
                    })
        )
    }

    override fun uploadUserProfileImg() {
        // With no cached file, nothing happens and no progress is shown.
        val userProfileImgFile = CacheUtils.getFileUploader().getUserProfileImgFile()
        if (userProfileImgFile != null) {
            val requestHashMap =
                ImageSendUtil.setUploader(userProfileImgFile)
            disposables?.add(
                applySchedulers(customerUseCase.uploadUserProfileImg(requestHashMap))
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({
                        // The success calls run only for a non-null result: setProfileUrl first,
                        // then the toast.
                        if (it != null) {
                            view?.setProfileUrl()
                            view?.showToast("Image uploaded successfully")
                        }
                    }, {
                        val message: String
                        // ConnectException and SocketTimeoutException are both subclasses of
                        // IOException, so they must be tested before the IOException branch.
                        // Otherwise they would get the file-upload message.
                        message = when (it) {
                            is ConnectException -> {
                                "Unable to connect/process,please try again."
                            }
                            is SocketTimeoutException -> {
                                "Unable to process,please try again."
                            }
                            is IOException -> {
                                "File Upload issue."
                            }
                            else -> {
                                "Something went wrong"
                            }
                        }
                        view?.showError(message)
                    })
            )
        }
    }

}
