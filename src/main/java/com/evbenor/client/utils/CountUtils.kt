/*
 * Formats numbers for display. Counts are shortened with w or k suffixes, seconds become mm:ss,
 * and levels map to a star count from 1 to 3.
 */
package com.evbenor.client.utils

import java.math.RoundingMode
import java.text.DecimalFormat

class CountUtils {
    companion object {
        fun getSimpleCount(count: Long): String {
            var df = DecimalFormat("0.#")
            // FLOOR truncates instead of rounding, so 12999 gives 1.2w rather than 1.3w.
            df.roundingMode = RoundingMode.FLOOR

            if (count >= 10000L)
                return "${df.format(count * 1.0f / 10000L)}w"
            // The check above returns first, so only 1000 to 9999 reach here. For example, 1550
            // becomes 1.5k; negative counts fall through to "0".
            if (count in 1000..99999) {
                return "${df.format(count * 1.0f / 1000L)}k"
            }
            if (count in 0..999) {
                return count.toString()
            }
            return "0"
        }

        fun getSimpleVideoDuration(duration: Double): String {

            if (duration < 0)
                return ""

            if (duration < 60) {
                if (duration < 10)
                    return "00:0${duration.toInt()}"
                else
                    return "00:${duration.toInt()}"
            } else {
                if (duration.toInt() == 60) return "01:00"
                // Fractions are dropped, so 75.9 gives 01:15. There is no hour field, so 3600
                // gives 60:00.
                return String.format("%02d:%02d", duration.toInt() / 60, duration.toInt() % 60)
            }
        }

        fun getStarByLevel(lv: Int): Int {
            return when (lv) {
                4, 5 -> 2
                6, 7 -> 3
                else -> 1
            }
        }
    }
}
