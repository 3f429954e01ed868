package com.valbelix.ordermgmt.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus; listeners get only events published after they subscribe.
 */
class RxBus {

    private val bus = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) = bus.onNext(event)

    fun <T> listen(eventType: Class<T>): Observable<T> = bus.ofType(eventType)
}
