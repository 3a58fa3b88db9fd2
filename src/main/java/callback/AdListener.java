/*
 * Callback telling a screen which ad provider has a native ad.
 */
package callback;

public interface AdListener {
    void onAdEvent(boolean success, String provider);
}
