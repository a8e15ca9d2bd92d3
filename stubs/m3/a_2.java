// Stand-in for androidx.profileinstaller's DeviceProfileWriter as ActionRunnable mode 5 reads it: its
// diagnostics callback (private there), which the app's ProfileInstallerImpl implements.
package m3;

import result.ResultHandler;

public final class a_2 {
    public final ResultHandler diagnostics;

    public a_2(ResultHandler diagnostics) {
        this.diagnostics = diagnostics;
    }
}
