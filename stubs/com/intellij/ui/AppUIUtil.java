// Stand-in for the host IDE API: the application icon from the desktop task bar, null when absent.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;
import java.awt.Image;
import java.awt.Taskbar;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AppUIUtil {
    private AppUIUtil() {
    }

    public static Icon loadApplicationIcon(ScaleContext scaleContext, int size) {
        if (!Taskbar.isTaskbarSupported() || !Taskbar.getTaskbar().isSupported(Taskbar.Feature.ICON_IMAGE)) {
            return null;
        }
        Image image = Taskbar.getTaskbar().getIconImage();
        return image == null ? null : new ImageIcon(image.getScaledInstance(size, size, Image.SCALE_SMOOTH));
    }
}
