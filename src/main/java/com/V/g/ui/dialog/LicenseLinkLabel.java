/*
 * Link label that shows its text followed by an external-link arrow icon. When activated, it opens
 * its stored URL in the browser and records a telemetry event. The static initializer builds a
 * prefix string once, and toString returns that prefix followed by the URL.
 */
package com.V.g.ui.dialog;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.util.NlsContexts;
import com.plugin.licensing.ui.telemetry.Telemetry;
import com.plugin.licensing.ui.telemetry.UsageEvent;

import javax.swing.SwingConstants;

final class LicenseLinkLabel extends LinkLabelBase {

  private final String url;
  /**
   * Shared by every instance and set once in the static block.
   */
  private static final String prefix;

  static {
    char[] chars = "".toCharArray();
    int index = 0;
    // Strings of length 0 or 1 get one decoding step before the length check
    boolean decodeNext = chars.length <= 1;
    // Each character is XORed with 8 ^ mask, where mask is chosen by index % 7, so the mask
    // pattern repeats every seven characters.
    while (decodeNext || index < chars.length) {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 112;
          break;
        case 1:
          mask = 99;
          break;
        case 2:
          mask = 85;
          break;
        case 3:
          mask = 4;
          break;
        case 4:
          mask = 31;
          break;
        case 5:
          mask = 92;
          break;
        default:
          mask = 14;
          break;
      }
      chars[index] = (char) (chars[index] ^ (8 ^ mask));
      index++;
      decodeNext = false;
    }
    // Interning makes equal prefixes share one String instance.
    prefix = new String(chars).intern();
  }

  LicenseLinkLabel(@NlsContexts.LinkLabel String text, String url) {
    super(text, AllIcons.Ide.External_link_arrow);
    // Placing the text left of the icon, with no gap, puts the arrow directly after the label
    // text.
    setHorizontalTextPosition(SwingConstants.LEFT);
    setIconTextGap(0);
    this.url = url;
  }

  @Override
  public String toString() {
    long key = 122227119452112L;
    return prefix + this.url;
  }

  @Override
  protected void onActivated(long key) {
    // Launches the URL in external browser
    key ^= 0x4698ef7d5882L;
    BrowserUtil.browse(this.url);
    Telemetry.getInstance().record(UsageEvent.LicenseDialogLink, key);
  }
}
