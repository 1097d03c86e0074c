// Stand-in for the host IDE API: parses XML text into its root org.jdom.Element.
package com.intellij.openapi.util;

import java.io.IOException;
import java.io.StringReader;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class JDOMUtil {
    public static Element load(String text) throws IOException, JDOMException {
        return new SAXBuilder().build(new StringReader(text)).getRootElement();
    }
}
