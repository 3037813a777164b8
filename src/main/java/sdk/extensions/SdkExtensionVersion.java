/*
 * Returns the version SdkExtensions reports for extension identifier 1000000.
 */
package sdk.extensions;

import android.os.ext.SdkExtensions;

public abstract class SdkExtensionVersion {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
