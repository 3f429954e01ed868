/*
 * Drives a customer registration screen: it checks form fields, calls the customer, login,
 * category and home page use cases through RxJava streams, and reports results through the view as
 * toasts and navigation. A new customer is created first and then given a profile image if one is
 * cached. A guest is registered, then logged in, and then categories are fetched and saved before
 * the home screen opens. Each stream is added to the inherited disposables, and each shows
 * progress when subscribed and hides it when it terminates. The Paper keys cleared by
 * deleteIfUserExist are the same keys that loadUserContext and getCategoryList later write.
 */
package com.valbelix.ordermgmt.ui.components.add_customer

import android.content.Context
import android.util.Base64
import com.valbelix.ordermgmt.data.local.models.HomePageConfig
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesFromServerUseCase
import com.valbelix.ordermgmt.domain.category.SaveCategoriesUseCase
import com.valbelix.ordermgmt.domain.customers.CustomerUseCase
import com.valbelix.ordermgmt.domain.homePage.HomePageUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.CustomerProfile
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.ImageSendUtil
import com.valbelix.ordermgmt.utils.PreferenceHelper
import com.valbelix.ordermgmt.utils.PreferenceHelper.set
import io.paperdb.Paper
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import okhttp3.MultipartBody
import com.valbelix.ordermgmt.utils.Constants

class AddCustomerPresenter @Inject constructor(
    private val customerUseCase: CustomerUseCase,
    val context: Context,
    private val fetchCategoriesFromServerUseCase: FetchCategoriesFromServerUseCase,
    private val userUseCase: UserUseCase,
    private val saveCategoriesUseCase: SaveCategoriesUseCase, val homePageConfig: HomePageUseCase
) :
    BasePresenter<AddCustomerContract.View>(), AddCustomerContract.Presenter {


    /**
     * Read once when the presenter is built, so setLocationCodeSpinnerData uses whatever user was
     * cached at that point, even if the cache changes later.
     */
    val loginUser = CacheUtils.getAuthUser()
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }


    /**
     * Results arrive through applySchedulers, and the progress indicator is shown on subscribe and
     * hidden in doFinally whether the call succeeds or fails.
     */
    override fun createCustomer(customerProfileObj: CustomerProfile) {
        disposables?.add(
            customerUseCase.createCustomer(customerProfileObj)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe(
                    { res ->
                        if (res.code ==
                            "7003"
                        ) {
                            // The image upload runs only when the response code equals the string
                            // "7003". Any other code ends silently, with no toast and no
                            // navigation.
                            uploadCustImg(res.entityUid)
                        }
                    },
                    {
                        // Uses the throwable's own message and falls back to a fixed text when
                        // that message is null.
                        view?.showToast(it.message ?: "Failed")

                    }
                )
        )
    }

    /**
     * Removes the cached login user and user so that a new login or guest registration starts
     * without stale values.
     */
    private fun deleteIfUserExist() {
        Paper.book().delete("key_login_auth_user")
        Paper.book().delete("key_user")
    }

    /**
     * Uses the profile image held by CacheUtils' file uploader. With no image, the registration is
     * still reported as a success and the view is finished.
     */
    override fun uploadCustImg(entityUid: String?) {
        val custProfileImg = CacheUtils.getFileUploader().custProfileImg
        if (custProfileImg != null) {
            val part: MultipartBody.Part =
                ImageSendUtil.setUploader(custProfileImg)
            // The non-null assertion on entityUid requires the caller to pass the uid from a
            // successful create response.
            disposables?.add(
                customerUseCase.uploadCustImage(entityUid!!, part)
                    .applySchedulers()
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe(
                        { res ->
                            val resCode = res.code
                            if (resCode == "200") {
                                view?.showToast("User registered successfully")
                                view?.finishView()
                            } else {
                                view?.showToast(res.message ?: "Failed to register")

                            }
                        },
                        {
                            var s = "Something went wrong"
                            // ConnectException and SocketTimeoutException both extend IOException,
                            // so they must be tested before the IOException branch or they would
                            // get the file upload message.
                            when (it) {
                                is ConnectException -> {
                                    s = "Unable to connect/process,please try again."
                                }
                                is SocketTimeoutException -> {
                                    s = "Unable to process,please try again."
                                }
                                is IOException -> {
                                    s = "File Upload issue."
                                }
                            }
                            view?.showToast(s)
                        }
                    )
            )
        } else {
            view?.showToast("User registered successfully")
            view?.finishView()
        }
    }

    /**
     * Fields are checked in a fixed order, and only the first failing check is shown before
     * returning. The same sequence appears in verifyData.
     */
    override fun registerUser(cpObj: CustomerProfile) {

        if (cpObj.uuid.isNullOrEmpty()) {
            view?.showToast("Enter Login Id")
            return
        }
        if (cpObj.name.isNullOrEmpty()) {
            view?.showToast("Enter Name")
            return
        }
        if (cpObj.password.isNullOrEmpty()) {
            view?.showToast("Enter Password")
            return
        }
        if (cpObj.mobileNumber.isNullOrEmpty()) {
            view?.showToast("Enter Mobile Number")
            return

        }
        // Runs only after the null/empty check above, so toString() is applied to a present value.
        if (!AppUtils.isValidMobileNo(cpObj.mobileNumber.toString())) {
            view?.showToast("Enter valid 10 digit mobile number")
            return

        }
        // Email is optional: it is validated only when it is non-empty.
        if (!cpObj.mailId.isNullOrEmpty() && !AppUtils.isValidMail(cpObj.mailId.toString()))
        {
            view?.showToast("Enter valid email Id")
            return
        }

        // Cached users are cleared only after every field has passed validation.
        deleteIfUserExist()

        // Builds an HTTP Basic header by Base64 encoding the fixed client string without line
        // wrapping.
        val auth = "CLIENT_ID:CLIENT_SECRET"
        val postData = auth.toByteArray()
        val base64 = Base64.encodeToString(postData, Base64.NO_WRAP)
        val basicAuth = "Basic $base64"

        disposables?.add(
            customerUseCase.registerCustomer(basicAuth, cpObj)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe(
                    { res ->
                        val resCode = res.code
                        // Any code other than "200" shows the server message, or the fallback text
                        // when that message is null.
                        if (resCode == "200") {
                            view?.showToast("User registered successfully")
                            view?.finishView()
                        } else {
                            view?.showToast(res.message ?: "Failed to register")

                        }
                    },
                    {

                        view?.showToast(it.message ?: "Failed to register")

                    }
                )
        )


    }

    /**
     * Runs the same checks as registerUser but makes no network call. When every check passes, the
     * view moves to its next screen.
     */
    override fun verifyData(cpObj: CustomerProfile) {
        if (cpObj.uuid.isNullOrEmpty()) {
            view?.showToast("Enter Login Id")
            return
        }
        if (cpObj.name.isNullOrEmpty()) {
            view?.showToast("Enter Name")
            return
        }
        if (cpObj.password.isNullOrEmpty()) {
            view?.showToast("Enter Password")
            return
        }
        if (cpObj.mobileNumber.isNullOrEmpty()) {
            view?.showToast("Enter Mobile Number")
            return

        }
        if (!AppUtils.isValidMobileNo(cpObj.mobileNumber.toString())) {
            view?.showToast("Enter valid 10 digit mobile number")
            return

        }
        if (!cpObj.mailId.isNullOrEmpty() && !AppUtils.isValidMail(cpObj.mailId.toString()))
        {
            view?.showToast("Enter valid email Id")
            return
        }
        view?.navigateToNextScreen()
    }

    /**
     * Guest registration checks firstName and email, whereas the full registration uses name and
     * mailId.
     */
    override fun addGuestUser(cpObj: CustomerProfile) {
        // Cached users are cleared before validation, so they are removed even when a field is
        // rejected.
        deleteIfUserExist()
        if (cpObj.firstName.isNullOrEmpty()) {
            view?.showToast("Enter Name")
            return
        }
        if (cpObj.mobileNumber.isNullOrEmpty()) {
            view?.showToast("Enter Mobile Number")
            return

        }
        if (!AppUtils.isValidMobileNo(cpObj.mobileNumber.toString())) {
            view?.showToast("Enter valid 10 digit mobile number")
            return

        }
        if (!cpObj.email.isNullOrEmpty() && !AppUtils.isValidMail(cpObj.email.toString())
        ) {
            view?.showToast("Enter valid email Id")
            return
        }
        disposables?.add(
            customerUseCase.registerGuestCustomer(cpObj)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe(
                    { status ->
                        if (status.code == "200") {
                            // The view gets the new entity uid before the automatic login starts.
                            view?.guestRegistered(status.entityUid)
                            login(cpObj.mobileNumber)
                        } else if (status.code != null) {
                            // A code that is neither "200" nor null is shown to the user as the
                            // toast text. A null code shows nothing.
                            view?.showToast(status.code!!)
                        }
                    },
                    {
                        view?.showToast(it.message ?: "Failed")
                    }
                )
        )
    }

    /**
     * The single argument is used as both login id and password in the Basic header.
     */
    fun login(userName: String?) {
        deleteIfUserExist()
        // For "9876543210" this gives "9876543210:9876543210". A null argument is concatenated as
        // the text "null:null".
        val loginId = userName + ":" + userName
        val postData = loginId.toByteArray()
        val base64 = Base64.encodeToString(postData, Base64.NO_WRAP)
        val basicAuth = "Basic $base64"
        disposables?.add(
            userUseCase.execute(basicAuth)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe(
                    { user ->

                        if (!user.noSigninMessage.isNullOrEmpty()) {
                            // A non-empty noSigninMessage blocks the login and is shown to the
                            // user instead of loading the user context.
                            view?.showToast(user.noSigninMessage ?: "Error")
                        } else {
                            loadUserContext(user)
                        }
                    },
                    {
                        view?.showToast(it.message ?: "Failed")
                    }
                )
        )
    }

    /**
     * Persists the authenticated user under the login key and ensures the app database directory
     * exists before categories are fetched.
     */
    private fun loadUserContext(user: User) {
        val db = Paper.book()
        db.write("key_login_auth_user", user)
        // mkdirs is called on the parent folder of the database path, so the directory exists
        // before the database file is created there.
        val dbFile = context.getDatabasePath(Constants.DATABASE_NAME)
        dbFile.parentFile?.mkdirs()
        getCategoryList(user)

    }
    /**
     * The non-null assertion requires the logged-in user to carry a customerUid.
     */
    private fun getCategoryList(user: User) {
        disposables?.add(

            fetchCategoriesFromServerUseCase.execute(user.customerUid!!)
                .map {
                    // Saving runs inside the stream, so categories are stored before the success
                    // callback sets the login flag.
                    saveCategoriesUseCase.execute(it)
                }
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({

                    // The login flag in the user preference file is set only after the categories
                    // have been saved.
                    val customSharePreference =
                        PreferenceHelper.customPrefs(context, Constants.USER_PREF)
                    customSharePreference[Constants.IS_LOGIN] = true
                    // Navigation is requested before the distributor flag and the full user are
                    // written to Paper. Code on the next screen that reads these keys right away
                    // depends on this order.
                    view?.navigateToHomeScreen()
                    val db = Paper.book()
                    db.write("is_dist_login", false)
                    db.write("key_user", user)


                }, {
                    // errors are reported to the user
                    view?.showToast(it.message ?: "Failed")
                })
        )
    }

    /**
     * Fills the location spinner from the home page configuration of the user cached at
     * construction time. It always supplies an array, which is empty when there is no data or when
     * the call fails.
     */
    override fun setLocationCodeSpinnerData() {

        disposables?.add(
            homePageConfig.execute(loginUser.customerUid!!)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe(
                    { res: HomePageConfig ->

                        if (!res.tenantLocations.isNullOrEmpty()) {
                            // Splits on commas without trimming, so "A, B" yields "A" and " B".
                            val list = res.tenantLocations!!.split(",")

                            view?.setLocationCodeSpinner(list.toTypedArray())
                        } else {
                            view?.setLocationCodeSpinner(emptyArray())
                        }

                    },
                    {
                        // On failure the spinner is cleared, and the error is only printed to the
                        // stack trace.
                        view?.setLocationCodeSpinner(emptyArray())

                        it.printStackTrace()
                    }
                )
        )
    }



}
