package app.launcher

import java.util.Calendar

/** The calendar year now, read through the companion. */
class YearUtils {
    companion object {
        /**
         * Lets Java call YearUtils.currentYear() directly; the year follows the default time zone.
         */
        @JvmStatic
        fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)
    }
}
