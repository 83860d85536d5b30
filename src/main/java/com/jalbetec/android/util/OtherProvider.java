/*
 * Adds nothing to androidx FileProvider; it exists as a separate class so it carries its own name
 * when registered as a provider.
 */
package com.jalbetec.android.util;

import androidx.core.content.FileProvider;

public class OtherProvider extends FileProvider {
}
