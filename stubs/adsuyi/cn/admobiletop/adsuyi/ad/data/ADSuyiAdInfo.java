// Stand-in for the ADSuyi ad SDK (ads are not served here): one delivered ad; it is released once closed.
package cn.admobiletop.adsuyi.ad.data;

public class ADSuyiAdInfo {
    private boolean released;
    private boolean shown;

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    /** True the first time only, so an ad is shown once. */
    boolean markShown() {
        if (shown || released) {
            return false;
        }
        shown = true;
        return true;
    }
}
