package com.valbelix.ordermgmt.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves camera pictures as JPEG files in the app's cache and hands them to [FileUploader].
 */
object FileUtils {

    private const val MAX_SIDE = 1280

    private fun newImageFile(context: Context): File {
        val dir = File(context.cacheDir, "images").apply { mkdirs() }
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    }

    private fun save(bitmap: Bitmap, file: File): File {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file
    }

    fun getImageUri(context: Context, bitmap: Bitmap): Uri? = Uri.fromFile(save(bitmap, newImageFile(context)))

    fun getFilePath(bitmap: Bitmap, context: Context): String? = save(bitmap, newImageFile(context)).absolutePath

    /**
     * Decodes the image at [uri], scaled down to at most [MAX_SIDE] pixels a side, into a new
     * JPEG file and returns its path. Throws when the image cannot be read.
     */
    fun compressImage(context: Context, uri: String): String? {
        val source = Uri.parse(uri)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = context.contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Cannot decode image $uri")
        return save(bitmap, newImageFile(context)).absolutePath
    }

    /**
     * Keeps the picture for the upload that follows [requestCode]'s capture: 1 (customer
     * feedback) and 3 (cheque, new customer) are read as the feedback image, 3 also as the new
     * customer's picture, and 2 as the user's profile picture.
     */
    fun setToFileUploader(requestCode: Int, path: String) {
        val file = File(path)
        val uploader = FileUploader()
        when (requestCode) {
            Constants.customerImgReq -> uploader.custFeedbackImg = file
            Constants.profileImgReq -> uploader.userProfileImgFile = file
            Constants.feedbackImgReq -> {
                uploader.custFeedbackImg = file
                uploader.custProfileImg = file
            }
        }
    }
}
