/*
 * Runs mobile-number login with a one-time password and reports progress and errors to the view.
 * The view first asks for an OTP; a verified OTP yields a user, whose newPassword is exchanged
 * through userUseCase for the signed-in user. That user is stored with Paper, categories are
 * fetched and saved, and then a login flag is set and the view is routed by role. Each request is
 * added to the shared disposables, and every step shows progress while subscribed and hides it
 * when the stream ends.
 */
package com.valbelix.ordermgmt.ui.components.otp

import android.content.Context
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesFromServerUseCase
import com.valbelix.ordermgmt.domain.category.SaveCategoriesUseCase
import com.valbelix.ordermgmt.domain.otp.OtpUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.UserOtp
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.PreferenceHelper
import io.paperdb.Paper
import javax.inject.Inject
import com.valbelix.ordermgmt.utils.Constants

class LoginWithOtpPresenter @Inject constructor(val context: Context,
                                                val otpUseCase: OtpUseCase, val userUseCase: UserUseCase, val fetchCategoriesFromServerUseCase: FetchCategoriesFromServerUseCase, val saveCategoriesUseCase: SaveCategoriesUseCase) : BasePresenter<LoginWithOtpContract.View>(), LoginWithOtpContract.Presenter {
    /**
     * The view builds its UI only once the base presenter has run its own creation step.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun generateOtpFor(mobileNo: String) {
        when {
            // The only check is for an empty string; any other text is sent unchanged as the
            // mobile number.
            mobileNo.isEmpty() -> {
                view?.showError("Enter Mobile Number")
                return
            }
            else -> {
                val userOtp = UserOtp()
                userOtp.mobileNumber = mobileNo
                disposables?.add(
                        otpUseCase.generateOtpFor(userOtp)
                                .applySchedulers()
                                .doOnSubscribe { view?.showProgress() }
                                .doFinally { view?.hideProgress() }
                                .subscribe(
                                        { status ->
                                           if (status.code == "200"){
                                               view?.showEnterOtp(mobileNo)
                                            }
                                        },
                                        { error -> view?.showError() }))
            }
        }

    }

    /**
     * mobileNo may be null and is passed into the request object as is.
     */
    override fun verifyOtp(otp: String,mobileNo: String?) {
        when {
            otp.isEmpty() -> {
                view?.showError("Enter OTP")
                return;
            }
            else -> {
                val otpObj = UserOtp()
                otpObj.mobileNumber = mobileNo
                otpObj.otp = otp
                disposables?.add(
                        otpUseCase.verifyOtpFor(otpObj)
                                .applySchedulers()
                                .doOnSubscribe { view?.showProgress() }
                                .doFinally { view?.hideProgress() }
                                .subscribe(
                                        { user ->
                                             if (user?.newPassword!=null){
                                                doLogin(user)
                                            }
                                        },
                                        { error -> view?.showError() }))
            }

        }
    }

    private fun doLogin(user: User) {
        // Both stored user entries are removed before signing in, so a login that stops early
        // leaves no user from an earlier session.
        deleteIfUserExist()
        // The credential is the newPassword with a "Basic " prefix, for example "abc" becomes
        // "Basic abc".
        val newPasswordTemp  = "Basic ${user.newPassword}"
        disposables?.add(
                userUseCase.execute(newPasswordTemp)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.hideProgress() }
                        .subscribe(
                                { loggedUser ->
                                    if (!loggedUser.noSigninMessage.isNullOrEmpty()){
                                        view?.showErrorText(loggedUser?.noSigninMessage ?: "Error")
                                        return@subscribe
                                    }
                                    loadUserContext(loggedUser)
                                },
                                { error -> view?.showError() }))
    }

    private fun deleteIfUserExist() {
        Paper.book().delete("key_login_auth_user")
        Paper.book().delete("key_user")
    }

    private fun loadUserContext(user: User) {
        Paper.book().write("key_login_auth_user", user)
        // This creates the folder that holds the database file so that saving categories can
        // create the database.
        context.getDatabasePath(Constants.DATABASE_NAME).parentFile?.mkdirs()
        getCategoryList(user)
    }

    private fun getCategoryList(user: User) {
        disposables?.add(
                fetchCategoriesFromServerUseCase.execute(user.uuid!!)
                        .map { saveCategoriesUseCase.execute(it) }
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.hideProgress() }
                        .subscribe(
                                { implementation ->
                                    val userInfo = PreferenceHelper.customPrefs(context, Constants.USER_PREF)
                                    // IS_LOGIN is set only after categories are fetched and saved.
                                    PreferenceHelper.set(userInfo, Constants.IS_LOGIN, true)

                                    // Matching any one of the four role names routes to the
                                    // customer screen. Note that key_user is written only in the
                                    // other branch.
                                    if (user.roles!!.contains("DISTRIBUTOR") || user.roles!!.contains("SALESREP") || user.roles!!.contains("RM") || user.roles!!.contains("ASM")) {
                                        // Distributor and field roles go to the customer screen
                                        view?.navigateToCustomerActivity()
                                        Paper.book().write("is_dist_login", true)

                                    } else {
                                        view?.navigateToHomeScreen()
                                        Paper.book().write("is_dist_login", false)
                                        Paper.book().write("key_user", user)
                                    }
                                },
                                { error -> view?.showErrorText(error.message) }
                        )
        )

    }
}
