// Stand-in for the host IDE API: image loading through javax.imageio (no SVG renderer here; null when undecodable).
package com.intellij.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import javax.imageio.ImageIO;

public final class SVGLoader {
    private SVGLoader() {
    }

    public static Image load(InputStream source, float scale) throws IOException {
        BufferedImage image = ImageIO.read(source);
        if (image == null || scale == 1.0F) {
            return image;
        }
        return image.getScaledInstance(Math.round(image.getWidth() * scale), Math.round(image.getHeight() * scale),
                Image.SCALE_SMOOTH);
    }

    public static Image load(URL source, float scale) throws IOException {
        try (InputStream stream = source.openStream()) {
            return load(stream, scale);
        }
    }
}
