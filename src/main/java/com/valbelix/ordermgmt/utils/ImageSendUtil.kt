/*
 * Wraps files as multipart form parts for uploads: one under the field name "file", or several
 * under "files".
 */
package com.valbelix.ordermgmt.utils

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLConnection

/**
 * Builds the multipart file parts of the upload requests.
 */
object ImageSendUtil {

    fun setUploader(file: File): MultipartBody.Part = part("file", file)

    /**
     * A null list gives an empty array.
     */
    fun setMultipartArray(files: List<File>?): Array<MultipartBody.Part> =
        files.orEmpty().map { part("files", it) }.toTypedArray()

    private fun part(name: String, file: File): MultipartBody.Part {
        // The type is guessed from the file extension only; an unknown extension falls back to a
        // generic binary type.
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        return MultipartBody.Part.createFormData(name, file.name, RequestBody.create(MediaType.parse(type), file))
    }
}
