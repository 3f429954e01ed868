/*
 * Wraps DataRepository for signing in and for reading target figures, turning the repository's
 * Cursor results into plain numbers. Each Cursor reader closes the cursor through use, reads only
 * the first row, and falls back to zero when it is empty, so callers never get null. saveUserInfo
 * writes the outcome of a sign-in to the USER_PREF preferences.
 */
package com.valbelix.ordermgmt.domain.auth

import android.content.Context
import android.database.Cursor
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.TargetItem
import com.valbelix.ordermgmt.models.UserTarget
import com.valbelix.ordermgmt.models.catalog.Target
import io.reactivex.Single
import javax.inject.Inject
import com.valbelix.ordermgmt.utils.Constants

/**
 * Signs a user in (execute takes the full Authorization value) and reads the user's targets.
 */
class UserUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<String, Single<User>>() {

    override fun execute(parameters: String): Single<User> {
        return dataRepository.authenticateUser(parameters)
    }

    // Marks the session as signed in for the sync service and keeps the user's type
    fun saveUserInfo(user: User, context: Context) {
        // apply writes to disk asynchronously; a read in the same process right after sees the new
        // values from memory, but the disk write may lag.
        context.getSharedPreferences(Constants.USER_PREF, Context.MODE_PRIVATE).edit()
            .putBoolean(Constants.IS_LOGIN, true)
            .putString("userType", user.userType)
            .apply()
    }

    fun getTargets(customerUid: String?): Single<Target> {
        return dataRepository.getTargets(customerUid)
    }

    // Blocking: call off the main thread
    fun getUserTargetByCatCode(catCode: String): List<TargetItem> {
        return dataRepository.getUserTargetByCatCode(catCode).blockingGet().map {
            // The label falls back from subCategoryName to categoryName to an empty string, and
            // missing numbers become 0 or 0f. A row with only categoryName "Shirts" and target 12
            // gives TargetItem("Shirts", 12, 0, 0f, 0f, targetOptions).
            TargetItem(
                it.subCategoryName ?: it.categoryName ?: "", it.target ?: 0, it.actual ?: 0,
                it.targetAmount ?: 0f, it.actualAmount ?: 0f, it.targetOptions
            )
        }
    }

    fun getTargetByCategoryType(categoryType: String): Int {
        return firstInt(dataRepository.getTargetByCategoryType(categoryType))
    }

    fun getUserTargetBySubCatUid(subCatUid: String): Single<UserTarget> {
        return dataRepository.getUserTargetBySubCatUid(subCatUid)
    }

    // Ordered quantity and MRP totals of the customer's cart
    fun getActualTargetByCustUid(customerUid: String): Pair<Int, Int> {
        dataRepository.getActualTargetByCustUid(customerUid).use {
            // Column 1 is read as a double and truncated toward zero, so a row (14, 2599.75) gives
            // Pair(14, 2599); an empty cursor gives Pair(0, 0).
            return if (it.moveToFirst()) Pair(it.getInt(0), it.getDouble(1).toInt()) else Pair(0, 0)
        }
    }

    fun getTargetForAllCats(): Int {
        return firstInt(dataRepository.getTargetForAllCats())
    }

    fun getUsersByRole(role: String): Single<List<User>> {
        return dataRepository.getUsersByRole(role)
    }

    private fun firstInt(cursor: Cursor): Int {
        // use closes the cursor even if getInt throws; only row one, column zero is read, and no
        // rows gives 0.
        cursor.use { return if (it.moveToFirst()) it.getInt(0) else 0 }
    }
}
