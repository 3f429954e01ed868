/*
 * Thin wrappers that let Kotlin call ContextCompat, LayoutInflater and Toast as Context extensions
 * and Java call them as static functions. @JvmName names the generated class and keeps
 * same-signature pairs apart.
 */
@file:JvmName("ContextExtensions")

package com.valbelix.ordermgmt.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Renamed because this function and the Context.color extension would both compile to a static
 * color(Context, int).
 */
@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = context.color(id)

fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.inflate(@LayoutRes id: Int): View = LayoutInflater.from(this).inflate(id, null)

fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

fun Context.toast(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, id, duration).show()

fun toast(context: Context, message: String) = context.toast(message)

fun toast(context: Context, @StringRes id: Int) = context.toast(id)

/**
 * Renamed because the Context.toast(String, Int) extension already compiles to toast(Context,
 * String, int).
 */
@JvmName("toastFor")
fun toast(context: Context, message: String, duration: Int) = context.toast(message, duration)
