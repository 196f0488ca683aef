/* Stand-in for the Baidu location SDK (com.baidu.location): the listener that LocationClient calls with each fix. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /**
     * A location fix (on the main thread).
     */
    public abstract void onReceiveLocation(BDLocation location);

    /**
     * Why locating failed or is poor: locType of the failed fix, a diagnostic type and a message.
     */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
