/*
 * Lazily created singleton holding two flags that start false. openWx and openMY only ever set
 * them to true, and nothing clears them on the same object.
 */
package net.torvetor.accounts.utils;

public class OpenLoginEventStatus {

    private static OpenLoginEventStatus instance;
    private boolean isOpenMY = false;
    private boolean isOpenWX = false;

    public static OpenLoginEventStatus getInstance() {
        if (instance == null) {
            instance = new OpenLoginEventStatus();
        }
        return instance;
    }

    public boolean isOpenWX() {
        return isOpenWX;
    }

    public void openWx() {
        this.isOpenWX = true;
    }

    public boolean isOpenMY() {
        return isOpenMY;
    }

    public void openMY() {
        this.isOpenMY = true;
    }

    /**
     * Resets by dropping the shared instance instead of clearing fields. The next getInstance
     * builds a fresh object with both flags false, but references already held still see the old
     * flags.
     */
    public void disableOpen() {
        instance = null;
    }

}
