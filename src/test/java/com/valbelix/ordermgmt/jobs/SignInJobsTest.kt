/*
 * Covers the account flows end to end: password and OTP sign-in, where splash sends a signed-in
 * user, changing one's own password, a distributor resetting a retailer's password, signing out,
 * and refusing sign-out while cart rows are unsynced. Results are checked in three places: the
 * login flag in the user preferences, the user CacheUtils holds, and the user rows in the
 * StubServer store. openMenu clicks a home menu entry by its label. changePassword fills in the
 * change-password form and submits it, and leaves the old-password field untouched when old is
 * null.
 */
package com.valbelix.ordermgmt.jobs

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.AppDatabase
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.ui.components.change_password.ChangePasswordActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.home.HomeActivity
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.ui.components.otp.LoginWithOtpActivity
import com.valbelix.ordermgmt.ui.components.otp.VerifyOtpFragment
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Sign in (password, OTP), splash routing, change password, sign out — each from the app's start. */
class SignInJobsTest : AppHost() {

    /**
     * Reads IS_LOGIN from the USER_PREF preferences; false if the flag was never written.
     */
    private fun isLogin() = RuntimeEnvironment.getApplication()
        .getSharedPreferences(Constants.USER_PREF, Context.MODE_PRIVATE).getBoolean(Constants.IS_LOGIN, false)

    /**
     * The password as the server store holds it now, so a change is checked on the server side,
     * not just in the app.
     */
    private fun serverPassword(user: String) = StubServer.store().find("users", "userName", user).get("password").asString

    /** The home screen's menu entry named by [item], clicked. */
    private fun openMenu(home: Activity, item: Int): Activity? {
        val menu = home.findViewById<ListView>(R.id.lvMenu)!!
        // No wait for the menu to fill here; first throws if the label is not already present.
        val pos = (0 until menu.adapter.count).first { menu.adapter.getItem(it) == home.getString(item) }
        menu.performItemClick(null, pos, 0)
        settle()
        return next(home)
    }

    private fun changePassword(screen: Activity, old: String?, new: String) {
        // A null old password skips that field, for the reset screen where it is hidden.
        if (old != null) screen.findViewById<EditText>(R.id.etOldPassword)!!.setText(old)
        screen.findViewById<EditText>(R.id.etNewPassword)!!.setText(new)
        screen.findViewById<EditText>(R.id.etConfirmPassword)!!.setText(new)
        screen.findViewById<View>(R.id.btnChangePassword)!!.performClick()
        settle(80)
    }

    @Test
    fun passwordLoginOpensHome() {
        val home = signIn("retailer1", "retail@123") as HomeActivity
        assertEquals("C-R1", CacheUtils.getLoginUser().customerUid)
        assertTrue(isLogin())
        assertTrue(home.findViewById<RecyclerView>(R.id.rcvCategories)!!.adapter!!.itemCount > 0)
    }

    @Test
    fun loginMistakesShowTheCodesMessages() {
        // With no one signed in, splash leads to the login screen, so the test starts from a
        // signed-out state.
        val login = next(launch(SplashActivity::class.java)) as LoginActivity
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        // The form rejects an empty username itself, setting the field's error without a request.
        assertEquals(login.getString(R.string.enter_user_name), login.findViewById<EditText>(R.id.etUserName)!!.error)
        login.findViewById<EditText>(R.id.etUserName)!!.setText("retailer1")
        login.findViewById<EditText>(R.id.etPassword)!!.setText("wrong")
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        settle()
        // A wrong password is answered with the authentication_failed message, and no screen is
        // started.
        assertEquals(login.getString(R.string.authentication_failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun splashSendsLoggedInUserPastLogin() {
        signIn("retailer2", "retail@123")
        assertTrue(next(launch(SplashActivity::class.java)) is HomeActivity)
    }

    @Test
    fun otpLoginAsksAndVerifies() {
        val login = next(launch(SplashActivity::class.java)) as LoginActivity
        login.findViewById<View>(R.id.tvLoginWithOtp)!!.performClick()
        val otp = next(login) as LoginWithOtpActivity
        otp.findViewById<EditText>(R.id.etMobileNo)!!.setText("9000000003")
        otp.findViewById<View>(R.id.btn_submit)!!.performClick()
        settle()
        val verify = otp.supportFragmentManager.fragments.last() as VerifyOtpFragment
        assertEquals("9000000003", verify.requireView().findViewById<TextView>(R.id.tvMobileNo)!!.text.toString())
        // The OTP is read from the server store for this number, so the test needs no fixed code.
        verify.requireView().findViewById<EditText>(R.id.etOtp)!!.setText(StubServer.store().otp("9000000003"))
        verify.requireView().findViewById<View>(R.id.btnVerify)!!.performClick()
        assertTrue(await { next(otp) } is HomeActivity)
        // C-R3 is the customer the seeded store links to mobile 9000000003.
        assertEquals("C-R3", CacheUtils.getLoginUser().customerUid)
    }

    @Test
    fun changeOwnPasswordThenSignedOut() {
        val home = signIn("retailer1", "retail@123")
        val screen = openMenu(home, R.string.menu_change_password) as ChangePasswordActivity
        changePassword(screen, "retail@123", "newpass1")
        // The password is checked on the server before the test checks that the user was signed
        // out.
        assertEquals("newpass1", serverPassword("retailer1"))
        assertTrue(await { next(screen) } is LoginActivity)
        assertTrue(!isLogin())
    }

    @Test
    fun distributorResetsRetailerPassword() {
        // Distributors are sent to the customer list
        val customers = signIn("dist1", "dist@123") as CustomersActivity
        assertTrue(CacheUtils.isDistLogin())
        val rv = customers.findViewById<RecyclerView>(R.id.rcvCustomers)!!
        // Layout makes the list bind rows, so the first customer's view holder exists.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivChangePass)!!.performClick()
        val screen = next(customers) as ChangePasswordActivity
        // isShown is false: the distributor's reset does not ask for the old password.
        assertTrue(!screen.findViewById<View>(R.id.etOldPassword)!!.isShown)
        changePassword(screen, null, "reset99")
        assertEquals("reset99", serverPassword("retailer1"))
        // After a reset the screen only finishes; the distributor stays signed in.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signOutFromHomeMenuProfile() {
        val home = signIn("retailer1", "retail@123") as HomeActivity
        // openMenu's returned activity is ignored; the sign-out button is found in home's own view
        // tree.
        openMenu(home, R.string.menu_profile)
        home.findViewById<View>(R.id.btnSignOut)!!.performClick()
        settle()
        assertTrue(await { next(home) } is LoginActivity)
        // Launching splash again shows that the sign-out also cleared the login state splash
        // routes by.
        assertTrue(next(launch(SplashActivity::class.java)) is LoginActivity)
    }

    @Test
    fun signOutRefusedWhileCartUnsynced() {
        val home = signIn("retailer1", "retail@123")
        // A second Room handle on the app's database file, allowed on the main thread, so a cart
        // row can be inserted directly.
        val db = Room.databaseBuilder(home, AppDatabase::class.java, Constants.DATABASE_NAME).allowMainThreadQueries().build()
        // isSynced = 0 leaves the row unsynced, which is what makes the sign-out below get
        // refused.
        db.orderDao().insert(OrderItem(catalogUid = "ST-TSH-01", customerUid = "C-R1", parentCustomerUid = "C-R1").apply { sizeCode = "M"; qty = 2; isSynced = 0 })
        val screen = openMenu(home, R.string.menu_change_password) as ChangePasswordActivity
        changePassword(screen, "retail@123", "newpass2")
        // Only the refusal is checked: the toast text, no started screen, and the login flag still
        // set.
        assertEquals("Sync data and logout", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(isLogin())
    }
}
