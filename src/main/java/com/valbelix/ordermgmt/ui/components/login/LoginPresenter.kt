/*
 * Handles a login attempt: it clears the stored user, checks the fields, sends Basic credentials
 * through the user use case, then fetches and saves the customer's categories before routing by
 * role. The second Rx chain starts from the first one's success callback, and both are added to
 * the presenter's disposables. Progress stays visible across both chains, because on success the
 * first chain hides it only when a sign-in message comes back.
 */
package com.valbelix.ordermgmt.ui.components.login

import android.content.Context
import android.util.Base64

import com.valbelix.ordermgmt.BuildConfig
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesFromServerUseCase
import com.valbelix.ordermgmt.domain.category.SaveCategoriesUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils

import io.paperdb.Paper

import javax.inject.Inject

import retrofit2.HttpException
import com.valbelix.ordermgmt.utils.Constants

class LoginPresenter @Inject constructor(
        private val context: Context,
        private val userUseCase: UserUseCase,
        private val fetchCategoriesFromServerUseCase: FetchCategoriesFromServerUseCase,
        private val saveCategoriesUseCase: SaveCategoriesUseCase) : BasePresenter<LoginContract.View>(),
        LoginContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun onLoginClicked(userName: String, password: String, loginType: String) {
        // Runs before validation, so even an attempt rejected for an empty field clears the stored
        // user.
        deleteIfUserExist()

        if (userName.isEmpty()) {
            view?.errorEnterUserName()
            return
        } else if (password.isEmpty()) {
            view?.errorEnterPassword()
            return
        }

        view?.hideKeyboard()
        // Stored before the request is made, so it remains set even if the login then fails.
        CacheUtils.setLoginType(loginType)

        val credentials = "$userName:$password"
        // NO_WRAP keeps the encoded value on one line, with no trailing newline in the header.
        val auth = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)

        val returnValue = BuildConfig.ptuid
              disposables?.add(
                  userUseCase.execute(auth)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .subscribe({user ->
                    if (user.noSigninMessage.isNullOrEmpty()) {
                        // The 4 digit pin is only enabled for the "re" flavor
                        if (returnValue == "re"){
                            CacheUtils.saveCharSetLimit(4)

                        }
                        // Progress is not hidden here; the category chain's doFinally hides it.
                        loadUserContext(user)

                    } else {
                        view?.showToast(user.noSigninMessage ?: "Error while login")
                        view?.hideProgress()
                    }


                }, {
                    // Connectivity is checked first, so when offline the internet message shows
                    // whatever the error; a 401 while online counts as rejected credentials, and
                    // any other error shows the generic message.
                    if (AppUtils.isNetworkAvailable(context)){
                        if (it is HttpException && it.code() == 401){
                            view?.showToast(context.getString(R.string.authentication_failed))
                        }else{
                            view?.showToast(context.getString(R.string.something_went_wrong))
                        }
                    } else{
                        view?.showToast(context.getString(R.string.please_check_internet))
                    }
                    view?.hideProgress()
                }))

    }


    private fun deleteIfUserExist(){
        Paper.book().delete("key_login_auth_user")
        Paper.book().delete("key_user")
    }


    private fun loadUserContext(user: User) {
        Paper.book().write("key_login_auth_user", user)

        // Creates the parent directories of the app database path before the category fetch
        // starts.
        val path = context.getDatabasePath(Constants.DATABASE_NAME)

        // create directory
        path?.parentFile?.mkdirs()

        getCategoryList(user)
    }
    private fun getCategoryList(user: User) {
        // The save runs inside map, so it finishes before the success callback; doFinally hides
        // progress on both success and failure.
        disposables?.add(
            fetchCategoriesFromServerUseCase.execute(user.customerUid!!)
                .map { categories ->
                    saveCategoriesUseCase.execute(categories)
                }.applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.hideProgress()
                }
                .subscribe({
                    //User profile goes from server so save it accordingly
                    userUseCase.saveUserInfo(user, context)

                    // Any of the four roles leads to the customer screen and sets the distributor
                    // flag; every other user goes to the home screen, and only that path writes
                    // key_user.
                    if ((user.roles!!.contains("DISTRIBUTOR") || user.roles!!.contains("SALESREP") || user.roles!!.contains(
                            "RM") ||  user.roles!!.contains(
                            "ASM"))){
                        view?.navigateToCustomerActivity()
                        Paper.book().write("is_dist_login", true)

                    } else{
                        view?.navigateToHomeScreen()
                        Paper.book().write("is_dist_login", false)
                        Paper.book().write("key_user", user)
                    }

                }, {
                    // The user written under key_login_auth_user earlier stays stored after this
                    // failure.
                    view?.showToast(context.getString(R.string.something_went_wrong))

                })
        )
    }

}
