/*
 * Validates a password-change form, sends the request through PasswordUseCase, and guards sign-out
 * against unsynced orders. verifyDetails first works out which account and stored password apply.
 * It then runs its checks in order, showing the first failure as a toast and stopping there. Only
 * then does it subscribe to the change request, with progress shown while it runs.
 * onSignoutClicked asks OrderItemUseCase for orders in status 0 and wipes local data only when
 * none are found. Each subscription is added to the base presenter's disposables.
 */
package com.valbelix.ordermgmt.ui.components.change_password

import androidx.room.EmptyResultSetException

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.auth.PasswordUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils

import io.paperdb.Paper

import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(
    private val passwordUseCase: PasswordUseCase,
    private val orderItemUseCase: OrderItemUseCase
) : ChangePasswordContract.Presenter, BasePresenter<ChangePasswordContract.View>() {
    /**
     * Builds the view's UI after the base class has run its own onCreated.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun verifyDetails(
        oldPassword: String,
        newPassword: String,
        finalPassword: String,
        selectedUser: User?
    ) {
        var customerUid = ""
        var password = ""

        // In a distributor login, a chosen account supplies its own uid and stored password.
        // Otherwise, and in every non-distributor login, the user saved in Paper under
        // key_login_auth_user is used; if none is saved, both values stay empty.
        if (CacheUtils.isDistLogin()) {
            if (selectedUser != null) {
                customerUid = selectedUser.customerUid!!

                password = selectedUser.password!!
            } else {
                val oldUser = Paper.book().read<User?>("key_login_auth_user")
                if (oldUser == null) {
                    customerUid = ""
                    password = ""
                } else {
                    customerUid = oldUser.customerUid!!

                    password = oldUser.password!!
                }
            }
        } else {
            val oldUser = Paper.book().read<User?>("key_login_auth_user")
            if (oldUser == null) {
                customerUid = ""
                password = ""
            } else {
                customerUid = oldUser.customerUid!!

                password = oldUser.password!!
            }
        }
        if (selectedUser == null && oldPassword.isEmpty()) {
            view?.showToast(R.string.enter_current_password)
            return
        }
        // Only a self-change checks the typed old password against the stored one. With no saved
        // user the stored value is empty, so any non-empty entry fails here.
        if (selectedUser == null && password != oldPassword) {
            view?.showToast(R.string.old_password_not_correct)
            return
        }

        if (selectedUser == null && oldPassword.isEmpty()) {
            view?.showToast(R.string.enter_old)
            return
        }

        if (newPassword.isEmpty()) {
            view?.showToast(R.string.enter_new_password)
            return
        }

        // Example: "abc" (3 characters) is rejected and "abcd" passes; this length rule also
        // applies when resetting a chosen account.
        if (newPassword.length < 4) {
            view?.showToast(R.string.please_enter_new_password_length)
            return
        }

        if (finalPassword.isEmpty()) {
            view?.showToast(R.string.enter_confirm_password)
            return

        }

        // Compared exactly, so any difference in case or spacing counts as a mismatch.
        if (newPassword != finalPassword) {
            view?.showToast(R.string.new_pass_and_confirm_pass)
            return
        }

        // The request body carries the typed old password and the confirmed new one; the account
        // itself is identified by the customerUid passed alongside it.
        var user = User()

        user.apply {
            this.password = oldPassword
            this.newPassword = finalPassword
        }

        // An account picked from the list is reset without its current password
        if (selectedUser != null) {
            user.password = null
        }

        disposables?.add(applySchedulers(

            passwordUseCase.changePassword(user, customerUid)
        )
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({
                if (it != null) {
                    // Success is the string code "200"; any other code shows the generic error,
                    // and a null response does nothing.
                    if (it.code == "200") {
                        if (selectedUser == null) {
                            view?.proceedChangePass(it)
                        } else {
                            view?.showPassChangeFor(selectedUser)
                        }

                    } else {
                        view?.showError()
                    }
                }
            }, {
                view?.showError()
            })
        )




    }

    /**
     * Acts only when no user is passed. It then uses the cached login user, whose customerUid must
     * be non-null or the !! throws.
     */
    override fun onSignoutClicked(user: User?) {
        if (user == null) {
            val authUser = CacheUtils.getLoginUser()
            var customerUid = authUser.customerUid!!

            disposables?.add(
                applySchedulers(orderItemUseCase.getOrderItemsByStatus(customerUid, 0))
                    .subscribe({ if (!it.isNullOrEmpty()) {
                        view?.showErrorMsg("Sync data and logout")

                    } else {
                        deleteAllData()
                    }
                    }, {
                        // An empty query result raised as EmptyResultSetException is treated like
                        // an empty list; other errors are ignored.
                        if (it is EmptyResultSetException) {
                            deleteAllData()
                        }
                    })

            )
        }

    }

    /**
     * Clears local data through OrderItemUseCase and navigates to login only once that completes.
     */
    private fun deleteAllData() {
        disposables?.add(
            applySchedulers(orderItemUseCase.deleteAllData())
                .subscribe({
                    view?.navigateToLogin()
                }, {

                })

        )

    }
}
