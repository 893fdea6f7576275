/*
 * Returns the language tag of the first locale in the adjusted default list, or null when that
 * list is empty.
 */
package app.launcher;

import android.os.LocaleList;

public abstract class LocaleUtils {

    public static String defaultLanguageTag() {
        LocaleList list = LocaleList.getAdjustedDefault();
        if (list.size() <= 0) {
            return null;
        }
        return list.get(0).toLanguageTag();
    }
}
