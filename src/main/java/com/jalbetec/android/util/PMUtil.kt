/*
 * Answers two environment questions statically: whether the package in PN_ALIPAY resolves through
 * PackageManager, and whether this process's /proc/self/cgroup text contains "isulad"; a failed
 * cgroup read is logged and yields false.
 */
package com.jalbetec.android.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.io.BufferedReader
import java.io.FileReader

class PMUtil {
    companion object {
        private const val PN_ALIPAY = "com.eg.android.AlipayGphone"
        fun isAlipayInstalled(context: Context): Boolean {
            return try {
                // Android 13 and later take flags as PackageInfoFlags, while older levels use the
                // int overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo(PN_ALIPAY, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()))
                } else
                    context.packageManager.getPackageInfo(PN_ALIPAY, 0)
                // A missing package makes getPackageInfo throw NameNotFoundException, which is
                // caught below, so reaching here means the package resolved.
                true
            } catch (e: Exception) {
                false
            }
        }

        private fun readCgroupInfo(): String {
            val stringBuilder = StringBuilder()
            try {
                val bufferedReader = BufferedReader(FileReader("/proc/self/cgroup"))
                bufferedReader.forEachLine { line ->
                    stringBuilder.appendLine(line)
                }
                bufferedReader.close()

            } catch (e: Exception) {
                Log.e("TAG", "readCgroupInfo: $e", )
            }
            return stringBuilder.toString()
        }

        // Checks whether the process runs inside an isulad container
        fun isIsuladContainer(): Boolean {
            // Substring match over all lines joined together; an unreadable file gives empty text
            // and hence false.
            return readCgroupInfo().contains("isulad")
        }

    }
}
