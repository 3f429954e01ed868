/*
 * Runs the customer-side flows end to end under Robolectric, starting each test from sign-in or
 * the splash screen. Each test checks both what the screens show and what the StubServer store
 * recorded. The private helpers find the customer list's RecyclerView and force it through measure
 * and layout so its rows exist, then tap views inside a chosen customer's row. waitUntil keeps the
 * main thread running while replies from the server and the database arrive. Location, camera
 * results and permissions come from shadows; tests that need a position call locatedAt before
 * opening the list, and permitted runs before every test.
 */
package com.valbelix.ordermgmt.jobs

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.ui.components.add_customer.AddMoreCustomerDetailFragment
import com.valbelix.ordermgmt.ui.components.add_customer.AddNewCustomerActivity
import com.valbelix.ordermgmt.ui.components.add_customer.GuestCustomerActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomerAdapter
import com.valbelix.ordermgmt.ui.components.customers.CustomerListFragment
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.home.HomeActivity
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.ui.components.orders.OrdersActivity
import com.valbelix.ordermgmt.ui.components.profile.ProfileFragment
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Customers, visits, new customers, feedback, profile — each from the app's start. */
class CustomerJobsTest : AppHost() {

    /**
     * A getter rather than a stored value, so each access returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signed in as the distributor, on the customer list tab. */
    private fun customers(): CustomersActivity {
        // The cast throws ClassCastException if signing in as this distributor lands anywhere but
        // the customer list.
        val screen = signIn("dist1", "dist@123") as CustomersActivity
        // The list fills asynchronously; without this wait, rows() could still be empty when a
        // test reads it.
        waitUntil { rows(screen).isNotEmpty() }
        return screen
    }

    /**
     * Reads whatever fragment sits in R.id.content, so the cast fails once another tab, such as
     * the profile, has replaced the list.
     */
    private fun list(screen: CustomersActivity) =
        screen.supportFragmentManager.findFragmentById(R.id.content) as CustomerListFragment

    /**
     * Robolectric does no real drawing pass, so the view is measured at exactly 1000 by 4000
     * pixels and laid out here; without that, findViewHolderForAdapterPosition returns null. Each
     * call lays the list out again, so rows added since the last call are bound too.
     */
    private fun recycler(screen: CustomersActivity) =
        list(screen).requireView().findViewById<RecyclerView>(R.id.rcvCustomers)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 4000)
        }

    /** Taps the view [id] in the row of customer [uid]. */
    private fun tap(screen: CustomersActivity, uid: String, id: Int) {
        val rv = recycler(screen)
        // An unknown uid gives -1 here; no holder exists at -1, so the !! on the next line fails
        // the test.
        val pos = (rv.adapter as CustomerAdapter).users.indexOfFirst { it.customerUid == uid }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(id)!!.performClick()
        // Lets work posted by the click run before the caller checks its effects.
        settle()
    }

    /** Waits, running the main thread, until [done] holds (the server and the database answer off it). */
    private fun waitUntil(done: () -> Boolean) {
        // Sixty-second deadline. On timeout the loop just ends without failing, so the caller's
        // next assertion reports the problem.
        val end = System.currentTimeMillis() + 60_000
        // done is checked before each step, so a condition that already holds returns at once
        // without settling.
        while (!done() && System.currentTimeMillis() < end) settle(1)
    }

    /**
     * The uids come in adapter order; tests that do not care about order compare them as a set.
     */
    private fun rows(screen: CustomersActivity) = (recycler(screen).adapter as CustomerAdapter).users.map { it.customerUid }

    /**
     * Turns the GPS provider on and sets its last known fix, stamped with the current time.
     */
    private fun locatedAt(lat: Double, lng: Double) {
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    /** Taps [button], which asks the camera for a picture, and hands back a thumbnail as the camera app would. */
    private fun takePhoto(screen: Activity, button: View) {
        button.performClick()
        // Takes the camera request from the for-result queue so its intent can be answered.
        val asked = shadowOf(screen).nextStartedActivityForResult
        // The same start is also queued as a plain started activity. It is taken off here so that
        // a later next() or nextStartedActivity does not return the camera request.
        shadowOf(screen).nextStartedActivity
        // Answers with the request's own intent so the result reaches the original request code.
        // The thumbnail rides in the "data" extra, as ACTION_IMAGE_CAPTURE returns it.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Tests change the returned record with remove or addProperty before opening the list, and
     * expect the app to load the changed data.
     */
    private fun serverUser(uid: String) = StubServer.store().find("users", "customerUid", uid)

    /**
     * Holds the text of the latest toast, even an old one, so waits compare the exact expected
     * text.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Null until some dialog has been shown, hence the safe calls in callers.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()

    /** Waits for the alert asking for a missing address, then presses [button] on it. */
    private fun answerAddressAlert(button: Int) {
        // The expected message is read from resources so the check follows the string resource.
        val asked = app.getString(R.string.customer_list_update_address)
        // Checks both conditions, because an earlier dialog may still be the latest one. The safe
        // call covers the time before any dialog appears.
        waitUntil { dialog()?.isShowing == true && dialog().findViewById<TextView>(android.R.id.message)?.text == asked }
        (dialog() as AlertDialog).getButton(button).performClick()
        settle()
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match, or null when none is found.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The feedback chooser of a customer row, choosing entry [which]. */
    private fun feedbackScreen(screen: CustomersActivity, uid: String, which: Int): Activity {
        // The feedback icon opens a list dialog; [which] is the position of the entry that gets
        // clicked.
        tap(screen, uid, R.id.ivFeedbackType)
        (dialog() as AlertDialog).listView.performItemClick(null, which, 0)
        settle()
        // The !! fails the test if the chosen entry started no screen.
        return next(screen)!!
    }

    /**
     * Grants location, camera and storage permissions before each test, so permission checks pass
     * without a system prompt.
     */
    @Before
    fun permitted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun customerListShowsTheDistributorsCustomersAndSearches() {
        val screen = customers()
        // Compared as a set because row order is not under test; only these two customers come
        // back for dist1.
        assertEquals(setOf("C-R1", "C-R2"), rows(screen).toSet())
        // Row 0 is expected to be City Riders Store, the customer that the check-in toast names
        // for C-R1.
        assertTrue(recycler(screen).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName)!!
            .text.contains("City Riders Store"))
        // submit is false, so the list filters on the typed text alone; "bengaluru" matches only
        // C-R2.
        list(screen).requireView().findViewById<SearchView>(R.id.searchView)!!.setQuery("bengaluru", false)
        waitUntil { rows(screen).size == 1 }
        assertEquals(listOf("C-R2"), rows(screen))
    }

    @Test
    fun placeOrderForCustomerOpensHomeAsThatCustomer() {
        val screen = customers()
        tap(screen, "C-R2", R.id.ivPlaceOrder)
        // Opening home happens after asynchronous work, so the test waits for the start instead of
        // reading it at once.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(next(screen) is HomeActivity)
        // Placing an order switches the cached login user to the chosen customer.
        assertEquals("C-R2", CacheUtils.getLoginUser().customerUid)
    }

    @Test
    fun checkInThenCheckOut() {
        locatedAt(13.08, 80.27)
        val screen = customers()
        tap(screen, "C-R1", R.id.ivCheckIn)
        // The toast names the customer whose row was tapped.
        waitUntil { toast() == "Checked in at City Riders Store" }
        // single() also asserts that exactly one visit was recorded.
        val visit = StubServer.store().all("checkIns").single()
        // The latitude comes from locatedAt and is stored as a string.
        assertEquals("13.08", visit.get("latitude").asString)
        // The check-out icon appears on row 0 only after the check-in reply arrives.
        waitUntil { recycler(screen).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivCheckout)!!.isShown }
        tap(screen, "C-R1", R.id.ivCheckout)
        waitUntil { toast() == "Checked out" }
        // The same visit record fetched at check-in must now carry a check-out time.
        assertTrue(visit.has("checkOutTime"))
        // An empty uid marks the customer as no longer checked in.
        assertEquals("", serverUser("C-R1").get("checkinCheckoutUid").asString)
    }

    @Test
    fun geoTagInTheListAndRouteToTaggedCustomer() {
        locatedAt(12.97, 77.59)
        // With no address, checking in C-R2 raises the address alert. Giving C-R1 coordinates
        // makes its geo link point at them.
        serverUser("C-R2").run { remove("address1"); remove("cityName") }
        serverUser("C-R1").run { addProperty("latitude", "13.08"); addProperty("longitude", "80.27") }
        val screen = customers()
        tap(screen, "C-R1", R.id.llGeoAddress)
        // The link is a geo URI whose query holds the stored latitude and longitude.
        assertTrue(shadowOf(screen).nextStartedActivity.data.toString().startsWith("geo:0,0?q=13.08,80.27"))
        tap(screen, "C-R2", R.id.ivCheckIn)
        // The positive button tags the customer at the current location, here 12.97 from
        // locatedAt.
        answerAddressAlert(DialogInterface.BUTTON_POSITIVE)
        waitUntil { StubServer.store().all("geoTags").isNotEmpty() }
        assertEquals("12.97", serverUser("C-R2").get("latitude").asString)
    }

    @Test
    fun geoTagOnTheMap() {
        locatedAt(19.07, 72.87)
        serverUser("C-R1").run { remove("address1"); remove("cityName") }
        val screen = customers()
        tap(screen, "C-R1", R.id.ivCheckIn)
        // The neutral button opens a map screen instead of tagging at once.
        answerAddressAlert(DialogInterface.BUTTON_NEUTRAL)
        val map = next(screen)!!
        map.findViewById<View>(R.id.btnAddGeoTag)!!.performClick()
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The map screen closes itself once the tag is saved.
        waitUntil { map.isFinishing }
        assertEquals("Successfully saved geo Location", toast())
        // The longitude comes from locatedAt(19.07, 72.87).
        assertEquals("72.87", serverUser("C-R1").get("longitude").asString)
    }

    @Test
    fun customerTargetsShowInADialog() {
        val screen = customers()
        tap(screen, "C-R1", R.id.ivTarget)
        // The targets dialog may show before its list is in place, so the wait also looks for a
        // RecyclerView inside it.
        waitUntil { dialog()?.isShowing == true && find(dialog().window!!.decorView, RecyclerView::class.java) != null }
        val rows = find(dialog().window!!.decorView, RecyclerView::class.java)!!
        assertTrue(rows.adapter!!.itemCount > 0)
    }

    @Test
    fun callMailCopyAndWhatsApp() {
        val screen = customers()
        tap(screen, "C-R1", R.id.tvContactNo)
        // Each contact view starts an activity whose data URI carries the customer's phone number
        // or email.
        assertEquals("tel:9000000001", shadowOf(screen).nextStartedActivity.data.toString())
        tap(screen, "C-R1", R.id.ivEmail)
        assertEquals("mailto:cityriders@example.com", shadowOf(screen).nextStartedActivity.data.toString())
        tap(screen, "C-R1", R.id.ivWhatsapp)
        // Only the end of the WhatsApp link is checked: the phone number query parameter.
        assertTrue(shadowOf(screen).nextStartedActivity.data.toString().endsWith("phone=9000000001"))
        tap(screen, "C-R1", R.id.ivCopyEmail)
        // The !! fails if the copy set no clip.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("cityriders@example.com", clip.getItemAt(0).text)
    }

    @Test
    fun customersOrdersOpenForThatCustomer() {
        val screen = customers()
        tap(screen, "C-R1", R.id.llOrders)
        val orders = next(screen)
        assertTrue(orders is OrdersActivity)
        // The customer uid travels in the Constants.UUID extra.
        assertEquals("C-R1", orders!!.intent.getStringExtra(Constants.UUID))
    }

    @Test
    fun visitPlanIsSavedOnTheServer() {
        val screen = customers()
        tap(screen, "C-R2", R.id.ivVisitPlan)
        val plan = next(screen)!!
        // Opens the date picker. Accepting it keeps its preset date.
        plan.findViewById<View>(R.id.tvVisitDate)!!.performClick()
        (dialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        plan.findViewById<EditText>(R.id.etRemarks)!!.setText("bring the new catalogue")
        plan.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // The plan screen finishes once the server has saved the plan.
        waitUntil { plan.isFinishing }
        val saved = StubServer.store().all("visitPlans").single()
        assertEquals("C-R2", saved.get("customerUid").asString)
        assertEquals("bring the new catalogue", saved.get("remarks").asString)
    }

    @Test
    fun customerFeedbackWithTypePhotoAndPlace() {
        locatedAt(13.08, 80.27)
        // Chooser entry 0 opens customer feedback, which has a type spinner.
        val screen = feedbackScreen(customers(), "C-R1", 0)
        val types = screen.findViewById<Spinner>(R.id.spTypeDropDown)!!
        waitUntil { types.adapter != null }
        // The spinner offers five types; position 1 is saved as "Pricing".
        assertEquals(5, types.adapter.count)
        types.setSelection(1)
        // Pressing done with no description only shows a toast and leaves the screen open.
        shadowOf(screen).clickMenuItem(R.id.action_done)
        assertEquals("Enter description", toast())
        screen.findViewById<EditText>(R.id.etDescription)!!.setText("Prices too high for the season")
        takePhoto(screen, screen.findViewById(R.id.tvAddImage)!!)
        shadowOf(screen).clickMenuItem(R.id.action_done)
        waitUntil { screen.isFinishing }
        val saved = StubServer.store().all("fieldActivities").single()
        assertEquals("Pricing", saved.get("category").asString)
        // The latitude is taken from locatedAt.
        assertEquals("13.08", saved.get("latitude").asString)
        assertTrue(saved.has("imageUrl"))
    }

    @Test
    fun fieldFeedbackOfACheckedInCustomerIsUploadedWithPhotos() {
        locatedAt(13.08, 80.27)
        val list = customers()
        tap(list, "C-R1", R.id.ivCheckIn)
        // Row 0 is C-R1, as in the list test; its checkinCheckoutUid stays null until the check-in
        // reply arrives.
        waitUntil { (recycler(list).adapter as CustomerAdapter).users.first().checkinCheckoutUid != null }
        // Chooser entry 1 opens field feedback for the checked-in customer.
        val screen = feedbackScreen(list, "C-R1", 1)
        // The competition entry opens a sheet dialog holding its own type spinner, description
        // field and photo button.
        screen.findViewById<View>(R.id.tvCompetition)!!.performClick()
        val sheet = dialog()
        sheet.findViewById<Spinner>(R.id.spTypeDropDown)!!.setSelection(1)
        sheet.findViewById<EditText>(R.id.etDescription)!!.setText("Rival brand offers 20% off")
        takePhoto(screen, sheet.findViewById(R.id.llAddImage)!!)
        sheet.findViewById<View>(R.id.btnSave)!!.performClick()
        waitUntil { screen.isFinishing }
        val saved = StubServer.store().all("feedbacks").single()
        assertEquals("C-R1", saved.get("customerUid").asString)
        // The feedback is linked to the user's current check-in uid.
        assertEquals(serverUser("C-R1").get("checkinCheckoutUid").asString, saved.get("checkInId").asString)
        // The single photo taken appears as one element of the images array.
        assertEquals(1, saved.getAsJsonArray("images").size())
    }

    @Test
    fun chequeCollectionIsRecorded() {
        locatedAt(13.08, 80.27)
        // Chooser entry 2 records a cheque collection; the description is saved as remarks.
        val screen = feedbackScreen(customers(), "C-R1", 2)
        screen.findViewById<EditText>(R.id.etDescription)!!.setText("Cheque 123456 for 25000")
        takePhoto(screen, screen.findViewById(R.id.tvAddImage)!!)
        shadowOf(screen).clickMenuItem(R.id.action_done)
        waitUntil { screen.isFinishing }
        val saved = StubServer.store().all("fieldActivities").single()
        assertEquals("Cheque 123456 for 25000", saved.get("remarks").asString)
        assertTrue(saved.has("imageUrl"))
    }

    @Test
    fun newCustomerInTwoStepsWithShopPhoto() {
        val screen = customers()
        list(screen).requireView().findViewById<View>(R.id.tvAddCustomer)!!.performClick()
        val add = next(screen) as AddNewCustomerActivity
        val step1 = add.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        // The mobile number has only five digits, so the first Next press fails validation.
        mapOf(R.id.etLginId to "ridersden", R.id.tvName to "Riders Den", R.id.tvPassword to "den@123",
            R.id.tvAddress1 to "5 Beach Road", R.id.tvCityName to "Chennai", R.id.etMobile to "98765",
            R.id.tvDistributorUid to "C-D1")
            .forEach { (id, text) -> step1.findViewById<EditText>(id)!!.setText(text) }
        step1.findViewById<View>(R.id.btnNext)!!.performClick()
        // Mobile is checked before email; the email field is still empty at this point.
        assertEquals("Enter valid 10 digit mobile number", toast())
        step1.findViewById<EditText>(R.id.etMobile)!!.setText("9876543210")
        // "den@" has no domain, so the email check fails next.
        step1.findViewById<EditText>(R.id.tvMailId)!!.setText("den@")
        step1.findViewById<View>(R.id.btnNext)!!.performClick()
        assertEquals("Enter valid email Id", toast())
        step1.findViewById<EditText>(R.id.tvMailId)!!.setText("den@example.com")
        // The shop photo is taken on step one, before moving on.
        takePhoto(add, step1.findViewById(R.id.editUserPic)!!)
        step1.findViewById<View>(R.id.btnNext)!!.performClick()
        // Lets the fragment transaction run so step two replaces step one in R.id.content.
        settle()
        val step2 = add.supportFragmentManager.findFragmentById(R.id.content) as AddMoreCustomerDetailFragment
        step2.requireView().findViewById<View>(R.id.btnCreateCustomer)!!.performClick()
        waitUntil { add.isFinishing }
        assertEquals("User registered successfully", toast())
        // The new user is looked up by mobile number. Its distributor comes from the form and its
        // profile image URL from the photo.
        val created = StubServer.store().find("users", "mobileNumber", "9876543210")
        assertEquals("C-D1", created.get("distributorUid").asString)
        assertTrue(created.has("profileImageUrl"))
    }

    @Test
    fun signUpFromTheLoginScreen() {
        // Starting from the splash screen with nobody signed in leads to the login screen.
        val login = next(launch(SplashActivity::class.java)) as LoginActivity
        login.findViewById<View>(R.id.tvSignUp)!!.performClick()
        val add = next(login) as AddNewCustomerActivity
        val form = add.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        // The sign-up form asks for login id, name, password and mobile only.
        mapOf(R.id.etLginId to "trailshop", R.id.tvName to "Trail Shop", R.id.tvPassword to "trail@123", R.id.etMobile to "9012345678")
            .forEach { (id, text) -> form.findViewById<EditText>(id)!!.setText(text) }
        form.findViewById<View>(R.id.btnSignUp)!!.performClick()
        waitUntil { add.isFinishing }
        assertEquals("User registered successfully", toast())
        assertEquals("Trail Shop", StubServer.store().find("users", "mobileNumber", "9012345678").get("name").asString)
    }

    @Test
    fun guestRegistersAndIsSignedIn() {
        val login = next(launch(SplashActivity::class.java)) as LoginActivity
        login.findViewById<View>(R.id.tvGuest)!!.performClick()
        val guest = next(login) as GuestCustomerActivity
        guest.findViewById<EditText>(R.id.etGuestName)!!.setText("Walk-in Rider")
        guest.findViewById<EditText>(R.id.etGuestMobile)!!.setText("9123456780")
        guest.findViewById<View>(R.id.btnRegisterGuest)!!.performClick()
        // Registering a guest both creates the user and signs them in, then opens home.
        waitUntil { shadowOf(guest).peekNextStartedActivity() != null }
        assertTrue(next(guest) is HomeActivity)
        // The cached login user is the new guest.
        assertEquals("9123456780", CacheUtils.getLoginUser().mobileNumber)
    }

    @Test
    fun profilePhotoUploadThenSignOut() {
        val screen = customers()
        // Choosing the profile item replaces the list fragment in R.id.content.
        screen.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.action_profile
        settle()
        val profile = screen.supportFragmentManager.findFragmentById(R.id.content) as ProfileFragment
        // The profile shows the signed-in login id.
        assertEquals("dist1", profile.requireView().findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        takePhoto(screen, profile.requireView().findViewById(R.id.ivEditPic)!!)
        waitUntil { toast() == "Image uploaded successfully" }
        // Exactly one profile image reached the server.
        assertEquals(1, StubServer.store().all("profileImages").size)
        profile.requireView().findViewById<View>(R.id.btnSignOut)!!.performClick()
        // Signing out opens the login screen after asynchronous work, hence the wait.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(next(screen) is LoginActivity)
    }
}
