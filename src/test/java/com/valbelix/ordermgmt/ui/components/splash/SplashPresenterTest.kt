/*
 * Checks which screen the splash presenter routes to, using a view that records the navigation
 * call it gets. The Paper writes carry over from one assert to the next. Login is chosen while no
 * auth user is saved, even with isLogin true, and also when isLogin is false and a user is saved.
 * Once both hold, is_dist_login chooses customers or home.
 */
package com.valbelix.ordermgmt.ui.components.splash

import com.valbelix.ordermgmt.data.remote.models.User
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashPresenterTest {

    private class RecordingView : SplashContract.View {
        var route = ""
        override fun initUI() {}
        override fun navigateToLogin() { route = "login" }
        override fun navigateToHomeScreen() { route = "home" }
        override fun navigateToCustomerActivity() { route = "customers" }
    }

    private fun routeFor(isLogin: Boolean): String {
        val view = RecordingView()
        SplashPresenter().apply { attachView(view) }.route(isLogin)
        return view.route
    }

    @Test
    fun routesByLoginStateAndRole() {
        assertEquals("login", routeFor(true))
        Paper.book().write("key_login_auth_user", User(uuid = "u1"))
        assertEquals("login", routeFor(false))
        Paper.book().write("is_dist_login", true)
        assertEquals("customers", routeFor(true))
        Paper.book().write("is_dist_login", false)
        assertEquals("home", routeFor(true))
    }
}
