package app.common.base

import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import java.io.InputStream

open class BaseActivity : AppCompatActivity() {

    /**
     * Reads the stream whole as UTF-8 and closes it; null when it cannot be read.
     */
    fun streamToString(inputStream: InputStream): String? = try {
        // use closes the reader, and with it the stream, whether readText returns or throws.
        inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
