/*
 * Moves Rx work off the main thread. Subscription, and with it the upstream work, runs on the io
 * pool, and emissions come back on the Android main thread for UI updates. Both applySchedulersTo
 * functions share one JVM name; Java picks between them by the argument type.
 */
@file:JvmName("RxExtensions")

package com.valbelix.ordermgmt.extensions

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the work on the io scheduler and delivers results on the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("applySchedulersTo")
fun <T> applySchedulers(single: Single<T>): Single<T> = single.applySchedulers()

@JvmName("applySchedulersTo")
fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()
