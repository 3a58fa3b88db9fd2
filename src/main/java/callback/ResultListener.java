/*
 * Callback whose result string the activities match against their showInterstitial tags.
 */
package callback;

public interface ResultListener {
    public void onResult(int requestCode, String result, String result_value);
}
