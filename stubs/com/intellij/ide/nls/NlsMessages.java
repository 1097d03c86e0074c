// Stand-in for the host IDE API: date formatting in the default locale.
package com.intellij.ide.nls;

import java.text.DateFormat;
import java.util.Date;

public class NlsMessages {
    public static String formatDateLong(Date date) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(date);
    }
}
