/*
 * Holds the app's shared compile-time values: role codes, type selectors, sort and grouping codes,
 * key strings and message text, all reached as `Constants.X` or `Constants.Roles.X` without an
 * instance. Because each is a `const val`, its value is inlined into every use site. A change to a
 * value takes effect only where that code is recompiled. `CustomSpinner` reads several of the
 * string constants here as its `type` selector, so those values must stay distinct from one
 * another.
 */
package com.valbelix.ordermgmt.utils

/**
 * The outer class has no members of its own, and every value lives in a companion object, so there
 * is no need to create an instance.
 */
class Constants {
    /**
     * Role strings sit in their own nested scope because the outer companion reuses the names
     * `DISTRIBUTOR`, `RETAILER` and `ASM` with different values. For example,
     * `Constants.Roles.DISTRIBUTOR` is "DISTRIBUTOR" while `Constants.DISTRIBUTOR` is "dist", so
     * the qualifier decides which one a caller gets.
     */
    interface Roles {
        companion object {
            const val MASTERDISTRIBUTOR = "MASTERDIST"
            /**
             * `DIST` and `DISTRIBUTOR` are separate values, and an exact string comparison against
             * one never matches the other.
             */
            const val DIST = "DIST"
            const val DISTRIBUTOR = "DISTRIBUTOR"
            const val RETAILER = "RETAILER"
            const val SE = "SALESREP"
            const val ASM = "ASM"
            const val RM = "RM"
        }
    }

    /**
     * Keys, selectors and codes used across the app. Any string comparison against them with `==`
     * or `when` is exact and case-sensitive.
     */
    companion object {
        const val DATABASE_NAME = "ordermgmt.db"
        const val UUID = "UUID"
        const val USER_TYPE = "userType"
        const val IS_LOGIN = "isLogin"
        const val USER_PREF = "USER_INFO"
        const val KEY_USER = "key_user"
        const val KEY_AUTH_USER = "key_login_auth_user"
        const val KEY_BASE_IMAGE_URL = "key_base_imageurl"
        const val KEY_DISPLAY_RETAILER_STOCK = "displayStockToRetailer"
        const val KEY_MAX_CHAR_LENGTH = "KEY_Max_Char"
        const val KEY_TUID = "key_tuid"
        const val KEY_HIDE_SIZE_CODE = "hideSizeCode"
        const val KEY_IS_DIST = "is_dist_login"
        const val KEY_FEEDBACK_OPTIONS = "key_feedbackoptions"
        const val KEY_CURRENCY_SYMBOL = "currencySymbol"
        const val KEY_PROFILE_PIC = "key_profile_pic"
        const val KEY_VIDEO_CONF_URL = "videoConfURL"
        const val KEY_PAY_ENABLED = "is_pay_enabled"
        const val KEY_HIDE_AMT = "key_hide_amt"
        const val KEY_HIDE_DROP = "hide_drop"
        const val FEEDBACK_OPTIONS = "design_feedback_options"
        /**
         * Each value in this group is a separate string. A tab variant and its plain variant
         * differ in text, so code matching one will not match the other.
         */
        const val TWILLS_TAB = "TwillsTab"
        const val COOL_COLORS_TAB = "CoolColors_Tab"
        const val STORI_TAB = "StoriTab"
        const val STORI = "Stori"
        const val TWILLS = "Twills"
        const val INDIAN_TERRAIN_TAB = "IndianTerrainTab"
        const val INDIAN_TERRAIN = "IndianTerrain"
        const val RAYMOND_TAB = "RaymondTab"
        const val RAYMOND = "Raymond"
        const val USPA_TAB = "USPA_Tab"
        const val USPA = "USPA"
        const val WELSPUN = "Welspun"
        const val UNDERLINE_TAB = "Underlinen_Tab"
        const val UNDERLINE = "Underlinen"
        const val SAFILO = "Safilo"
        const val RELIANCE_TAB = "Reliance_Tab"
        const val RELIANCE = "Reliance"
        const val ARVIND_AOS = "ArvindAOS"
        const val ARVINDTAB = "ArvindTab"
        const val ARVIND = "Arvind"
        const val KKCL = "Kkcl"
        /**
         * Unlike its neighbours, this value is short and lower-case. The constant that follows it
         * carries a different, longer string.
         */
        const val ROYAL_ENFIELD_PTUID = "re"
        const val ROYAL_ENFIELD = "Royal_Enfield"
        const val IDC = "Idc"
        const val BMI = "Bmi"
        const val TURTLE_TAB = "TurtleTab"
        const val TURTLE = "Turtle"
        const val PALM_TREE = "PalmTree"
        const val DEMO = "Demo"
        const val CITRUS = "Citrus"
        const val ADIDAS = "Adidas"
        const val BLACKBERRYS = "BlackBerrys"
        const val AAKRUTI = "Aakruti"
        const val LIFESTYLE = "LifeStyle"
        const val PC = "Pc"
        const val MANYAVAR = "Manyavar"
        const val SET = "Set"
        const val AMANTE = "Amante"
        const val PEPE = "Pepe"
        const val RAYMOND_WEST = "RaymondWest"

        const val GAJ = "Gaj"
        const val IDC_STAGE = "Idc_Stage"

        /**
         * Order types are ordered integer codes from 1 to 3. A new code needs a number outside
         * that range to stay distinct.
         */
        const val ORDER_TYPE_SUBMITTED = 1
        const val ORDER_TYPE_CONFIRMED = 2
        const val ORDER_TYPE_IN_PROGRESS = 3
        /**
         * Sort codes are upper-case strings, and matching against them is exact.
         */
        const val priceAsc = "PRICEASC"
        const val priceDsc = "PRICEDESC"
        const val new_ = "NEW"
        const val offerMnthDsc = "OFFERMONTHDESC"
        const val offerMnthAsc = "OFFERMONTHASC"
        const val pop = "POP"

        const val productKey = "product"
        /**
         * Image request codes 1, 2 and 3 must stay unique among themselves so that each request
         * can be told apart.
         */
        const val customerImgReq = 1
        const val profileImgReq = 2
        const val feedbackImgReq = 3
        const val NAME = "name"
        const val ORDER_UID = "orderUid"
        const val KEY_NOT_LOGOUT_ON_SUBMIT = "notLogoutOnSubmit"
        const val QTY = "orderQty"
        const val MOBILE_NO = "mobile_no"
        const val PI_NO = "piNo"
        const val CAT_COLLECTION_UID = "catCollectionUid"
        const val PI_VALUE = "piValue"
        const val COLLECTION_UID = "collectionUid"
        const val COURIER_PATH = "courierPath"
        const val INVOICE_FILE_PATH = "invoiceFilePath"
        const val CATEGORY_TYPES = "category_types"
        const val SUB_CAT_SPINNER = "sub_cat_spinner"
        /**
         * The names `DISTRIBUTOR`, `RETAILER` and `ASM` also appear in `Roles`, where they have
         * upper-case values. These lower-case values are a different set.
         */
        const val DISTRIBUTOR = "dist"
        const val RETAILER = "retailer"
        const val ASM = "asm"
        const val VISIT_USER = "visit_user"
        const val KEY_ENABLE_SHARING = "enableSharing"
        const val KEY_MULTI_ROW_SUPPORT = "multiRowSupport"
        const val KEY_ENABLE_ORDER_EXPIRY = "enableOrderExpiryDate"
        const val KEY_SHORT_CODE_LIMIT = "shortCodeLimit"
        const val KEY_SHORT_CODE_INPUT_TYPE = "shortCodeInputType"
        const val SYNC_SUCCESS_MESSAGE = "Sync Successful"
        const val DB_APP_VERSION = "db_app_version"
        const val DB_APP_VERSION_README = "db_app_version_readme"
        /**
         * This is a String, not an Int, so it only equals other strings such as "200". It never
         * equals the number 200.
         */
        const val TWO_HUNDRED = "200"
        const val PRODUCT_DETAILS_FRAGMENT = "ProductDetailFragment"
        const val SIZE_SET_SPLIT: Int = 3
        const val PRODUCT_WISE: String = "PRODUCT_WISE"
        const val SIZE_RATIO: String = "size_ratio"
        const val SHIPMENTDETAIL_LIST: String = "shipmentDetailsList"
        const val PRODUCT_FRAGMENT = "ProductsFragment"
        const val SAVE_TO_DRAFT = "save_to_draft"
        const val SUB_BRAND_WISE = "SUB_BRAND_WISE"
        /**
         * The integer forms of the grouping modes (`PRODUCT_WISE_INT` 1, `SUB_BRAND_WISE_INT` 2,
         * `RATING_WISE_INT` 3) must stay distinct. Their string counterparts are separate
         * constants.
         */
        const val SUB_BRAND_WISE_INT = 2
        const val MONTH_WISE = "MONTH_WISE"
        const val SLEEVE_WISE = "SLEEVE_WISE"
        const val RATING_WISE = "RATING_WISE"
        const val RATING_WISE_INT = 3
        const val FIT_TYPE_WISE = "FIT_WISE"
        const val SEASON = "SEASON"
        const val PATTERN_WISE = "PATTERN_WISE"
        const val MRP_WISE = "MRP_WISE"
        const val CUST_FEEDBACK = "CUST_FEEDBACK"
        const val LOGIN_TYPE = "login_type"
        const val KEY_HIDE_RECOMM = "KEY_HIDE_RECOMM"
        /**
         * Differs from `SMALL_CASE_TURTLE_ROAD_SHOW` only in case, so an exact comparison treats
         * the two as different values.
         */
        const val TURTLE_RAOD_SHOW = "TurtleRoadShow"
        const val LIST_PERMISSION = "LIST"
        const val JOIN_PERMISSION = "JOIN"
        const val HOME_ACTIVITY = "HomeActivity"
        const val LOGIN_ACTIVITY = "LoginActivity"
        const val HOME_FRAGMENT = "HomeFragment"

        const val PROFILE_FRAGMENT = "ProfileFragment"
        const val WEB_VIEW_FRAGMENT = "webview_fragment"
        //For Product Wise loading products.
        const val PRODUCT_WISE_INT = 1

        const val somethingWentWrong = "Something went wrong"
        const val categoryKey = "category"
        const val searchInputKey = "searchInput"
        const val isFromQrCodeKey = "isFromQrCode"
        const val fromScreen = "fromScreen"
        const val WEB_VIEW_URL = "WebViewUrl"
        const val LOCATION_CODE = "locationCode"
         /**
          * Same text as the literal that `CustomSpinner` compares against in its `MULTI_CUST`
          * branch. Changing this value alone does not change that check.
          */
         const val ALL_STORES = "All Stores"
        /**
         * Declared as a Long so it can be passed directly where a Long delay is expected.
         */
        const val DELAY_TO_START_ACTIVITY = 100L
        const val CATEGORY_FRAGMENT = "CategoryFragment"
        /**
         * This and `SUB_CAT_SPINNER`, `FEEDBACK_OPTIONS`, `SHIP_TO_DROP_DOWN`, `CUST_FEEDBACK` and
         * `MULTI_CUST` act as `CustomSpinner` type selectors, so each value has to differ from the
         * others.
         */
        const val  UNIT_UID_SP = "unit_uid_sp"
        const val  DROP_UID_SP = "drop_uid_sp"
        const val  SIZE_CODE_UNIT_MAP = "saveSizeCodeUnitMap"
        const val  SHIP_TO_DROP_DOWN = "Ship_to_drop_down"
        const val READYSTOCK_LOGIN = "READYSTOCK"
        const val ROADSHOW_LOGIN = "ROADSHOW"
        const val MANUAL = "Manual"
        const val PRE_BOOKING = "preBook"
        const val  MULTI_CUST = "multi_cust"
        const val SMALL_CASE_TURTLE_ROAD_SHOW = "turtleroadshow"
        const val FRAGMENT_SHIPMENT = "shipments_fragment"
        const val ADD_IMAGE = "AddImage" // intent variable for using image Picker activity for review type and comment image.
        const val selectedType = "selectedType" // variable to set - the selected type in Review & comment
        const val HELP_CONTACT = "help_contact"
        const val ADD_STATUS = "addToCartStatus" // variable to set - if items are successfully addded to cart.
        const val VIDEO_THUMBNAIL_URL = "video_thumbnail_url" // Video Thumbnail Url
        const val VIDEO_URL = "video_url" // Video Url
        const val cartItemObj = "CartItemObj" // intent variable - CartItem Object.
        const val IS_SYNCED = "isSynced" // variable to check if the order is synced or not.
        const val USPA_IW = "USPA_iw"



    }
}
