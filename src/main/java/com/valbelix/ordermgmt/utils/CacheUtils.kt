/*
 * Holds app-wide state in one singleton: in-memory flags and objects assigned at runtime, plus
 * values kept in the default PaperDB book and read again on every access. Persisted getters fall
 * back to a fixed default (0, false, an empty string or list, or a new User) when their key has
 * never been written. In-memory fields last only for the process and are shared by every caller,
 * so a value set on one screen is what later readers see. Several members are reachable through
 * paired property and function forms under distinct JVM names.
 */
package com.valbelix.ordermgmt.utils

import com.valbelix.ordermgmt.data.local.models.CatalogFilterOption
import com.valbelix.ordermgmt.data.local.models.CategoryType
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.AddOrderItem
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.CustomerProfile
import com.valbelix.ordermgmt.models.DesignFeedbackOption

import io.paperdb.Book
import io.paperdb.Paper

object CacheUtils {

    /**
     * Renaming the getter keeps its JVM name from clashing with the explicit getDisablePC function
     * below, which has the same signature; the other renamed accessors in this object follow the
     * same rule.
     */
    @get:JvmName("disablePCValue") var disablePC: Boolean = false

    var fetchFromAPI: Boolean = false

    var enableNotificationQty: Int = 0

    @get:JvmName("maxNetPriceValueValue") var maxNetPriceValue: Float = 0F

    /**
     * Stays uninitialized until setFileUploader runs.
     */
    private lateinit var uploader: FileUploader

    /**
     * Both accessors are renamed because their default JVM names would collide with
     * getFileUploader and setFileUploader.
     */
    var fileUploader: FileUploader
        @JvmName("fileUploaderValue") get() = getFileUploader()
        @JvmName("fileUploaderValue") set(value) = setFileUploader(value)

    var sampleTracking = false

    @get:JvmName("enableApprovalValue") var enableApproval = false

    var enableMultiplier = false

    var showOnlyForAsm = false

    var enforcePayment = false

    // Returns a fresh uploader when none has been set
    fun getFileUploader(): FileUploader {
        // Before any set, every call builds a new FileUploader that is not stored, so two calls
        // return different instances and state kept on one is lost.
        if (!::uploader.isInitialized) return FileUploader()
        return uploader
    }

    fun setFileUploader(userFileUploader: FileUploader) {
        uploader = userFileUploader
    }

    /**
     * Starts as an empty profile; resetCustProfileObj restores that state.
     */
    private var customerProfile = CustomerProfile()

    fun setCustomerProfileObj(customerProfile: CustomerProfile) {
        this.customerProfile = customerProfile
    }

    fun getCustomerProfileObj(): CustomerProfile {
        return customerProfile
    }

    var likedProductsList: ArrayList<StyleMaster> = ArrayList()

    /**
     * Being lateinit, reading this before setProductListRequest or an assignment throws
     * UninitializedPropertyAccessException, and so does getProductListRequest.
     */
    @get:JvmName("productListRequestValue") @set:JvmName("productListRequestValue") lateinit var productListRequest: CatalogFilter

    private lateinit var productsList: List<StyleMaster>

    fun setProducts(products: List<StyleMaster>) {
        productsList = ArrayList()
        // Keeps the caller's list reference itself, so later changes to that list show through
        // productList.
        this.productsList = products
    }

    val productList: List<StyleMaster>
        get() {
            // Returns a new empty list until setProducts has run, so readers avoid the lateinit
            // exception.
            if (!::productsList.isInitialized) return ArrayList()
            return productsList
        }

    /**
     * Only the setter is renamed, because setManualSelected below has the same JVM signature.
     */
    @set:JvmName("isManualSelectedValue") var isManualSelected = false

    /**
     * Returns a new User when key_user was never written, so callers never get null but may see
     * empty fields.
     */
    fun getLoginUser(): User {
        var user = Paper.book().read<User>("key_user")
        return user ?: User()
    }

    /**
     * Same fallback for the user stored under key_login_auth_user; targetVisibility reads its
     * roles.
     */
    fun getAuthUser(): User {
        var user = Paper.book().read<User>("key_login_auth_user")
        return user ?: User()
    }

    val isNotLogoutOnSubmit: Boolean
        get() {
            val not = Paper.book().read<Int>("notLogoutOnSubmit")
            return not ?: 0 > 0
        }

    fun shortCodeLimit(): Int {
        val shortCodeLimit = Paper.book().read<Int>("shortCodeLimit")
        // Defaults to 3 when the key is unset.
        return shortCodeLimit ?: 3
    }

    fun enableSharing(): Int {
        val enableSharing = Paper.book().read<Int>("enableSharing")
        return enableSharing ?: 0
    }

    fun shortCodeInputType(): Int {
        val shortCodeFormat = Paper.book().read<Int>("shortCodeInputType")
        return shortCodeFormat ?: 0
    }

    fun enableOrderExpiryDate(): Boolean {
        val value = Paper.book().read<Boolean>("enableOrderExpiryDate")
        return value ?: false
    }

    fun videoConfUrl(): String? {
        return Paper.book().read("videoConfURL")
    }

    val saveToDraft: Int
        get() {
            val not = Paper.book().read<Int>("save_to_draft")
            return not ?: 0
        }

    val feedbackOptions: List<DesignFeedbackOption>
        get() {
            // The cast only checks for a List at runtime; a stored value of another type throws
            // ClassCastException here, whereas filterList uses as? and falls back to an empty
            // list.
            val options = Paper.book().read<Any>("key_feedbackoptions") as List<DesignFeedbackOption>?
            return options ?: ArrayList()
        }

    @get:JvmName("hideSizeCodeValue") val hideSizeCode: Int
        get() {
            val not = Paper.book().read<Int>("hideSizeCode")
            return not ?: 0
        }

    @get:JvmName("hideDropValue") val hideDrop: Int
        get() {
            val not = Paper.book().read<Int>("hide_drop")
            return not ?: 0
        }

    val hideRecomm: Int
        get() {
            val not = Paper.book().read<Int>("KEY_HIDE_RECOMM")
            return not ?: 0
        }

    @get:JvmName("isDistLoginValue") val isDistLogin: Boolean
        get() {
            val result = Paper.book().read<Boolean>("is_dist_login")
            return result ?: false
        }

    @get:JvmName("baseImageUrlValue") val baseImageUrl: String?
        get() = Paper.book().read("key_base_imageurl")

    @get:JvmName("disableAmtValue") val disableAmt: Int
        get() {
            val result = Paper.book().read<Int>("key_hide_amt")
            return result ?: 0
        }

    @get:JvmName("filterListValue") val filterList: List<CatalogFilterOption>
        get() = Paper.book().read<Any>("filter") as? List<CatalogFilterOption> ?: emptyList<CatalogFilterOption>()

    fun setFilters(filterList: List<CatalogFilterOption>) {
        Paper.book().write("filter", filterList)
    }

    /**
     * Built anew on each access: a one-element list holding a SubCustomer named "All Stores" that
     * carries the login user's customerUid.
     */
    val firstCustomer: ArrayList<SubCustomer>
        get() {
            val customerList = ArrayList<SubCustomer>()
            val subCustomer = SubCustomer()
            subCustomer.setName("All Stores")
            subCustomer.setUuid(getLoginUser().customerUid)
            customerList.add(subCustomer)
            return customerList
        }

    /**
     * Built anew on each access: a one-element list holding an option labelled "Select".
     */
    val firstFeedbackOptions: ArrayList<DesignFeedbackOption>
        get() {
            val options = ArrayList<DesignFeedbackOption>()
            val option = DesignFeedbackOption()
            option.setOption("Select")
            options.add(option)
            return options
        }

    fun saveCharSetLimit(limit: Int) {
        Paper.book().write("KEY_Max_Char", limit)
    }

    @get:JvmName("charSetLimitValue") val charSetLimit: Int
        get() {
            val limit = Paper.book().read<Int>("KEY_Max_Char")
            // Defaults to 1 when saveCharSetLimit has never run.
            return limit ?: 1
        }

    fun resetCustProfileObj() {
        customerProfile = CustomerProfile()
    }

    fun setDbAppVersion(androidVersion: Int) {
        Paper.book().write("db_app_version", androidVersion)
    }

    /**
     * Returns null when never set, unlike most getters here.
     */
    fun getDbAppVersion(): Int? {
        return Paper.book().read("db_app_version")
    }

    fun setVersionReadmie(versionReadme: String?) {
        // Null is stored as an empty string, so versionReadme reads "" in both cases.
        Paper.book().write("db_app_version_readme", versionReadme ?: "")
    }

    val versionReadme: String
        get() {
            val versionReadme = Paper.book().read<String>("db_app_version_readme")
            return versionReadme ?: ""
        }

    val categoryTypes: List<CategoryType>?
        get() = Paper.book().read("category_types")

    /**
     * The default value includes a trailing space.
     */
    @get:JvmName("currencySymbolValue") var currencySymbol = "₹ "

    fun getHelpContact() : String?{
        return Paper.book().read("help_contact")
    }

    fun saveHelpContact(helpContactNumber: String){
        Paper.book().write("help_contact", helpContactNumber)
    }
    fun saveSizeCodeUnitMap(sizeCodeUnitMap: String) {
        Paper.book().write("saveSizeCodeUnitMap", sizeCodeUnitMap)
    }

    fun getSizeCodeUnitMap():String?{
        var sizeCodeUnitMap = Paper.book().read<String>("saveSizeCodeUnitMap")
        return sizeCodeUnitMap
    }

    fun getDisplayStockToRetailer(): Boolean {
        // True only when the stored value is exactly 1; a missing key or a value such as 2 gives
        // false.
        return (Paper.book().read<Int>("displayStockToRetailer") ?: 0) == 1
    }

    /**
     * Returns the Book from write, so calls can be chained.
     */
    fun setLoginType(loginType: String): Book {
        return Paper.book().write("login_type", loginType)
    }
    fun getLoginType(): String {
        return Paper.book().read<String>("login_type") ?: ""
    }

    fun isMultiRowSupported(): Boolean {
        return Paper.book().read<Boolean>("multiRowSupport") ?: false
    }
    fun setSelectedSizeRatio(sizeRatio: String): Book {
        return Paper.book().write("size_ratio", sizeRatio)
    }
    fun getSelectedSizeRatio(): String {
        val sizeRatio = Paper.book().read<String>("size_ratio")?:""
        // Manual selection overrides the stored ratio: with isManualSelected true this returns "M"
        // whatever size_ratio holds.
        return when {
            isManualSelected -> "M"
            else -> sizeRatio
        }
    }

    // Targets are hidden when the configured roles match the signed-in user's roles
    fun targetVisibility(): Boolean {
        // hideTargets is a String, so each check is a substring match; for example hideTargets
        // "RETAILER,ASM" with auth user roles containing "ASM" returns false. A null or empty
        // hideTargets, or no listed role held by the user, returns true.
        if (!hideTargets.isNullOrEmpty()) {
            if (hideTargets?.contains("RETAILER") == true && getAuthUser().roles?.contains("RETAILER") == true) {
                return false
            }
            if (hideTargets?.contains("DISTRIBUTOR") == true && getAuthUser().roles?.contains("DISTRIBUTOR") == true) {
                return false
            }
            if (hideTargets?.contains("ASM") == true && getAuthUser().roles?.contains("ASM") == true) {
                return false
            }
        }
        return true
    }

    /**
     * Setter renamed because setPrevManualOrderItems exists with the same signature.
     */
    @set:JvmName("prevManualOrderItemsValue") var prevManualOrderItems: List<AddOrderItem> = ArrayList()
    @set:JvmName("isRefreshRequiredValue") var isRefreshRequired = false

    @set:JvmName("designCodeValue") var designCode = ""
    var ordinal:Int? = 0
    @get:JvmName("enablePaymentValue") var enablePayment:Int? = 0
    var hideTargets: String? = ""
    var submitText: String?= ""
    @get:JvmName("offerMonthValue") var offerMonth: String?= ""
    @get:JvmName("enableTargetActualAttributeValue") var enableTargetActualAttribute:Int? = 0
    var showTargetOnHomeScreen:Int? = 0
    /**
     * Defaults to 1, unlike the other nullable Int flags here, which start at 0.
     */
    @get:JvmName("enableCatalogPriceGzipApiValue") var enableCatalogPriceGzipApi:Int? = 1
    var blockSizeSetUpdate:Int? = 0
    var showTargetOnSubmit:Int? = 0
    /**
     * The getter returns the shared list itself, so callers that add to it change what every other
     * reader sees.
     */
    @get:JvmName("msOrderStageValue") var msOrderStage: ArrayList<String> = ArrayList()
    @get:JvmName("dealerOrderStageValue") var dealerOrderStage: ArrayList<String> = ArrayList()
    var showSubmitPassword:Int? = 0
    var customerListFirstTime:Boolean = true
    var isListSave:Boolean = true
    var enableShareLogs:Int? = 0
    var showSelectedUserRadioButton:Int? = 0
    var showShipToDetails:Int? = 0
    var showConfirmCheckbox:Int? = 0

    // Getter forms of the properties above, for callers that use them
    fun getDisablePC(): Boolean = disablePC
    fun getMaxNetPriceValue(): Float = maxNetPriceValue
    fun getEnableApproval(): Boolean = enableApproval
    fun getProductListRequest(): CatalogFilter = productListRequest
    fun getHideSizeCode(): Int = hideSizeCode
    fun getHideDrop(): Int = hideDrop
    fun getBaseImageUrl(): String? = baseImageUrl
    fun getDisableAmt(): Int = disableAmt
    fun getFilterList(): List<CatalogFilterOption> = filterList
    fun getCharSetLimit(): Int = charSetLimit
    fun getCurrencySymbol(): String = currencySymbol
    fun getOfferMonth(): String? = offerMonth
    fun getEnablePayment(): Int? = enablePayment
    fun getEnableTargetActualAttribute(): Int? = enableTargetActualAttribute
    fun getEnableCatalogPriceGzipApi(): Int? = enableCatalogPriceGzipApi
    fun getMsOrderStage(): ArrayList<String> = msOrderStage
    fun getDealerOrderStage(): ArrayList<String> = dealerOrderStage
    /**
     * Reads PaperDB through the isDistLogin property each call; the property's getter is renamed
     * so this function can keep the same name.
     */
    fun isDistLogin(): Boolean = isDistLogin

    // Property forms of the explicit accessors above, for callers that use them
    val loginUser: User @JvmName("loginUserValue") get() = getLoginUser()
    val authUser: User @JvmName("authUserValue") get() = getAuthUser()
    val displayStockToRetailer: Boolean @JvmName("displayStockToRetailerValue") get() = getDisplayStockToRetailer()
    /**
     * Reads and writes the same field as setCustomerProfileObj and getCustomerProfileObj.
     */
    var customerProfileObj: CustomerProfile
        @JvmName("customerProfileObjValue") get() = customerProfile
        @JvmName("customerProfileObjValue") set(value) { customerProfile = value }
    /**
     * Alias for isRefreshRequired; both names see the same value.
     */
    var refreshRequired: Boolean
        @JvmName("refreshRequiredValue") get() = isRefreshRequired
        @JvmName("refreshRequiredValue") set(value) { isRefreshRequired = value }

    // Setter forms of the properties above
    fun setRefreshRequired(value: Boolean) { isRefreshRequired = value }
    fun setManualSelected(value: Boolean) { isManualSelected = value }
    fun setDesignCode(value: String) { designCode = value }
    fun setPrevManualOrderItems(value: List<AddOrderItem>) { prevManualOrderItems = value }
    /**
     * Assigning here initializes the lateinit productListRequest, after which reads no longer
     * throw.
     */
    fun setProductListRequest(value: CatalogFilter) { productListRequest = value }
}
