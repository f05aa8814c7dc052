/*
 * Records microphone audio into an AMR narrowband file. start configures a new MediaRecorder,
 * prepares and starts it, and only then keeps it and sets isRecording; stop ends the recording,
 * releases the recorder and returns the output path. A second start while recording does nothing,
 * and so does a stop while idle, which returns null.
 */
package emmo.app.common.util

import android.media.MediaRecorder

import java.io.IOException

class AudioRecorder {
    private var mediaRecorder: MediaRecorder? = null
    private var outputFilePath: String? = null

    var isRecording: Boolean = false
        private set

    @Throws(IOException::class)
    fun start(outputFilePath: String) {
        if (isRecording) {
            return
        }
        this.outputFilePath = outputFilePath

        MediaRecorder().also {
            // MediaRecorder needs the source, then the output format, then the file and encoder
            // set before prepare, so these calls stay in this order.
            it.setAudioSource(MediaRecorder.AudioSource.MIC)
            it.setAudioSamplingRate(44100)
            it.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            it.setOutputFile(outputFilePath)
            it.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            try {
                it.prepare()
                it.start()
                isRecording = true
            } catch (e: IOException) {
                e.printStackTrace()
                it.release()
                releaseRecorder()
                // The recorder is released before rethrowing, so isRecording stays false and
                // mediaRecorder stays null.
                throw e
            }
            mediaRecorder = it
        }
    }

    fun stop(): String? {
        if (!isRecording) {
            return null
        }
        mediaRecorder?.apply {
            try {
                // finally releases the recorder even if stop throws, as MediaRecorder does when no
                // audio data was received.
                stop()
            } finally {
                releaseRecorder()
            }
        }
        mediaRecorder = null
        isRecording = false
        return outputFilePath
    }

    private fun releaseRecorder() {
        mediaRecorder?.release()
        mediaRecorder = null
        isRecording = false
    }
}
