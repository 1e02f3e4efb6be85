/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api.retry;

/**
 * How a failed connection is retried. The stand-in declares no policy of its own.
 */
public interface RetryPolicyTemplate {
}
