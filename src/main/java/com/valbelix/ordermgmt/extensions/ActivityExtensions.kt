@file:JvmName("ActivityExtensions")

package com.valbelix.ordermgmt.extensions

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Replaces what [containerId] shows with [fragment]; not added to the back stack.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, @IdRes containerId: Int, tag: String) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
}

@JvmName("replaceFragmentIn")
fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, @IdRes containerId: Int, tag: String) =
    activity.replaceFragment(fragment, containerId, tag)

/**
 * Adds [fragment] over what [containerId] shows; back pops it.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, @IdRes containerId: Int) {
    supportFragmentManager.beginTransaction().add(containerId, fragment).addToBackStack(null).commit()
}

/**
 * Adds [fragment] on top of [currentFragment], which is hidden until back is pressed and set as
 * its target with [requestCode].
 */
fun AppCompatActivity.addFragment(
    fragment: Fragment, @IdRes containerId: Int, currentFragment: Fragment, requestCode: Int
) {
    fragment.setTargetFragment(currentFragment, requestCode)
    supportFragmentManager.beginTransaction()
        .hide(currentFragment)
        .add(containerId, fragment)
        .addToBackStack(null)
        .commit()
}

@JvmName("addFragmentIn")
fun addFragment(activity: AppCompatActivity, fragment: Fragment, @IdRes containerId: Int) =
    activity.addFragment(fragment, containerId)

/**
 * Where a dialog reports: the fragment of its activity tagged [tag], which is the one showing also
 * after the system has made the screen again, or else the activity.
 */
fun Fragment.fragmentByTagOrActivity(tag: String?): Any? =
    tag?.let { activity?.supportFragmentManager?.findFragmentByTag(it) } ?: activity
