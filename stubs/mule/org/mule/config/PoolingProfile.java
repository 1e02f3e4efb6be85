/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.config;

/**
 * Shape of a connection pool: how many objects per key, how many idle, and what to do when
 * exhausted (fail, wait up to maxWait milliseconds, or grow).
 */
public class PoolingProfile {

    public static final int WHEN_EXHAUSTED_FAIL = 0;
    public static final int WHEN_EXHAUSTED_WAIT = 1;
    public static final int WHEN_EXHAUSTED_GROW = 2;

    private int maxActive = 5;
    private int maxIdle = 5;
    private long maxWait = 10000;
    private int exhaustedAction = WHEN_EXHAUSTED_GROW;

    public int getMaxActive() {
        return maxActive;
    }

    public void setMaxActive(int maxActive) {
        this.maxActive = maxActive;
    }

    public int getMaxIdle() {
        return maxIdle;
    }

    public void setMaxIdle(int maxIdle) {
        this.maxIdle = maxIdle;
    }

    public long getMaxWait() {
        return maxWait;
    }

    public void setMaxWait(long maxWait) {
        this.maxWait = maxWait;
    }

    public int getExhaustedAction() {
        return exhaustedAction;
    }

    public void setExhaustedAction(int exhaustedAction) {
        this.exhaustedAction = exhaustedAction;
    }
}
