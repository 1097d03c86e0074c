/*
 * A License type that adds no members of its own.
 */
package com.plugin.init.async.reflect;

import com.plugin.common.license.License;

public interface BundledLicense extends License {
}
