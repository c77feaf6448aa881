/*
 * Counts incoming successes on a latch sized to the expected number of results. The success that
 * brings it to zero marks the owner as initialized and reports the owner to its initialization
 * callback, while any failure is forwarded at once.
 */
package app.kit;

import java.util.concurrent.CountDownLatch;

// Reports success to the owner's callback once the given number of results has arrived.
public class CountDownCallback implements KitCallback {
    public final KitManager owner;
    public final int count;
    public final CountDownLatch latch;

    public CountDownCallback(KitManager owner, int count) {
        this.owner = owner;
        this.count = count;
        latch = new CountDownLatch(this.count);
    }


    @Override
    public void onSuccess(Object o) {
        latch.countDown();
        if(latch.getCount() == 0L) {
            KitManager.getInitialized(owner).set(true);
            KitManager.getInitializationCallback(owner).onSuccess(owner);
        }
    }

    @Override
    public void onFailure(Exception e) {
        KitManager.getInitializationCallback(owner).onFailure(e);
    }
}
