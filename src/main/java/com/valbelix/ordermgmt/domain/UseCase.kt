package com.valbelix.ordermgmt.domain

/**
 * Base of the use cases: one main action taking P and returning R.
 */
abstract class UseCase<P, R> {
    abstract fun execute(parameters: P): R
}
