/*
 * Checks, against AppHost's stub server, that starting from the splash screen leads to the login
 * screen.
 */
package com.valbelix.ordermgmt

import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppHost() {

    @Test
    fun withNoSavedUserTheStartShowsTheLoginScreen() {
        assertTrue(next(launch(SplashActivity::class.java)) is LoginActivity)
    }
}
