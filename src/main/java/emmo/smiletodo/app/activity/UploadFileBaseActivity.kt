package emmo.smiletodo.app.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import emmo.app.common.util.L
import emmo.smiletodo.app.F
import emmo.smiletodo.app.constants.API
import emmo.smiletodo.app.constants.RequestCode
import emmo.smiletodo.app.dialog.PermissionDialog
import emmo.smiletodo.app.model.MParam
import emmo.smiletodo.app.result.ResultUpload
import emmo.smiletodo.app.util.GlideEngine
import emmo.smiletodo.app.view.easyphotos.EasyPhotos
import emmo.smiletodo.app.view.easyphotos.models.album.entity.Photo
import emmo.smiletodo.app.view.easyphotos.utils.file.FileUtils
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

/**
 * Base of screens that upload a photo: take one or pick one from the album, upload it with
 * API.UPLOAD_FILE, then onFinishUpload receives its url. The upload has its own request, apart from
 * the loadData/initParams/disposeResult hooks the subclass uses for its other calls.
 */
abstract class UploadFileBaseActivity : EMMOActivity() {

    abstract fun onFinishUpload(avatarUrl: String)

    /**
     * Until the camera is allowed, the permission text is shown first; the camera opens on confirm.
     */
    protected fun onTakePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            startCamera()
            return
        }
        PermissionDialog(this).apply {
            showCameraDes()
            getConfirmView().setOnClickListener {
                dismiss()
                startCamera()
            }
            getCancelView().setOnClickListener { dismiss() }
        }.show()
    }

    private fun startCamera() {
        EasyPhotos.createCamera(this, true)
            .setFileProviderAuthority(packageName + ".FileProvider")
            .start(RequestCode.CAPTURE_PHOTO)
    }

    protected fun onSelectFromGallery() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority(packageName + ".FileProvider")
            .setCount(1)
            .start(RequestCode.SELECT_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null
            || (requestCode != RequestCode.CAPTURE_PHOTO && requestCode != RequestCode.SELECT_PHOTO)) {
            return
        }
        // EasyPhotos returns its selection under this key; only the first photo is uploaded.
        val photo = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            ?.firstOrNull() ?: return
        showLoadingDialog()
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                val path = File(F.tempFolder, FileUtils.getFileName(this@UploadFileBaseActivity, photo.uri)).absolutePath
                FileUtils.saveFileFromUri(this@UploadFileBaseActivity, photo.uri, path)
                val avatar = Compressor.compress(this@UploadFileBaseActivity, File(path)) {
                    resolution(500, 500)
                    quality(80)
                }
                upload(avatar)
            }
            dismissLoadingDialog()
            // A failed request is dropped with no toast, as the other calls of these screens do.
            response ?: return@launch
            val result = fromJson(response, ResultUpload::class.java)
            val url = result.data?.avatarUrl
            if (result.isSuccess && !url.isNullOrEmpty()) {
                onFinishUpload(url)
            } else {
                showToast(result.msg)
            }
        }
    }

    /**
     * Sends the file as a multipart form and returns the response body, or null on a network error.
     */
    private fun upload(file: File): String? {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            .build()
        val request = Request.Builder()
            .url(MParam(API.UPLOAD_FILE, true).getRequestUrl())
            .headers(F.headers.toHeaders())
            .post(body)
            .build()
        return try {
            OkHttpClient().newCall(request).execute().use { it.body?.string() }
        } catch (e: IOException) {
            L.d(e.message.toString())
            null
        }
    }
}
