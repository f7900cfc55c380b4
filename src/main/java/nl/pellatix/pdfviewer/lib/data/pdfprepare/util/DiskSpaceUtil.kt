/*
 * Reports free space on external storage in whole megabytes: available blocks times block size,
 * truncated by integer division.
 */
package nl.pellatix.pdfviewer.lib.data.pdfprepare.util

import android.os.Environment
import android.os.StatFs

class DiskSpaceUtil {

    companion object {

        fun getAvailableSpaceInMB(): Long {
            val megaByte = 1024 * 1024
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            return (stat.availableBlocks.toLong() * stat.blockSize.toLong()) / megaByte
        }
    }
}
